package com.dormefen.android.apps.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.eldelor.android.R;
import com.obrolio.android.network.interceptor.UserAgentInterceptor;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Holds one lazily built Picasso per instance. Subclasses supply the user agent and the error
 * reporting.
 */
public abstract class BaseAnimUtils {

  private static final String CACHE_DIR_PICASSO = "picasso";

  private Picasso picasso;

  /**
   * Fade in image by loading a placeholder image initially and replacing with the result after
   * loading.
   *
   * A placeholder set as background is cleared once loading succeeds.
   *
   * @param context context
   * @param iv container
   * @param url resource url
   * @param placeholderResId placeholder resource id, default to none
   * @param isFitCenter fit and center-crop the image
   */
  public void fadeInImage(Context context, final ImageView iv, final String url,
      @DrawableRes final int placeholderResId, final boolean isFitCenter) {

    // The placeholder is set as background only when none is set yet. Only in that case is it
    // cleared on success, so a background the caller set stays.
    final boolean shouldSetPlaceHolder = placeholderResId != 0 && iv.getBackground() == null;
    if (shouldSetPlaceHolder) {
      iv.setBackgroundResource(placeholderResId);
    }
    // A content description is given only when there is no image URL; otherwise it is cleared.
    iv.setContentDescription(TextUtils.isEmpty(url) ?
        context.getString(R.string.no_image_content_description) :
        null);
    if (TextUtils.isEmpty(url)) {
      return;
    }
    final RequestCreator creator = create(context, url);
    if (isFitCenter) {
      creator.fit().centerCrop();
    }
    creator.into(iv, new Callback() {
      @Override
      public void onSuccess() {
        if (shouldSetPlaceHolder) {
          iv.setBackgroundResource(0);
        }
      }

      @Override
      public void onError() {
        // Do nothing
      }
    });
  }

  public void fadeInImage(Context context, final ImageView iv, final String url, final boolean isFitCenter) {
    fadeInImage(context, iv, url, 0, isFitCenter);
  }

  /**
   * Fade in image by loading a placeholder image initially and replacing with the result after
   * loading.
   *
   * @param context context
   * @param iv container
   * @param url resource url
   * @param placeholderResId placeholder resource id defaults to none
   * @param backgroundResId background resource id defaults to none
   * @param isFitCenter fit and center-crop the image
   */
  public void fadeInImage(Context context, final ImageView iv, final String url,
      @DrawableRes final int placeholderResId, @DrawableRes final int backgroundResId,
      final boolean isFitCenter) {

    // A value of 0 leaves the current background untouched.
    if (backgroundResId != 0) {
      iv.setBackgroundResource(backgroundResId);
    }
    iv.setContentDescription(TextUtils.isEmpty(url) ?
        context.getString(R.string.no_image_content_description) :
        null);
    // Resource 0 clears the image. On success the loaded image replaces this placeholder.
    iv.setImageResource(placeholderResId);
    if (TextUtils.isEmpty(url)) {
      return;
    }
    final RequestCreator creator = create(context, url);
    if (isFitCenter) {
      creator.fit().centerCrop();
    }
    creator.into(iv, new Callback() {
      @Override
      public void onSuccess() {
        // Do nothing.
      }

      @Override
      public void onError() {
        // Do nothing.
      }
    });
  }

  Picasso getPicasso(Context context) {
    if (picasso == null) {
      // Built once, on first use. The disk cache holds 50 * 1024 * 1024 = 52,428,800 bytes in the
      // "picasso" folder of the application cache directory.
      picasso = new Picasso.Builder(context).loggingEnabled(false)
          .downloader(new OkHttp3Downloader(new OkHttpClient.Builder().cache(
              new Cache(new File(context.getApplicationContext().getCacheDir(), CACHE_DIR_PICASSO),
                  50 * 1024 * 1024)).dns(new DnsSelector()).addInterceptor(new UserAgentInterceptor(getUserAgent(context))).build()))
          .listener((picasso, uri, exception) -> {
            // Every failed load is reported with its URL and user agent. A second report adds the
            // exception message when there is one.
            onErrorHandler("Failure url: " + uri.toString() + " " + getUserAgent(context));
            if (exception != null && exception.getMessage() != null) {
              onErrorHandler(uri.toString() + " " + exception.getMessage());
              exception.printStackTrace();
            }
          })
          .build();
    }
    return picasso;
  }

  RequestCreator create(Context context, String url) {
    RequestCreator creator = getPicasso(context).load(url);
    // Without a network, requests are served from the cache only instead of trying the network.
    if (!NetworkUtil.isNetworkAvailable(context)) {
      creator.networkPolicy(NetworkPolicy.OFFLINE);
    }
    return creator;
  }

  abstract String getUserAgent(Context context);

  abstract void onErrorHandler(String errorMsg);

  /**
   * Does nothing when no request has ever been made.
   */
  public void shutdown() {
    if (picasso != null) {
      picasso.shutdown();
    }
  }
}
