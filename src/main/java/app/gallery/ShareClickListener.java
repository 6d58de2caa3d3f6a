/*
 * Sends the bitmap shown in the clicked cell to ImageShareUtil's share target, then bumps the
 * adapter's shared clickCount. The cell's drawable must be a BitmapDrawable or the cast throws.
 * Because the count starts at 1 and the ad shows on even values, every second action across all
 * three buttons shows an interstitial.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ellara.onlinemarathisms.Activities.ApplicationLoader;
import com.ellara.onlinemarathisms.Support.ImageShareUtil;

class ShareClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final ImageAdapter.ImageViewHolder holder;

    ShareClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = ((BitmapDrawable) holder.image.getDrawable()).getBitmap();
        ImageShareUtil.handleImage(adapter.context, bitmap, ImageShareUtil.TARGET_SHARE);
        if (adapter.clickCount % 2 == 0) {
            ApplicationLoader.instance.showInterstitial();
        }
        adapter.clickCount++;
    }
}
