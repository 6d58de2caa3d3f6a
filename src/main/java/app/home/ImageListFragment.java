/*
 * Drives a paged message feed. onCreateView wires the list, the retry button and pull-to-refresh,
 * then starts with the newest page unless items survived from an earlier view. Each load sets
 * adapter.loading and runs a PageLoader; onDataLoaded clears the flag, appends the rows, decides
 * whether the end is reached and asks for a native ad. The adapter calls back through LoadListener
 * when it needs more, and items is the list the adapter shows.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.MessageAdapter;
import app.loader.PageLoader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ellara.newmarathistatus.R;

import java.util.ArrayList;

/**
 * The Live feed: messages of one smscategory (0, all, on the main screen) in cards, newest first,
 * with a native ad placed after every sixth card when one loads.
 */
public class ImageListFragment extends Fragment implements MessageAdapter.LoadListener, PageLoader.LoadCallback {
    /**
     * Shared with the adapter by reference; rows go in through adapter.addMessage. It lives on the
     * fragment, so a rebuilt view that finds it non-empty skips reloading.
     */
    ArrayList<Object> items = new ArrayList<>();
    MessageAdapter adapter;
    int pageIndex = 1;
    int categoryId;
    TextView loadingText;
    private View loadingLayout;
    View retryButton;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadingLayout = v.findViewById(R.id.loadingLayout);
        loadingText = v.findViewById(R.id.loadingTextView);
        retryButton = v.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(new LoadingRetryListener(this));
        swipeRefresh = v.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        adapter = new MessageAdapter(items, getActivity(), 1, recyclerView);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // A non-empty list means rows are already held, so only the loading overlay is hidden.
        if (items.isEmpty())
            loadCategory(getActivity().getIntent().getIntExtra("smscategory", 0));
        else
            loadingLayout.setVisibility(View.GONE);
        return v;
    }

    /**
     * Shows the loading overlay and hides retry before fetching page 0, so every new attempt
     * starts over from the newest page.
     */
    void loadCategory(int categoryId) {
        this.categoryId = categoryId;
        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        loadItems(0);
    }

    /**
     * Asks for the page older than requestId, or the newest page for 0.
     */
    void loadItems(long requestId) {
        // Set before the fetch starts, so onLoadOlder ignores further requests until onDataLoaded
        // clears it.
        adapter.loading = true;
        // Type 1 asks the server for message rows.
        new PageLoader(getActivity(), requestId, categoryId, 1, this).load();
    }

    @Override
    public void onLoadOlder(long messageId, boolean reverse) {
        // While a page is in flight the request is dropped, not queued; the adapter has to ask
        // again later.
        if (!adapter.loading)
            loadItems(messageId);
    }

    @Override
    public void onLoadNewer(long messageId, boolean reverse) {
        // Newer requests are served the same way, as the page older than messageId.
        onLoadOlder(messageId, reverse);
    }

    @Override
    public void onDataLoaded(ArrayList<Object> list) {
        // The fetch can finish after the fragment is detached; in that case nothing is touched.
        if (getActivity() == null)
            return;
        swipeRefresh.setRefreshing(false);
        adapter.loading = false;
        // An empty page after rows is the end; an empty first page is a failed fetch.
        adapter.endReached = list.isEmpty() && !items.isEmpty();
        // For example, with 10 rows shown an empty page sets endReached and changes nothing else;
        // with none shown it leaves endReached false and offers retry.
        if (list.isEmpty()) {
            if (items.isEmpty()) {
                loadingText.setText(R.string.no_connection);
                retryButton.setVisibility(View.VISIBLE);
            }
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        // Rows are appended in the order the server sent them, each through addMessage with type
        // 1.
        for (Object row : list)
            adapter.addMessage(1, row);
        // A single full refresh after the whole batch instead of one notification per row.
        adapter.notifyDataSetChanged();
        // Every non-empty page triggers a new native ad request; both listeners receive this
        // fragment.
        new AdLoader.Builder(getActivity(), getString(R.string.onlineNative))
                .forUnifiedNativeAd(new NativeAdLoadListener(this))
                .withAdListener(new AdFailureListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
