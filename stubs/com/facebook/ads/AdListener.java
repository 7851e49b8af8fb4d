/*
 * Stand-in for the Facebook Audience Network SDK class of this name (an ad service that is not
 * served here). Plain stand-in: a load fails with an AdError when the device has no active
 * network, else a blank ad loads; callbacks arrive on the main thread.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
