package app.adapter;

import android.view.View;

/**
 * Click handler that passes the status text captured at construction to the adapter's
 * shareToWhatsApp method.
 */
class StatusWhatsAppListener implements View.OnClickListener {
    final String text;
    final StatusAdapter adapter;

    StatusWhatsAppListener(StatusAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(final View v) {
        adapter.shareToWhatsApp(this.text);
    }
}
