// Stand-in for Google Mobile Ads' AdListener: hears how an ad request ended (here always failed: no fill).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
