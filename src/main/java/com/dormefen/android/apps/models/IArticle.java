/*
 * Describes an article that can pass through a Parcel, with its id, text, images, links and
 * category. getDate takes a Context, so the date string can depend on it.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcelable;

public interface IArticle extends Parcelable {
    int getId();
    String getHeadline();
    String getSummary();
    String getText();
    String getImageUrl();
    String getWebUrl();
    String getDate(Context context);
    String getCategoryCode();
    String getCategoryText();
    String getThumbnail();
}
