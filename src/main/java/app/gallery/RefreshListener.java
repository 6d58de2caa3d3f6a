package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ImageFragment fragment;

    RefreshListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        // Emptying the list makes onDataLoaded treat the next response as a first page, and paging
        // starts over from the end. Request id 0 matches the initial load.
        fragment.items.clear();
        fragment.reachedEnd = false;
        fragment.lastRequestedId = -1;
        fragment.adapter.notifyDataSetChanged();
        fragment.currentPage = 1;
        fragment.loadPage(0);

    }
}
