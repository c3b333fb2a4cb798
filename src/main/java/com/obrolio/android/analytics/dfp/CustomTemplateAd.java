package com.obrolio.android.analytics.dfp;

import android.graphics.drawable.Drawable;

/**
 * Implementations may return null from getImage when the ad has no image asset under the key.
 */
public interface CustomTemplateAd {
    /**
     * Returns the text associated with this {@code key}.
     *
     * @param key The key String of the CustomTemplateAd data.
     */
    CharSequence getText(String key);

    Drawable getImage(String key);

    /**
     * Clicking event should be performed by the custom click listener when a custom template ad's
     * asset is clicked on DFP.
     *
     * @param key The key String of the CustomTemplateAd data.
     */
    void performClick(String key);
}
