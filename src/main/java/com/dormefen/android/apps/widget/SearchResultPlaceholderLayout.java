/*
 * Vertical list of placeholder rows shown while search results load, rebuilt on every size change
 * so that it fills the display height. hide() either fades the whole layout out or, given an empty
 * view, slides each row's thumbnail left and its content and divider right with staggered starts
 * while the empty view rises from below the screen. Both paths end by removing this layout from
 * its parent, and the second path first brings the empty view to the front.
 */
package com.dormefen.android.apps.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.dormefen.android.apps.R;

/**
 * This class represents placeholder layout that will be shown when the app is loading
 * the search result items.
 * <p>
 */
public class SearchResultPlaceholderLayout extends LinearLayout implements PlaceholderLayout {

    /**
     * Duration in milliseconds, multiplied by ANIMATION_FACTOR: 500 × 1.0 gives 500 ms.
     */
    final private static int ANIMATION_DURATION = 500;

    final private static float ANIMATION_FACTOR = 1.0f;

    /**
     * Per-row stagger: row i starts after 25 × i ms, so row 4 starts at 100 ms.
     */
    final private static int PLACEHOLDER_ANIMATION_DELAY = 25;

    /**
     * Start delay in milliseconds for the empty view's slide.
     */
    final private static int EMPTY_VIEW_ANIMATION_DELAY = 50;


    public SearchResultPlaceholderLayout(Context context) {
        super(context);
        init();
    }

    public SearchResultPlaceholderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final int placeHolderHeight = getResources().getDimensionPixelSize(R.dimen.list_item_placeholder_height);
        final DisplayMetrics display = getResources().getDisplayMetrics();
        // Rows cover the display height, not this view's height: a 1920 px screen with 200 px rows
        // gives 10 rows (offsets 0 to 1800). Earlier rows are dropped first, so each size change
        // leaves one screen of rows.
        removeAllViews();
        // placeHolderHeight must be positive for this loop to end.
        for (int i = 0, k = display.heightPixels; i < k; i += placeHolderHeight) {
            // Inflated with attachToRoot false and then added, so each row is added exactly once.
            addView(LayoutInflater.from(getContext())
                .inflate(R.layout.list_item_search_placeholder, this, false));
        }
    }

    @Override
    public void hide(final View emptyView) {
        if (emptyView == null) {
            // With no empty view, the layout fades to alpha 0 and removes itself when the fade
            // ends.
            ViewCompat.animate(this).alpha(0).setListener(
                new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        removeSelf();
                    }
                }
            ).start();
        } else {
            final AnimatorSet set = new AnimatorSet();
            final DisplayMetrics display = getResources().getDisplayMetrics();
            final int imageWidth = getResources().getDimensionPixelSize(R.dimen.thumbnail_width_listing);
            final int screenHeight = display.heightPixels;
            final int screenWidth = display.widthPixels;
            View child;
            for (int i = 0, k = getChildCount(); i < k; i++) {
                child = getChildAt(i);
                // Moves each part past a screen edge: with a 1080 px screen and a 300 px
                // thumbnail, the thumbnail shifts −300, the content +780 and the divider +1080.
                ValueAnimator placeholderImageAnimator = ObjectAnimator.ofFloat(
                    child.findViewById(R.id.thumb), "translationX", -imageWidth);
                placeholderImageAnimator.setStartDelay(PLACEHOLDER_ANIMATION_DELAY * i);
                ValueAnimator placeholderContentAnimator = ObjectAnimator.ofFloat(
                    child.findViewById(R.id.content), "translationX", screenWidth - imageWidth);
                placeholderContentAnimator.setStartDelay(PLACEHOLDER_ANIMATION_DELAY * i);
                ValueAnimator placeholderDividerAnimator = ObjectAnimator.ofFloat(
                    child.findViewById(com.eldelor.android.consumer.sg.R.id.divider), "translationX", screenWidth);
                placeholderDividerAnimator.setStartDelay(PLACEHOLDER_ANIMATION_DELAY * i);
                // Each row's three animators start together and share that row's delay.
                set.play(placeholderImageAnimator).with(placeholderContentAnimator).with(placeholderDividerAnimator);
            }

            // Starts the empty view one screen height below its place and animates it back to 0.
            emptyView.setTranslationY(screenHeight);
            ValueAnimator emptyViewAnimator = ObjectAnimator.ofFloat(emptyView, "translationY", 0);
            emptyViewAnimator.setStartDelay(EMPTY_VIEW_ANIMATION_DELAY);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            // The duration set on the AnimatorSet applies to every child animator, including the
            // empty view's.
            set.setDuration((long) (ANIMATION_DURATION * ANIMATION_FACTOR)).play(emptyViewAnimator);
            set.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        // Raises the empty view above its siblings before this layout is removed.
                        emptyView.bringToFront();
                        removeSelf();
                    }
                }
            );
            set.start();
        }
    }

    void removeSelf() {
        // Does nothing when the parent is missing or is not a ViewGroup.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
