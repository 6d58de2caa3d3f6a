/*
 * Takes the bitmap shown in the clicked cell and hands it to the adapter's shareToWhatsApp. That
 * method applies the network check, the missing-app toast and the shared every-second-click
 * interstitial rule.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class WhatsAppClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final ImageAdapter.ImageViewHolder holder;

    WhatsAppClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = ((BitmapDrawable) holder.image.getDrawable()).getBitmap();
        adapter.shareToWhatsApp(bitmap, true);
    }
}
