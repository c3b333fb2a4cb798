/*
 * Carries the last-18-months Statistic through a Parcel as a single nested Parcelable.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A property's transaction statistics; the last 18 months' block may be null.
 */
public class Statistics implements Parcelable {

    public static final Creator<Statistics> CREATOR = new Creator<Statistics>() {
        @Override
        public Statistics createFromParcel(Parcel source) {
            return new Statistics(source);
        }

        @Override
        public Statistics[] newArray(int size) {
            return new Statistics[size];
        }
    };

    private Statistic last18months;

    protected Statistics(Parcel in) {
        // Statistic's own class loader is passed so the nested object's class can be found when
        // unparcelling. A null written by writeParcelable reads back as null.
        last18months = in.readParcelable(Statistic.class.getClassLoader());
    }

    public Statistic getLast18months() {
        return last18months;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay the only value written, to match the single read in the constructor.
        dest.writeParcelable(last18months, flags);
    }
}
