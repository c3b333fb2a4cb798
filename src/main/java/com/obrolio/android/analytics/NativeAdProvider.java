/*
 * Abstract source of native ads, whose factory returns a DfpNativeAdProvider for the given ad
 * unit. Callers set a Callback, call loadAds, and then read the result through getAd.
 */
package com.obrolio.android.analytics;

import android.content.Context;

/**
 * Loads native ads and provides the renderer for a given ad type.
 */
public abstract class NativeAdProvider {

    public abstract void loadAds();

    public interface Callback {
        void onLoadedAd();

        void onFailedLoad();
    }

    public abstract void setCallback(Callback callback);

    public static NativeAdProvider create(Context context, String adUnit) {
        return new DfpNativeAdProvider(context, adUnit);
    }

    public abstract NativeAd getAd();

    public static NativeAdRenderer getAdRendererForType(String type) {
         // Only "content" is accepted. Any other string throws IllegalArgumentException, and a
         // null type throws NullPointerException.
         if (type.equals("content")) {
            return DfpNativeAdProvider.AD_RENDERER;
        } else {
            throw new IllegalArgumentException("Unsupported ad type");
        }
    }

    public interface NativeAd {
        long getTimestamp();
    }
}
