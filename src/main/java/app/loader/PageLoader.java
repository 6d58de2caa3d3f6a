/*
 * Each instance performs a single request. load() starts it on the shared thread pool, so several
 * pages can be fetched in parallel; doInBackground reads the response line by line into rows, and
 * onPostExecute delivers them on the main thread. The callback can be swapped or cleared with
 * setLoadCallback before delivery, and a null callback drops the result.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;

import app.gallery.ImageItem;
import app.model.Message;

import com.ellara.newmarathistatus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Fetches one page from the content server off the UI thread and hands it to the callback on the
 * main thread: type 1 gives Message rows, type 2 ImageItem rows; categoryId 0 means all, and
 * requestId 0 the newest page, else the page of items older than that id. A failed fetch delivers
 * an empty list.
 */
public class PageLoader extends AsyncTask<Void, Void, ArrayList<Object>> {
    private final String baseUrl;
    private final long requestId;
    private final int categoryId;
    private final int type;
    private LoadCallback callback;

    public PageLoader(Context context, long requestId, int categoryId, int type, LoadCallback callback) {
        this.baseUrl = context.getString(R.string.content_server_url);
        this.requestId = requestId;
        this.categoryId = categoryId;
        this.type = type;
        this.callback = callback;
    }

    public void setLoadCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected ArrayList<Object> doInBackground(Void... params) {
        ArrayList<Object> list = new ArrayList<>();
        try {
            // Resolves a relative path against the configured base url; for example, type 1,
            // category 0 and before 0 give page?type=1&category=0&before=0.
            URL url = new URL(new URL(baseUrl), "page?type=" + type + "&category=" + categoryId + "&before=" + requestId);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are tab separated with at most three fields, so a message text that
                    // contains tabs stays whole in fields[2]. Messages are id, tag, text; pictures
                    // are id, path.
                    String[] fields = line.split("\t", 3);
                    if (type == 2)
                        list.add(new ImageItem(Long.parseLong(fields[0]), new URL(url, fields[1]).toString()));
                    else
                        list.add(new Message(Long.parseLong(fields[0]), fields[2], Integer.parseInt(fields[1])));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rows parsed before a read failure are discarded, so the failure yields an empty list
            // rather than a partial page.
            list.clear();
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<Object> list) {
        // A null callback drops the result, for example after setLoadCallback(null).
        if (callback != null)
            callback.onDataLoaded(list);
    }

    public interface LoadCallback {
        void onDataLoaded(ArrayList<Object> list);
    }
}
