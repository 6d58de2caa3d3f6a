// Stand-in for FastImageLoader's TargetImageView (served by no registry here): an ImageView that
// downloads its picture off the UI thread and shows it as a BitmapDrawable. Called members only.
package com.theartofdev.fastimageloader.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class TargetImageView extends ImageView {
    private String url;

    public TargetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUrl() {
        return url;
    }

    /**
     * specKey is ignored and every call downloads anew, whereas the library picks a prepared image
     * spec by that key and caches.
     */
    public void loadImage(String url, String specKey) {
        this.url = url;
        setImageDrawable(null);
        new Download(this, url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    static class Download extends AsyncTask<Void, Void, Bitmap> {
        final TargetImageView view;
        final String url;

        Download(TargetImageView view, String url) {
            this.view = view;
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A recycled view may have been handed another url meanwhile.
            if (bitmap != null && url.equals(view.url))
                view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
