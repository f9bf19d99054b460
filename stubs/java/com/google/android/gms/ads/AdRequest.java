/* Stand-in for Google Mobile Ads: the members the app calls; no ad service is reached. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
