// Stand-in for Google Mobile Ads (play-services-ads, served by no registry here): an ad service,
// not rebuilt. Called members only; it shows no ad and answers every load with no fill.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * Keeps only the width. The real call also works out a banner height for the device.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
