/*
 * Loads DFP native custom template ads and passes the results to one registered Callback. The
 * constructor reads two resources and, only when native ads are enabled, builds an AdLoader that
 * reports loads, custom clicks and failures back to this object. loadAd then sends a request
 * through that loader. Events that arrive before setCallback is called never reach a callback.
 */
package com.obrolio.android.analytics.dfp;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.obrolio.android.analytics.R;

import java.util.ArrayList;
import java.util.List;

class DfpCustomTemplateAdLoader implements CustomTemplateAdLoader,
        NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener,
        NativeCustomTemplateAd.OnCustomClickListener {
    private final String testDevice;
    AdLoader adLoader;
    boolean enabled;
    private CustomTemplateAdLoader.Callback callback;
    private Context mContext;

    DfpCustomTemplateAdLoader (Context context,
                               String adUnit,
                               String templateId) {
        this.mContext = context;
        testDevice = context.getResources().getString(R.string.test_device_hash);
        enabled = context.getResources().getBoolean(R.bool.native_ad_enabled);
        // When ads are disabled, adLoader stays null; the early return on the same flag in loadAd
        // is what keeps the null loader from being used.
        if (!enabled)
            return;

        adLoader = new AdLoader.Builder(context.getApplicationContext(), adUnit)
                .forCustomTemplateAd(templateId, this, this).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad (int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        if (callback != null)
                            callback.onAdFailedToLoad();
                    }
                }).build();
    }

    @Override
    public void onCustomTemplateAdLoaded (NativeCustomTemplateAd ad) {
        if (callback != null)
            callback.onAdLoaded(new DfpCustomTemplateAd(ad));
        // The impression is recorded after the callback runs, and it is recorded even when no
        // callback is registered.
        ad.recordImpression();
    }

    @Override
    public void onCustomClick(NativeCustomTemplateAd ad, String key) {
        // Each click wraps the ad in a new DfpCustomTemplateAd, so the callback gets a different
        // object from the one it got in onAdLoaded.
        if (callback != null)
            callback.onAdClicked(new DfpCustomTemplateAd(ad), key);
    }

    @Override
    public void setCallback (CustomTemplateAdLoader.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void loadAd () {
        if (!enabled) return;

        // A non-empty test_device_hash is registered through MobileAds.setRequestConfiguration, a
        // process-wide setting, before every request.
        if (!TextUtils.isEmpty(testDevice)) {
            List<String> testDevices = new ArrayList<>();
            testDevices.add(testDevice);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
            MobileAds.setRequestConfiguration(configuration);
        }

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

        adLoader.loadAd(adRequest);
    }
}
