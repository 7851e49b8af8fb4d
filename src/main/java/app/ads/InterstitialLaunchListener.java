/*
 * Interstitial ad listener that, once the user closes the ad, starts loading the same interstitial
 * again and then launches the stored intent from the stored context. Every other callback does
 * nothing. The ad, context and intent are fixed at construction, so each instance serves one
 * launch target.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialLaunchListener implements InterstitialAdListener {
	public final Intent intent;
	public final Context context;
	public final InterstitialAd ad;

	public InterstitialLaunchListener(InterstitialAd ad, Context context, Intent intent) {
		this.ad = ad;
		this.context = context;
		this.intent = intent;
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// Ad error callback
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		try {
			// Reloads through the constructor's ad field, not the callback argument, and an
			// exception here is only printed, so the activity below still starts.
			this.ad.loadAd();
		} catch (Exception e) {
			e.printStackTrace();
		}

		context.startActivity(intent);
	}

	@Override
	public void onAdClicked(Ad ad) {
		// Ad clicked callback
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		// Ad impression logged callback
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		// Interstitial displayed callback
	}

	@Override
	public void onAdLoaded(Ad ad) {

	}
}
