/*
 * Stand-in for the Facebook Audience Network SDK class of this name (an ad service that is not
 * served here). Plain stand-in: a load fails with an AdError when the device has no active
 * network, else a blank ad loads; callbacks arrive on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** A banner: a blank bar of the ad size's height once its ad loads. */
public class AdView extends FrameLayout implements Ad {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    @Override
    public void loadAd() {
        AdLoader.load(getContext(), this, null, new Runnable() {
            @Override
            public void run() {
                setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
                setBackgroundColor(Color.LTGRAY);
            }
        });
    }

    /** Releases the banner's loader; the stand-in holds none, so there is nothing to release. */
    public void destroy() {
    }
}
