package com.dormefen.android.apps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dormefen.android.apps.util.LogUtils;

/**
 * A {@link androidx.viewpager.widget.ViewPager} for pages of zoomable photos and details. A touch
 * event that a page's multi-touch handling has left without its pointer is dropped instead of
 * crashing the pager.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            LogUtils.e(ViewPager.class.getName(), ex);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            LogUtils.e(ViewPager.class.getName(), ex);
            return false;
        }
    }
}
