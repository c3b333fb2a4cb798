/*
 * Tints the image with a multiply colour filter that fades from blue to red and back when the view
 * is long-pressed. The constructor wires the long-click listener through super, and the overridden
 * setter ignores any replacement. The from and to arrays hold the HSV endpoints that the update
 * listener reads on each frame.
 */
package com.dormefen.android.apps.widget.eastereggs;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("NewApi")
public class RainbowImageView extends AppCompatImageView {

  private static final String BLUE_500 = "#2196F3";
  private static final String RED_500 = "#F44336";
  private static final int DURATION_MILLIS = 5000;
  /**
   * HSV endpoints as hue, saturation and value, filled in the constructor and refilled by
   * changeColor.
   */
  final float[] from = new float[3];
  final float[] to = new float[3];

  public RainbowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // From blue to red.
    Color.colorToHSV(Color.parseColor(BLUE_500), from);
    Color.colorToHSV(Color.parseColor(RED_500), to);

    super.setOnLongClickListener(v -> {
      changeColor();
      return true;
    });
  }

  public RainbowImageView(Context context) {
    this(context, null);
  }

  public RainbowImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  public void setOnLongClickListener(View.OnLongClickListener l) {
    // nothing, so as not to replace the logic in the constructor
  }

  /**
   * Call this to trigger the change :)
   */
  void changeColor() {
    // This scratch array is shared by every frame of this one animation and overwritten on each
    // update.
    float[] hsv = new float[3];
    Color.colorToHSV(Color.parseColor(RED_500), to);
    Color.colorToHSV(Color.parseColor(BLUE_500), from);

    ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
    anim.setDuration(DURATION_MILLIS);
    // With one repeat in REVERSE mode, the colour runs 5 s from blue to red and then 5 s back, 10
    // s in all.
    anim.setRepeatCount(1);
    anim.setRepeatMode(ValueAnimator.REVERSE);
    anim.addUpdateListener(a -> {
      float frac = a.getAnimatedFraction();
      // Each HSV component is interpolated linearly, so the hue passes through the hues between
      // the two endpoints without wrapping round the colour wheel.
      hsv[0] = from[0] + (to[0] - from[0]) * frac;
      hsv[1] = from[1] + (to[1] - from[1]) * frac;
      hsv[2] = from[2] + (to[2] - from[2]) * frac;
      // The filter is never cleared, so after the reverse pass the image stays tinted at the blue
      // end.
      setColorFilter(Color.HSVToColor(hsv), PorterDuff.Mode.MULTIPLY);
    });
    anim.start();
  }

}
