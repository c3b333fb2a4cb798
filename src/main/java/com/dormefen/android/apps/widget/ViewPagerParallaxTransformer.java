package com.dormefen.android.apps.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Parallax paging: while a page slides, its content moves at half the page's speed, so it seems
 * to lag behind the page's edges.
 */
public class ViewPagerParallaxTransformer implements ViewPager.PageTransformer {

    private static final float PARALLAX_FACTOR = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (!(page instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) page;
        // Pages off screen (at -1 or beyond, 1 or beyond) are reset so they come back unshifted.
        float translation = position > -1 && position < 1
                ? -position * page.getWidth() * PARALLAX_FACTOR : 0f;
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setTranslationX(translation);
        }
    }
}
