// Stand-in for Google Mobile Ads (play-services-ads, served by no registry here): an ad service,
// not rebuilt. Called members only; it shows no ad and answers every load with no fill.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
