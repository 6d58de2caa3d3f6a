/*
 * Connectivity checks. isConnected reports whether an active network is connected, checkConnection
 * turns a negative answer into a long toast, and registerCallback makes every lost network trigger
 * that check.
 */
package com.ellara.onlinemarathisms.Support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.widget.Toast;

import com.ellara.newmarathistatus.R;

public class NetworkUtil {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Says so in a toast when there is no connection.
     */
    public static void checkConnection(Context context) {
        if (!isConnected(context))
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
    }

    /**
     * From now on, every lost network is checked again on the main thread.
     */
    public static void registerCallback(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uses the application context, so the callback holds no activity. Each call registers one
        // more callback.
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectionCallback(context.getApplicationContext()));
    }
}
