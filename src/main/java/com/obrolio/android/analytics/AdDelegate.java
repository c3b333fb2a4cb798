/*
 * Wraps one banner publisher ad view added to a parent layout and passes the host screen's load,
 * resume, pause and destroy calls on to it. When ads are switched off by a resource flag or the ad
 * unit string is empty, the view stays null and every other instance method does nothing. The
 * nested interstitial helper gates a full-screen ad on two shared preference flags: it skips the
 * first run, and it skips any run after a request was sent until reload clears the flag.
 */
package com.obrolio.android.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Helper class for {@link com.google.android.gms.ads.doubleclick.PublisherAdView} same lifecycle
 */
public class AdDelegate {

    private PublisherAdView mAdView;
    private String mTestDevice;

    public AdDelegate(Context context, ViewGroup parent, int adUnitIdRes) {
        boolean ads = context.getResources().getBoolean(R.bool.ad_enabled);
        if (!ads) {
            return;
        }
        String adUnitId = context.getString(adUnitIdRes);
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        mAdView = new PublisherAdView(context);
        mAdView.setAdSizes(AdSize.BANNER);
        mAdView.setAdUnitId(adUnitId);
        // Kept hidden until the listener below reports a loaded ad, so a failed or pending request
        // leaves no empty slot in the layout.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        parent.addView(mAdView);
        // Read once here and attached to every banner request in loadAd; an empty string means no
        // test device is added.
        mTestDevice = context.getString(R.string.test_device_hash);
    }

    /**
     * Builds a fresh request on every call; a non-null target bundle is passed as network extras
     * for the AdMob adapter, while null sends a plain request.
     */
    public void loadAd(Bundle target) {
        if (mAdView == null) {
            return;
        }
        Gurulytics.log("Load ad " + mAdView.getAdUnitId() + " - target " + target);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        if (!TextUtils.isEmpty(mTestDevice)) {
            builder.addTestDevice(mTestDevice);
        }
        if (target != null) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, target);
        }
        mAdView.loadAd(builder.build());
    }

    public void loadAd() {
        loadAd(null);
    }

    public void onResume() {
        if (mAdView == null) {
            return;
        }
        mAdView.resume();
    }

    public void onPause() {
        if (mAdView == null) {
            return;
        }
        mAdView.pause();
    }

    public void onDestroy() {
        if (mAdView == null) {
            return;
        }
        mAdView.destroy();
    }

    public static class Interstitial {

        /**
         * Clears the loaded flag so the next initInterstitialAds call may request an ad again.
         */
        public static void reload(Context context) {
            SharedPreferencesUtil.setInterstitialAdLoaded(context, false);
        }

        /**
         * Returns null whenever no request is made; otherwise returns the interstitial, which
         * shows itself from its listener once loaded.
         */
        public PublisherInterstitialAd initInterstitialAds(
                final Context context, String adsUnitId) {
            if (TextUtils.isEmpty(adsUnitId)) {
                return null;
            }

            // The first call only sets the onboarded flag, so a new user sees no interstitial
            // until a later call.
            if (!SharedPreferencesUtil.isInterstitialOnboarded(context)) {
                SharedPreferencesUtil.setInterstitialOnboarded(context);
                Gurulytics.log("Skip interstitial ad: 1st time user");
                return null;
            }

            if (SharedPreferencesUtil.isInterstitialAdLoaded(context)) {
                Gurulytics.log("Skip interstitial ad: already loaded");
                return null;
            }
            // Set before the request is sent, so the flag marks a request rather than a successful
            // load, and it stays set until reload resets it.
            SharedPreferencesUtil.setInterstitialAdLoaded(context, true);

            final PublisherInterstitialAd interstitial = new PublisherInterstitialAd(context);
            interstitial.setAdUnitId(adsUnitId);
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            String testDevice = context.getString(R.string.test_device_hash);
            if (!TextUtils.isEmpty(testDevice)) {
                builder.addTestDevice(testDevice);
            }
            loadAd(interstitial, builder.build());

            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }
            });
            return interstitial;
        }

        /**
         * Protected, so a subclass can override how the request is sent.
         */
        protected void loadAd(PublisherInterstitialAd interstitial, PublisherAdRequest request) {
            Gurulytics.log("Load interstitial ad " + interstitial.getAdUnitId());
            interstitial.loadAd(request);
        }
    }

}
