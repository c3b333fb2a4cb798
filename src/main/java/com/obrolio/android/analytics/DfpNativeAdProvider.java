/*
 * Keeps a queue of loaded native ads, fetched through a single ad loader, and hands them to a
 * renderer that inflates a caller-supplied layout and binds the ad's assets into it. A request
 * flag allows only one request in flight; the loaded and failed listeners clear it and notify the
 * optional callback. Taking an ad removes it from the queue and attempts a refill. Ads older than
 * one hour of uptime are dropped rather than returned. When the native ad resource flag is off,
 * the loader stays null and no request is made.
 */
package com.obrolio.android.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class DfpNativeAdProvider extends NativeAdProvider implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    /**
     * One hour in milliseconds, compared against the uptime stamps in getAd.
     */
    private static final long ADS_EXPIRE_TIMEOUT = 3600000;

    static final NativeAdRenderer AD_RENDERER = new ContentAdRenderer();

    AdLoader mAdLoader;

    private final String mTestDevice;
    private final List<NativeAd> mCache;
    /**
     * Read from a resource flag; when false, fillCache never sends a request, so the null loader
     * is never used.
     */
    boolean mEnabled;
    /**
     * True from the moment a request is sent until the loaded or failed listener runs; it stops
     * fillCache from stacking requests.
     */
    private boolean mRequesting;
    private Callback mCallback;
    private Context mContext;

    DfpNativeAdProvider(final Context context, String adUnit) {
        mContext = context;
        mCache = new LinkedList<>();
        mTestDevice = context.getResources().getString(R.string.test_device_hash);
        mEnabled = context.getResources().getBoolean(R.bool.native_ad_enabled);
        if (!mEnabled) {
            mAdLoader = null;
            return;
        }
        Gurulytics.log("Load native ad " + adUnit);
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setReturnUrlsForImageAssets(true)
                .build();
        mAdLoader = new AdLoader.Builder(context, adUnit)
                .withNativeAdOptions(adOptions)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        Gurulytics.log("Native ad failed to load: " + i);
                        // Clearing the flag lets the next getAd or loadAds call try again; the
                        // failure is logged and reported here, not retried.
                        mRequesting = false;
                        if (mCallback != null) {
                            mCallback.onFailedLoad();
                        }
                    }
                })
                .forUnifiedNativeAd(this)
                .build();
    }

    @Override
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public void loadAds() {
        // Emptying the cache first makes the fill below send a new request, unless one is already
        // in flight.
        clearCache();
        fillCache();
    }

    @Override
    public NativeAd getAd() {
        // Consumes ads from the head of the queue, removing each one and attempting a refill
        // before its age is checked. Example: an ad stamped at uptime 1,000,000 ms and read at
        // 4,700,000 ms is 3,700,000 ms old, which is over the limit, so it is discarded and the
        // loop moves on. Returns null once the queue runs out.
        NativeAd ad = null;
        long now = SystemClock.uptimeMillis();
        Iterator<NativeAd> iterator = mCache.iterator();
        while (iterator.hasNext()) {
            ad = iterator.next();
            iterator.remove();
            // Once a request is pending this call returns at once, so however many stale ads are
            // skipped, at most one request is started.
            fillCache();

            // For native ad, if timeout, skip this ad then find the next ad
            // If no ads left, return null
            if (now - ad.getTimestamp() < ADS_EXPIRE_TIMEOUT) {
                return ad;
            }
        }
        return null;
    }

    private void clearCache() {
        mCache.clear();
    }

    private void fillCache() {
        if (mRequesting) {
            return;
        }
        // cache might not full, need to refill
        if (mCache.size() < 1 && mEnabled) {
            mRequesting = true;

            // When the resource string is non-empty, the test device id is set globally on the ads
            // SDK before each request.
            if (!TextUtils.isEmpty(mTestDevice)) {
                List<String> testDevices = new ArrayList<>();
                testDevices.add(mTestDevice);
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDevices)
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);
            }

            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            Log.e("GOOGLE-ADD-CHECK", "adRequest.isTestDevice(mContext) >>> " + adRequest.isTestDevice(mContext));
            mAdLoader.loadAd(adRequest);
        }
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        mCache.add(new ContentAd(unifiedNativeAd));
        // Runs while the request flag is still set, so it returns without sending anything; the
        // flag is cleared only afterwards, and the next refill waits for a later getAd or loadAds
        // call.
        fillCache();
        mRequesting = false;
        if (mCallback != null) {
            mCallback.onLoadedAd();
        }
    }

    /**
     * Create and bind the adView
     */
    private static class ContentAdRenderer implements NativeAdRenderer {
        @Override
        public View createView(ViewGroup parent, ContainerBinder containerBinder) {
            // Inflated without attaching, then wrapped in a UnifiedNativeAdView that takes over
            // its layout params so the wrapper fills the same space in the parent.
            View mainView = LayoutInflater.from(parent.getContext()).inflate(containerBinder.getLayout(), parent, false);
            UnifiedNativeAdView unifiedNativeAdView = new UnifiedNativeAdView(parent.getContext());
            unifiedNativeAdView.setLayoutParams(mainView.getLayoutParams());
            unifiedNativeAdView.addView(mainView);

            // Registers each asset view, found by the binder's id, with the ad view so the SDK
            // knows which child shows which asset.
            unifiedNativeAdView.setHeadlineView(mainView.findViewById(containerBinder.getHeadlines()));
            unifiedNativeAdView.setBodyView(mainView.findViewById(containerBinder.getBody()));
            unifiedNativeAdView.setImageView(mainView.findViewById(containerBinder.getImage()));
            unifiedNativeAdView.setIconView(mainView.findViewById(containerBinder.getLogo()));
            unifiedNativeAdView.setCallToActionView(mainView.findViewById(containerBinder.getCallToAction()));
            unifiedNativeAdView.setAdvertiserView(mainView.findViewById(containerBinder.getAdvertiser()));

            return unifiedNativeAdView;
        }

        @Override
        public void bindView(View view, NativeAd nativeAd, ViewBinder viewBinder) {
            // Ignores views or ads from another renderer, since only this pair carries a unified
            // ad to bind.
            if (!(view instanceof UnifiedNativeAdView) || !(nativeAd instanceof ContentAd)) {
                return;
            }
            UnifiedNativeAd ad = ((ContentAd) nativeAd).ad;
            ((UnifiedNativeAdView) view).setNativeAd(ad);
            viewBinder.setHeadline(ad.getHeadline());
            viewBinder.setBody(ad.getBody());
            List<com.google.android.gms.ads.formats.NativeAd.Image> images = ad.getImages();
            // Only the first image is used; the image and logo setters are skipped when the ad has
            // none.
            if (images != null && !images.isEmpty()) {
                com.google.android.gms.ads.formats.NativeAd.Image image = images.get(0);
                viewBinder.setImage(image.getUri());
            }
            com.google.android.gms.ads.formats.NativeAd.Image icon = ad.getIcon();
            if (icon != null) {
                viewBinder.setLogo(icon.getUri());
            }
            viewBinder.setCallToAction(ad.getCallToAction());
            viewBinder.setAdvertiser(ad.getAdvertiser());
        }
    }

    private static class ContentAd implements NativeAd {
        private final long timestamp;
        private final UnifiedNativeAd ad;

        private ContentAd(UnifiedNativeAd ad) {
            // Stamped with uptime at creation; getAd compares this stamp against the one-hour
            // limit.
            this.timestamp = SystemClock.uptimeMillis();
            this.ad = ad;
        }
        @Override
        public long getTimestamp() {
            return timestamp;
        }
    }
}
