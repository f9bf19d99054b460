/*
 * Two static helpers for screens: a network check and a long snackbar.
 */
package ru.garvofen.newsapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class MyUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void showSnackbar(View view, String message) {
        // Snackbar.make walks up from the given view to find a parent to show the snackbar in.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
