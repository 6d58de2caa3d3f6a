/*
 * Network callback that, when a network is lost, checks connectivity again and shows a toast if
 * none is left. It posts itself to the main looper because ConnectivityManager callbacks arrive
 * off the main thread and a toast needs that looper.
 */
package com.ellara.onlinemarathisms.Support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

class ConnectionCallback extends ConnectivityManager.NetworkCallback implements Runnable {
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());

    ConnectionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onLost(Network network) {
        handler.post(this);
    }

    @Override
    public void run() {
        NetworkUtil.checkConnection(context);
    }
}
