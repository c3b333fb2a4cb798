/*
 * Swings the image about its bottom centre whenever the device is shaken, using a ShakeDetector on
 * the sensor service. The detector listens only while the view is attached to a window: it starts
 * in onAttachedToWindow and stops in onDetachedFromWindow. hearShake runs the swing animation.
 */
package com.dormefen.android.apps.widget.eastereggs;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.seismic.ShakeDetector;

/**
 * It just shakes.
 */
public class ShakingImageView extends AppCompatImageView implements
    ShakeDetector.Listener {

  private static final float SWING_DEGREES = 15f;
  private static final int DURATION_MILLIS = 1000;

  private final ShakeDetector sd;
  private final SensorManager sm;

  public ShakingImageView(Context context) {
    this(context, null);
  }

  public ShakingImageView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShakingImageView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Each instance creates its own detector, which listens while the view is attached.
    sd = new ShakeDetector(this);
    // The sensor manager is fetched once and reused each time the detector restarts on attach.
    sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    sd.start(sm);
  }

  @Override
  protected void onDetachedFromWindow() {
    // The detector stops before detaching finishes, so no shake starts an animation on a detached
    // view.
    sd.stop();
    super.onDetachedFromWindow();
  }

  @Override
  public void hearShake() {
    // Swing back and forth around the bottom centre
    RotateAnimation ra = new RotateAnimation(SWING_DEGREES, -SWING_DEGREES,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 1.0f);

    // Four repeats in REVERSE mode give five one-second passes, 15° to -15° and back, ending at
    // -15° after 5 s; the 1.0 pivot puts the centre of rotation on the bottom edge.
    ra.setRepeatCount(4);
    ra.setRepeatMode(Animation.REVERSE);
    ra.setDuration(DURATION_MILLIS);
    startAnimation(ra);
  }
}
