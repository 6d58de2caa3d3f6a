/*
 * Opens the link held in the status_saver_link string with whichever app handles it.
 */
package com.ellara.onlinemarathisms.Support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ellara.newmarathistatus.R;

public class StatusSaverLauncher {

    /**
     * Opens the status saver's store page. If no app can open it, the error is only logged.
     */
    public static void open(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.status_saver_link)));
            // NEW_TASK lets a context that is not an activity start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
