// Stand-in for Google Mobile Ads' AdRequest: the error codes an ad request can end with.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }
}
