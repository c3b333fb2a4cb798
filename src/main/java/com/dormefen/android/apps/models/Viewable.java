/*
 * Abstract Parcelable base that tracks whether an item has been viewed and requires each subclass
 * to supply an id. The flag is parceled as the int 1 or 0.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Viewable implements Parcelable {

    private boolean isViewed;

    /**
     * The flag is the first value that writeToParcel writes, so a subclass must call this
     * constructor before reading its own fields. It must also call super.writeToParcel first so
     * the order matches.
     */
    protected Viewable(Parcel source) {
        isViewed = source.readInt() == 1;
    }

    /**
     * Package-private, so only subclasses in this package can create fresh instances, and they
     * start with the flag false.
     */
    Viewable() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isViewed ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract String getViewableId();

    public void setViewed(boolean viewed) {
        isViewed = viewed;
    }

    public boolean isViewed() {
        return isViewed;
    }
}
