/*
 * Listener that inserts each loaded native ad into the list adapter of an ImageListFragment.
 * pageIndex counts how many ads have been placed, starting from 1, and sets the next slot.
 */
package app.home;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final ImageListFragment fragment;

    NativeAdLoadListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Place the ad after every sixth item while the list is long enough.
        int i = fragment.pageIndex * 6;
        if (i < this.fragment.adapter.getItemCount()) {
            this.fragment.adapter.addMessage(i, nativeAd);
            fragment.adapter.notifyDataSetChanged();
            fragment.pageIndex = fragment.pageIndex + 1;
        }
    }
}
