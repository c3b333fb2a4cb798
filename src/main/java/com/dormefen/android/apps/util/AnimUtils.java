/*
 * Extends BaseAnimUtils by supplying its user agent and reporting its load errors to Crashlytics.
 * It adds overloads that fill in placeholders, rewrite some image URLs, draw oval images with an
 * optional border, and fetch bitmaps through callbacks. All of these go through the base create or
 * getPicasso, so the same object reuses one cached Picasso instance.
 */
package com.dormefen.android.apps.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.dormefen.android.apps.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

public class AnimUtils extends BaseAnimUtils {
  private static final int DEFAULT_PLACEHOLDER = R.drawable.image_placeholder_dark;
  /**
   * Picasso holds a Target only weakly, so each pending target stays here until its load finishes
   * or fails; otherwise an anonymous Target could be collected before its callback runs.
   */
  private static final Set<Target> PENDING_TARGETS = new HashSet<>();

  public void animate(View view, Animation animation, final AnimationCallbacks listener) {
    // The listener is attached before startAnimation so that onStart is delivered; repeats are
    // ignored.
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        listener.onStart();
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        listener.onEnd();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        // Do nothing
      }
    });
    view.startAnimation(animation);
  }

  public void fadeInImage(Context context, final ImageView iv, final String url) {
    // Uses the dark placeholder with fit and center-crop through the base five-argument overload.
    fadeInImage(context, iv, url, R.drawable.image_placeholder_dark, true);
  }

  public void fadeInImage(Context context, ImageView iv, String url, int placeholderResId,
      boolean isFitCenter, boolean shouldResize) {
    if (!shouldResize
        || TextUtils.isEmpty(url)
        || url.split("/").length < 6
        || !url.split("/")[5].contains("V550")) {
      fadeInImage(context, iv, url, placeholderResId, isFitCenter);
      return;
    }
    fadeInImage(context, iv, url.replaceFirst("V550", "R400X300"), placeholderResId, isFitCenter);
  }

  public void fadeInImage(Context context, final ImageView iv, final String url,
      final boolean isFitCenter, final boolean shouldResize) {
    fadeInImage(context, iv, url, DEFAULT_PLACEHOLDER, isFitCenter, shouldResize);
  }

  public void fadeInRoundedImage(Context context, final ImageView iv,
      @DrawableRes int placeHolderResId, @DimenRes int sizeId, final boolean isBordered) {
    getPicasso(context).load(placeHolderResId)
        .transform(new RoundedTransformationBuilder().borderColor(
            ContextCompat.getColorStateList(context, isBordered ?
                R.color.background :
                android.R.color.transparent)).borderWidthDp(isBordered ? 1 : 0).oval(true).build())
        .resizeDimen(sizeId, sizeId)
        .centerCrop()
        .into(iv);
  }

  public void fadeInRoundedImage(Context context, final ImageView iv, final String url,
      int placeHolderResId, @DimenRes int sizeId, final boolean isBordered) {
    // The placeholder is shown as an oval first, then the URL overload replaces it; an empty URL
    // returns early and the placeholder stays.
    getPicasso(context).load(placeHolderResId)
        .transform(new RoundedTransformationBuilder().borderColor(
            ContextCompat.getColorStateList(context, isBordered ?
                R.color.background :
                android.R.color.transparent)).borderWidthDp(isBordered ? 1 : 0).oval(true).build())
        .resizeDimen(sizeId, sizeId)
        .centerCrop()
        .into(iv);
    fadeInRoundedImage(context, iv, url, sizeId, isBordered);
  }

  public void fadeInRoundedImage(Context context, final ImageView iv, final String url,
      @DimenRes int sizeId, final boolean isBordered) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // When bordered, the border is 1 dp in the background colour; otherwise it is 0 dp and
    // transparent. The image is resized square to sizeId and center-cropped.
    create(context, url).transform(new RoundedTransformationBuilder().borderColor(
        ContextCompat.getColorStateList(context,
            isBordered ? R.color.background : android.R.color.transparent))
        .borderWidthDp(isBordered ? 1 : 0)
        .oval(true)
        .build())
        .resizeDimen(sizeId, sizeId)
        .centerCrop()
        .into(iv);
  }

  public void loadBitmap(Context context, String url, final BitmapLoadCallbacks callback) {
    // An empty URL calls back with null at once instead of starting a load.
    if (TextUtils.isEmpty(url)) {
      callback.onBitmapLoaded(null);
      return;
    }
    final Target target = new Target() {
      @Override
      public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Both outcomes remove the target from the set and report through the same callback, with
        // null on failure.
        PENDING_TARGETS.remove(this);
        callback.onBitmapLoaded(bitmap);
      }

      @Override
      public void onBitmapFailed(Drawable errorDrawable) {
        PENDING_TARGETS.remove(this);
        callback.onBitmapLoaded(null);
      }

      @Override
      public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Nothing to do here
      }
    };
    PENDING_TARGETS.add(target);
    create(context, url).into(target);
  }

  @Override
  String getUserAgent(Context context) {
    // Formats the user_agent string resource with a fixed argument; the base class uses it for its
    // interceptor and its failure messages.
    return context.getString(R.string.user_agent, "21.09.50");
  }

  @Override
  void onErrorHandler(String errorMsg) {
    // Each message from the base Picasso listener is recorded as a non-fatal exception.
    FirebaseCrashlytics.getInstance().recordException(new Exception(errorMsg));
  }

  public interface AnimationCallbacks {
    void onStart();

    void onEnd();
  }

  public interface BitmapLoadCallbacks {
    void onBitmapLoaded(Bitmap bitmap);
  }
}
