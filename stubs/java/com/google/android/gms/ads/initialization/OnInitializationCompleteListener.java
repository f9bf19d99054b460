/* Stand-in for Google Mobile Ads: the members the app calls; no ad service is reached. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
