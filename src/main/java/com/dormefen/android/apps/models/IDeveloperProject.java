/*
 * Parcelable summary of a developer project for lists, with title, address, country, price line,
 * developer logo, cover image and media gallery.
 */
package com.dormefen.android.apps.models;

import android.os.Parcelable;

public interface IDeveloperProject extends Parcelable, ImageProvider {
    String getId();
    String getTitle();
    String getDisplayedAddress();
    String getCountryCode();
    String getPriceLine();
    String getDeveloperDisplayLogo();
    IMediaContent getCoverImage();
}
