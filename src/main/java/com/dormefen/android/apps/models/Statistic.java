/*
 * Parcelable wrapper around one Stat for the transaction psf figure. The Stat is nested with
 * writeParcelable and read back with readParcelable, so it travels inside the outer parcel.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Statistic implements Parcelable {
    private Stat transactionPsf;

    public Statistic(Parcel parcel) {
        // Stat's class loader lets the parcel resolve the nested class name written by
        // writeParcelable. A null written value reads back as null.
        transactionPsf = parcel.readParcelable(Stat.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records the class name before the object's own fields, which is what the
        // read above needs.
        parcel.writeParcelable(transactionPsf, PARCELABLE_WRITE_RETURN_VALUE);
    }

    public Stat getTransactionPsf() {
        return transactionPsf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Statistic> CREATOR = new Creator<Statistic>() {
        @Override
        public Statistic createFromParcel(Parcel parcel) {
            return new Statistic(parcel);
        }

        @Override
        public Statistic[] newArray(int i) {
            return new Statistic[i];
        }
    };
}
