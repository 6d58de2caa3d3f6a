/*
 * Binds a RecyclerView row whose root view is itself a UnifiedNativeAdView. The constructor
 * registers the headline and body TextViews with the ad view once, and populateNativeAdView later
 * fills those registered views from a loaded ad and attaches it. The cast requires the inflated
 * root to be that ad view type.
 */
package ads.nativead;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ellara.newmarathistatus.R;

/**
 * Holds one ad_unified row, whose root is the native ad view.
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private final UnifiedNativeAdView adView;

    public NativeAdViewHolder(View view) {
        super(view);
        adView = (UnifiedNativeAdView) view;
        adView.setHeadlineView(view.findViewById(R.id.ad_headline));
        adView.setBodyView(view.findViewById(R.id.ad_body));
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    /**
     * Reads the views back through the ad view, so they must have been registered first;
     * setNativeAd comes last, after the text is in place.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        adView.setNativeAd(nativeAd);
    }
}
