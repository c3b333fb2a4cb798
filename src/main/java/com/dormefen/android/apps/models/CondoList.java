/*
 * Wraps an array of PropertyDetails so that the whole array can pass through an Android Parcel;
 * the parcel constructor and writeToParcel each handle one typed-array entry.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CondoList implements Parcelable {
    private PropertyDetails[] response;

    public CondoList(Parcel source) {
        // createTypedArray rebuilds each element with PropertyDetails.CREATOR, reading back what
        // writeTypedArray wrote.
        response = source.createTypedArray(PropertyDetails.CREATOR);
    }
    public static final Creator<CondoList> CREATOR = new Creator<CondoList>() {
        @Override
        public CondoList createFromParcel(Parcel source) {
            return new CondoList(source);
        }

        @Override
        public CondoList[] newArray(int size) {
            return new CondoList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(response, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }
    public PropertyDetails[] getResponse() {
        return response;
    }
}
