package app.adapter;

import android.view.View;

/**
 * Click handler that passes the status text captured at construction to the adapter's shareText
 * method.
 */
class StatusShareListener implements View.OnClickListener {
    final String text;
    final StatusAdapter adapter;

    StatusShareListener(StatusAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(final View v) {
        adapter.shareText(this.text);
    }
}
