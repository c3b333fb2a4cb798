/*
 * Parcelable holder for a single average value kept as a string, which is written and read as one
 * string so it can travel in a parcel.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Stat implements Parcelable {
    private String avg;

    /**
     * This is the only constructor, so instances here come from a parcel.
     */
    public Stat(Parcel parcel) {
        avg = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(avg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stat> CREATOR = new Creator<Stat>() {
        @Override
        public Stat createFromParcel(Parcel parcel) {
            return new Stat(parcel);
        }

        @Override
        public Stat[] newArray(int i) {
            return new Stat[i];
        }
    };

    public String getAvg() {
        return avg;
    }
}
