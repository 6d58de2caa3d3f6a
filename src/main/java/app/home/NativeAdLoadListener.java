package app.home;

import com.google.android.gms.ads.formats.j;

class NativeAdLoadListener implements j.a_2 {

    final ImageListFragment fragment;

    NativeAdLoadListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j nativeAd) {
        // Place the ad after every sixth item while the list is long enough.
        int i = fragment.pageIndex * 6;
        // pageIndex 1 puts the ad at index 6, then 12, 18. A failed check drops the ad and keeps
        // pageIndex, so the next ad retries that index.
        if (i < this.fragment.adapter.a()) {
            this.fragment.adapter.insertAd(i, nativeAd);
            fragment.adapter.c();
            fragment.pageIndex = fragment.pageIndex + 1;
        }
    }
}
