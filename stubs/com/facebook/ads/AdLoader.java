/*
 * Stand-in for the Facebook Audience Network SDK class of this name (an ad service that is not
 * served here). Plain stand-in: a load fails with an AdError when the device has no active
 * network, else a blank ad loads; callbacks arrive on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** Loads an ad for the stand-ins: it fails without an active network, else a blank ad loads. */
final class AdLoader {
    private AdLoader() {
    }

    static void load(Context context, final Ad ad, final AdListener listener, final Runnable onLoaded) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!online) {
                    if (listener != null) {
                        listener.onError(ad, new AdError("Network Error"));
                    }
                    return;
                }
                onLoaded.run();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
