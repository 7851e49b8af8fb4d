/*
 * Interstitial listener that keeps no state of its own: when the ad is closed it asks that same ad
 * to load again, and every other callback is empty.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class ReloadingInterstitialListener implements InterstitialAdListener {

	@Override
	public void onError(Ad ad, AdError adError) {
		// Ad error callback
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		try {
			// Uses the callback's own ad, so one instance can be shared by several ads; failures
			// are printed and swallowed.
			ad.loadAd();
		} catch (Exception e) {
			e.printStackTrace();
		}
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
