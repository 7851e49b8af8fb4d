/*
 * Native ad listener that, when the ad loads, shows the container, inflates a card into it, fills
 * the card's text fields from the ad and registers the card with the ads SDK for impressions and
 * clicks. On error it hides the container instead. The container, activity and ad are fixed at
 * construction, and every view touched comes from the inflated card.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;

import java.util.ArrayList;

public final class NativeAdLoadListener implements NativeAdListener {

	public final LinearLayout adContainer;

	public final Activity activity;

	public final NativeAd nativeAd;

	public NativeAdLoadListener(LinearLayout adContainer, Activity activity, NativeAd nativeAd) {
		this.adContainer = adContainer;
		this.activity = activity;
		this.nativeAd = nativeAd;
	}

	// Render block to populate the native ad view
	@Override
	public void onAdLoaded(Ad ad) {
		Log.d("ADSLOADER:", "Natie Loaded ");
		adContainer.setVisibility(View.VISIBLE);

		// Drops any view registration left over from an earlier load of this ad before the new
		// card is registered at the end.
		nativeAd.unregisterView();

		// Inflated with attachToRoot false so the result is the card itself and can be cast, then
		// added by hand; each load appends a new card after any existing children.
		final CardView card = (CardView) LayoutInflater.from(activity)
				.inflate(R.layout.native_ad_layout, adContainer, false);
		adContainer.addView(card);

		final LinearLayout adChoicesContainer = card.findViewById(R.id.adChoicesContainer);
		final AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, null);
		// Index 0 puts the ad choices view first inside its own container.
		adChoicesContainer.addView(adOptionsView, 0);

		final MediaView nativeAdIcon = card.findViewById(R.id.adIconView);
		final TextView nativeAdTitle = card.findViewById(R.id.tvAdTitle);
		final MediaView nativeAdMedia = card.findViewById(R.id.mediaView);
		final TextView nativeAdSocialContext = card.findViewById(R.id.native_ad_social_context);
		final TextView nativeAdBody = card.findViewById(R.id.tvAdBody);
		final TextView sponsoredLabel = card.findViewById(R.id.sponsored_label);
		final Button nativeAdCallToAction = card.findViewById(R.id.btnCTA);

		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		// When the ad has no call to action the button is hidden, but its text is still set on the
		// next line.
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// Only the title and the call-to-action button are clickable
		ArrayList<View> list = new ArrayList<>();
		list.add(nativeAdTitle);
		list.add(nativeAdCallToAction);
		// Registers the whole card with the media and icon views, and the list limits clicks to
		// the title and button.
		nativeAd.registerViewForInteraction(
				card, nativeAdMedia, nativeAdIcon, list);

	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// GONE also frees the space the container would take, so a failed load leaves no empty
		// block.
		adContainer.setVisibility(View.GONE);
		Log.d("ADSLOADER:", "Natie Failed " + adError.getErrorMessage());
	}

	@Override
	public void onAdClicked(Ad ad) {
		// Ad clicked callback
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
		// Native ad finished downloading all assets
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		// Native ad impression
	}
}
