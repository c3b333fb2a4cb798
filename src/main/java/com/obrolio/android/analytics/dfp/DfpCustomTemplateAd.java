/*
 * Wraps a Google Mobile Ads native custom template ad behind CustomTemplateAd, passing text
 * lookups, image lookups and clicks by asset key straight to the wrapped ad.
 */
package com.obrolio.android.analytics.dfp;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

class DfpCustomTemplateAd implements CustomTemplateAd {
    private NativeCustomTemplateAd ad;

    DfpCustomTemplateAd (NativeCustomTemplateAd ad) {
        this.ad = ad;
    }

    @Override
    public CharSequence getText (String key) {
        return ad.getText(key);
    }

    @Override
    public Drawable getImage (String key) {
        NativeAd.Image image = ad.getImage(key);
        // A missing image asset gives null instead of failing, so callers must null-check the
        // returned drawable.
        return image == null ? null : image.getDrawable();
    }

    @Override
    public void performClick (String key) {
        ad.performClick(key);
    }
}
