/*
 * Reports whether the connectivity service currently has an active network, using the application
 * context to get it.
 */
package com.dormefen.android.apps.util;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

public class NetworkUtil {

    public static boolean isNetworkAvailable(@NonNull final Context ctx) {
        final ConnectivityManager cm =
                (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

}
