package app.home;

class AdFailureListener extends com.google.android.gms.ads.b_2 {

    final ImageListFragment fragment;

    AdFailureListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * errorCode is ignored, and a failed ad load changes nothing in the fragment.
     */
    @Override
    public void a(int errorCode) {
    }
}
