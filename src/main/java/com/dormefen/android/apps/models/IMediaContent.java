package com.dormefen.android.apps.models;

import android.os.Parcelable;

/**
 * Parcelable media item whose content string is read according to its type: image, video or tour.
 */
public interface IMediaContent extends Parcelable {
    enum Type {
        IMAGE,
        VIDEO,
        TOUR
    }

    Type getType();
    String getContent();
    String getCaption();
}
