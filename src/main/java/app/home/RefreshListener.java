/*
 * Pull-to-refresh handler that empties the list, resets the ad counter and reloads from item 0.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ImageListFragment fragment;

    RefreshListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        // Resetting to 1 puts the next native ad back at position 6 in the refreshed list.
        fragment.pageIndex = 1;
        this.fragment.loadItems(0);
    }
}
