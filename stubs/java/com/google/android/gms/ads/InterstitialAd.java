/* Stand-in for Google Mobile Ads: the members the app calls; no ad service is reached. */
package com.google.android.gms.ads;

import android.content.Context;

/** No ad service answers, so the interstitial never reports loaded and is never shown. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
