package com.obrolio.android.analytics.dfp;

public interface CustomTemplateAdLoader {

    /**
     * Sets a callback that the ad loader will use to notify the publisher that the ad has been
     * loaded or failed
     *
     * @param callback Callback
     */
    void setCallback (Callback callback);

    /**
     * Requests template from remote host. Do nothing if native_ad_enabled ==
     * false.
     */
    void loadAd();

    interface Callback {
        void onAdLoaded (CustomTemplateAd template);

        void onAdClicked (CustomTemplateAd template, String key);

        /**
         * Carries no error code, so callers only learn that the load failed.
         */
        void onAdFailedToLoad ();
    }
}
