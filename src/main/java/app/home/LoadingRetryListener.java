/*
 * Retry click handler that reloads the fragment's current categoryId and sets the fragment's
 * loading text to a loading message.
 */
package app.home;

import android.view.View;

class LoadingRetryListener implements View.OnClickListener {

    final ImageListFragment fragment;

    LoadingRetryListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadCategory(fragment.categoryId);
        fragment.loadingText.setText("लोड होत आहे...");
    }
}
