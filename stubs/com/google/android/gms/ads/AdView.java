// Stand-in for Google Mobile Ads (play-services-ads, served by no registry here): an ad service,
// not rebuilt. Called members only; it shows no ad and answers every load with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No fill: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    /**
     * Empty, unlike the real banner, which pauses, resumes and frees its ad in these calls.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
