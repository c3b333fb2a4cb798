/*
 * Draws one bitmap, loaded from the custom drawable attribute, centred horizontally and resting on
 * the view's bottom edge, and plays a throw-and-bounce animation on every tenth click. The click
 * listener is installed only when the attribute names a resource, so without it nothing is drawn
 * and clicks do nothing. Animation changes only the vertical offset mTop, through updateTop, which
 * repaints just the area the image covered before and after each move.
 */
package com.dormefen.android.apps.widget.eastereggs;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.dormefen.android.apps.R;

@SuppressLint("NewApi")
public class BouncingImageView extends View {

  // Number of times you have to click to show easter egg
  private static final int DEFAULT_CLICK_THRESHOLD = 10;
  private static final int THROW_DURATION_MILLIS = 1000;
  private static final int BOUNCE_DURATION_MILLIS = 3000;

  private final Paint mPaint = new Paint();
  private Bitmap mBitmap;

  /**
   * Bitmap placement and size in pixels; onSizeChanged sets mLeft and mTop, and only updateTop
   * moves mTop after that.
   */
  int mLeft, mTop, mWidth, mHeight;

  public BouncingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Look for our 'drawable' attribute.
    TypedArray ta = context.obtainStyledAttributes(attrs, new int[] {R.attr.drawable});
    try {
      int resId = ta.getResourceId(0, 0);
      // A resource id of 0 means the attribute is absent; mBitmap then stays null and onDraw
      // returns early.
      if (resId > 0) {
        // Load the bitmap.
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        mWidth = mBitmap.getWidth();
        mHeight = mBitmap.getHeight();

        // You can remove this if you don't care about clicks on the view.
        // Note that this class overrides setOnClickListener to do nothing in order to stop
        // this one from replacing it.
        final Toast toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        // This calls super directly because this class's own setOnClickListener discards every
        // listener.
        super.setOnClickListener(new OnClickListener() {
          private int mClickCount;

          @Override
          public void onClick(View v) {
            mClickCount++;
            // Clicks one to nine each show a toast with that many "u" characters; the tenth resets
            // the count to zero and bounces, so the cycle starts again.
            if (mClickCount % DEFAULT_CLICK_THRESHOLD == 0) {
              mClickCount = 0;
              bounce();
            } else {
              StringBuilder message = new StringBuilder();
              for (int i = 0; i < mClickCount; i++) {
                message.append("u");
              }
              toast.setText(String.format("Gur%s", message.toString()));
              toast.show();
            }
          }
        });
      }
    } finally {
      // Recycled in finally, so the TypedArray is released even if decoding throws.
      ta.recycle();
    }
  }

  public BouncingImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    // prevent this overriding the one rigged up in the constructor
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // For example, a 300x500 view with a 100x80 bitmap gives mLeft 100 and mTop 420, with the
    // image's bottom on the view's bottom.
    mLeft = (w - mWidth) / 2;
    mTop = h - mHeight;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (mBitmap == null) {
      return;
    }
    canvas.drawBitmap(mBitmap, mLeft, mTop, mPaint);
  }

  void bounce() {
    ValueAnimator throwAnimator = ValueAnimator.ofFloat(0, 1).setDuration(THROW_DURATION_MILLIS);
    throwAnimator.setInterpolator(new DecelerateInterpolator());
    throwAnimator.addUpdateListener(animation -> {
      // The fraction is reversed, so top moves from the floor (getHeight() - mHeight) up to 0,
      // slowing as it rises.
      float fraction = 1 - animation.getAnimatedFraction();
      updateTop((int) (fraction * (getHeight() - mHeight)));
    });
    ValueAnimator bounceAnimator = ValueAnimator.ofFloat(0, 1).setDuration(BOUNCE_DURATION_MILLIS);
    bounceAnimator.setInterpolator(new BounceInterpolator());
    bounceAnimator.addUpdateListener(animation -> {
      float fraction = animation.getAnimatedFraction();
      // This falls from 0 back to the floor, and the bounce interpolator makes it rebound before
      // settling.
      updateTop((int) (fraction * (getHeight() - mHeight)));
    });
    AnimatorSet set = new AnimatorSet();
    // The throw (1 s) runs first and the bounce (3 s) starts only when it ends, so the image lands
    // where it started.
    set.playSequentially(throwAnimator, bounceAnimator);
    set.start();
  }

  void updateTop(int newTop) {
    // Grow the invalidate rectangle to include the old and new positions of the image.
    int top = Math.min(mTop, newTop);
    int bottom = Math.max(mTop + mHeight, newTop + mHeight);

    mTop = newTop;

    invalidate(mLeft, top, mLeft + mWidth, bottom);
  }

}
