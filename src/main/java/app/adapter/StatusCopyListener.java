package app.adapter;

import android.view.View;

/**
 * Click handler that copies the status text captured at construction through the adapter's
 * copyText method.
 */
class StatusCopyListener implements View.OnClickListener {
    final String text;
    final StatusAdapter adapter;

    StatusCopyListener(StatusAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(final View v) {
        adapter.copyText(this.text);
    }
}
