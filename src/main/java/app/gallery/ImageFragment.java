/*
 * Shows a two-column staggered grid of images fetched page by page with PageLoader, for the
 * category in the host activity's "CategoryId" intent extra. The fragment is both the loader's
 * callback and the adapter's listener. Binding near the end calls onLoadMore and then loadPage.
 * Binding the last cell calls onPageReady, which shows the load-more button. onDataLoaded appends
 * the rows to the shared items list and hides the button. A banner ad sized to the screen width
 * sits below the grid, and its lifecycle follows the fragment's.
 */
package app.gallery;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ellara.newmarathistatus.R;
import com.ellara.onlinemarathisms.Activities.ApplicationLoader;
import app.loader.PageLoader;

import java.util.ArrayList;

public class ImageFragment extends Fragment implements PageLoader.LoadCallback, ImageAdapter.LoadListener {
    RecyclerView recyclerView;
    ImageAdapter adapter;
    ArrayList<Object> items = new ArrayList<>();
    /**
     * Set once a later page comes back empty; loadPage then stops requesting until a refresh
     * clears it.
     */
    boolean reachedEnd = false;
    PageLoader pageLoader;
    Button loadMoreButton;
    ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;
    TextView loadingText;
    /**
     * Request id of the last item, reported by the adapter when the last cell is bound; the
     * load-more button asks for the page after it.
     */
    long requestId;
    /**
     * -1 lets the first loadPage call through for any id, including 0 after a refresh.
     */
    long lastRequestedId = -1;
    int firstPage = 1;
    int currentPage = 1;
    private LinearLayout adContainer;
    private AdView adView;

    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts pixels to density-independent units, e.g. 1080 px at density 3.0 gives 360, the
        // width the adaptive banner size takes; the cast truncates fractions.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }

    private void loadBannerAd() {
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The AdView is released along with the view; onCreateView creates a new one each time.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.msg_fragment, container, false);
        recyclerView = v.findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        loadingText = v.findViewById(R.id.loadingTextView);
        loadMoreButton = v.findViewById(R.id.loadMoreButton);
        loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));


        swipeRefresh = v.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        // items outlives the view, so when the view is recreated with rows already loaded, the
        // spinner is hidden and no first request is made.
        if (items.size() <= 0) {

            if (ApplicationLoader.isOnline()) {
                // The first request uses id 0, the same id a refresh later passes to loadPage; the
                // category defaults to 0 when the extra is absent.
                pageLoader = new PageLoader(getActivity(), 0L, getActivity().getIntent().getIntExtra("CategoryId", 0), 2, null);
                pageLoader.setLoadCallback(this);
                pageLoader.load();
                progressBar.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

            } else {
                Toast.makeText(getActivity(), "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
        }
        // The adapter gets this same list instance, so rows added in onDataLoaded show in the
        // grid; the adapter must exist before that callback runs, since rows are added through it.
        adapter = new ImageAdapter(getActivity(), items, recyclerView);
        adapter.setLoadListener(this);
        recyclerView.setAdapter(adapter);


        // Create an ad.This Code is for Banner ads....
        adContainer = (LinearLayout) v.findViewById(R.id.bannerAdContainer);
        adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.onlineBanner));
        adContainer.addView(adView);
        loadBannerAd();


        return v;
    }


    @Override
    public void onPageReady(long requestId, boolean isNext) {
        this.requestId = requestId;
        // The button stays hidden until the last cell is bound, and onDataLoaded hides it again
        // once a page arrives.
        loadMoreButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDataLoaded(ArrayList<Object> list) {
        Log.e("e", "Got Response in Fragmant");

        try {
            // A response that arrives after the fragment has left its activity is dropped.
            if (getActivity() != null) {
                swipeRefresh.setRefreshing(false);
                loadMoreButton.setText("आजून लोड करा");
                loadMoreButton.setVisibility(View.GONE);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);
                }
                // Both branches append, but only a later page can set reachedEnd, so an empty
                // first response does not stop paging.
                if (items.size() == 0) {

                    currentPage = 1;
                    for (int i = 0; i < list.size(); i++) {
                        Object row = list.get(i);

                        adapter.addItem(1, row);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        Object row = list.get(i);

                        adapter.addItem(1, row);
                    }
                    if (list != null && list.size() == 0) {
                        reachedEnd = true;
                    }

                }
                // One notification after all rows are appended redraws the whole grid.
                adapter.notifyDataSetChanged();


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onLoadMore(long requestId) {
        // Reached from the adapter when the cell three from the end is bound.
        loadPage(requestId);
    }

    void loadPage(long requestId) {
        try {


            // Once reachedEnd is true, no further pages are requested until a refresh clears it. A
            // page already asked for, by a cell bound again or the load-more button, is not asked
            // for twice.
            if (!reachedEnd && requestId != lastRequestedId) {
                lastRequestedId = requestId;
                // Each page gets a fresh PageLoader with this fragment as its callback, replacing
                // the earlier loader reference.
                pageLoader = new PageLoader(getActivity(), requestId, getActivity().getIntent().getIntExtra("CategoryId", 0), 2, null);
                pageLoader.setLoadCallback(this);
                pageLoader.load();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
