/*
 * Ad listener holding an ImageListFragment; a failed ad load is ignored and changes nothing in the
 * fragment.
 */
package app.home;

class AdFailureListener extends com.google.android.gms.ads.AdListener {

    final ImageListFragment fragment;

    AdFailureListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
