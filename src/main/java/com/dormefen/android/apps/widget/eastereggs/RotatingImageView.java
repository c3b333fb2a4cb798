/*
 * Spins the view one full turn about its centre on each click, alternating clockwise and
 * counter-clockwise. The listener is attached once in init through super, and the overridden
 * setter ignores any other listener.
 */
package com.dormefen.android.apps.widget.eastereggs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * It just rotates.
 */
public class RotatingImageView extends AppCompatImageView {

  private static final int ROTATION_DURATION_MILLIS = 1000;

  public RotatingImageView(Context context) {
    this(context, null);
  }

  public RotatingImageView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RotatingImageView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    super.setOnClickListener(new OnClickListener() {
      // This direction belongs to the listener instance, and the first click turns clockwise.
      private boolean mClockwise = true;

      @Override
      public void onClick(View v) {
        // Clockwise runs from 0 to 360 degrees and the other direction from 360 to 0; the 0.5
        // pivots place the centre of rotation at the middle of the view.
        Animation animation = new RotateAnimation(mClockwise ? 0 : 360, !mClockwise ? 0 : 360,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(ROTATION_DURATION_MILLIS);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        v.startAnimation(animation);
        // The direction flips after the animation starts, so the next click turns the other way.
        mClockwise = !mClockwise;
      }
    });
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    // Prevents the default superclass implementation from overriding the one set in the constructor
  }
}
