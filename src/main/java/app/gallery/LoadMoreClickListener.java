/*
 * Asks the fragment for the page after its stored request id and relabels the button, even when
 * loadPage skips a repeated id.
 */
package app.gallery;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final ImageFragment fragment;

    LoadMoreClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPage(fragment.requestId);

        fragment.loadMoreButton.setText("लोड होत आहे...");
    }
}
