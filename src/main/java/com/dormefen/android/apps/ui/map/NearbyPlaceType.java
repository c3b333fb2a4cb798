/*
 * Parcelable value holding a category's title, icon resource and map marker resource, passed
 * through fragment arguments to NearbyPlaceListFragment. The parcel constructor reads the fields
 * in the same order writeToParcel writes them: title, icon, marker.
 */
package com.dormefen.android.apps.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

public class NearbyPlaceType implements Parcelable {
    private final String mTitle;
    private final int mIcon;
    private final int mMarker;

    /**
     * Package-private, so instances are built only within this package.
     */
    NearbyPlaceType(String title, int icon, int marker) {

        mTitle = title;
        mIcon = icon;
        mMarker = marker;
    }

    private NearbyPlaceType(Parcel in) {
        mTitle = in.readString();
        mIcon = in.readInt();
        mMarker = in.readInt();
    }

    public static final Creator<NearbyPlaceType> CREATOR = new Creator<NearbyPlaceType>() {
        @Override
        public NearbyPlaceType createFromParcel(Parcel in) {
            return new NearbyPlaceType(in);
        }

        @Override
        public NearbyPlaceType[] newArray(int size) {
            return new NearbyPlaceType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any change to this order needs the same change in the parcel constructor.
        parcel.writeString(mTitle);
        parcel.writeInt(mIcon);
        parcel.writeInt(mMarker);
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getMarker() {
        return mMarker;
    }
}
