/*
 * Abstract base that pairs a native ad renderer with a container layout description supplied by
 * each subclass. createView inflates a row through the renderer, and bindView fills such a view
 * with one ad.
 */
package com.dormefen.android.apps.ui.ad;

import android.view.View;
import android.view.ViewGroup;

import com.dormefen.android.apps.util.AnimUtils;
import com.obrolio.android.analytics.NativeAdProvider;
import com.obrolio.android.analytics.NativeAdRenderer;

/**
 * base class for binding ad to a view
 */
public abstract class AdBinder {
    protected final AnimUtils animUtils;
    protected final NativeAdRenderer adRenderer;
    protected final NativeAdRenderer.ContainerBinder containerBinder;

    protected AdBinder(NativeAdRenderer adRenderer, AnimUtils animUtils) {
        this.adRenderer = adRenderer;
        this.animUtils = animUtils;
        // This runs inside the base constructor, before any subclass field is assigned, so
        // createContainerBinder must not read subclass state.
        containerBinder = createContainerBinder();
    }

    public View createView(ViewGroup parent) {
        return adRenderer.createView(parent, containerBinder);
    }

    protected abstract NativeAdRenderer.ContainerBinder createContainerBinder();

    public abstract void bindView(final View view, NativeAdProvider.NativeAd nativeAd);
}
