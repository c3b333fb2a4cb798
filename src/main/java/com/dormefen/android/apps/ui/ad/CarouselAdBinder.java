/*
 * Carousel binder whose container holds a single image; binding fades the ad's image into that
 * view.
 */
package com.dormefen.android.apps.ui.ad;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.util.AnimUtils;
import com.obrolio.android.analytics.NativeAdProvider;
import com.obrolio.android.analytics.NativeAdRenderer;

class CarouselAdBinder extends AdBinder {

    CarouselAdBinder(NativeAdRenderer adRenderer, AnimUtils animUtils) {
        super(adRenderer, animUtils);
    }

    @Override
    protected NativeAdRenderer.ContainerBinder createContainerBinder() {
        return new NativeAdRenderer.ContainerBinder.Builder(R.layout.carousel_ad_item)
                .image(R.id.ad_image)
                .build();
    }

    @Override
    public void bindView(final View view, NativeAdProvider.NativeAd nativeAd) {
        // The renderer reports the ad image through setImage. A null URI leaves the view's current
        // image in place; any other URI is converted to a string and loaded with a fade-in.
        adRenderer.bindView(view, nativeAd, new NativeAdRenderer.ViewBinder() {
            @Override
            public void setImage(Uri imageUri) {
                if (imageUri == null) {
                    return;
                }

                final String url = imageUri.toString();
                final ImageView imageView = view.findViewById(R.id.ad_image);
                animUtils.fadeInImage(view.getContext(), imageView, url);
            }
        });
    }
}
