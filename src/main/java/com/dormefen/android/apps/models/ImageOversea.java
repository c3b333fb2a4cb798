/*
 * Parcelable pair of logo strings, a sales logo and a developer logo. It can only be built from a
 * Parcel and is written back in the same order. NewProject.Mapper prefers the sales logo and falls
 * back to the developer logo.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageOversea implements Parcelable {

    /**
     * The Parcelable contract requires this; it rebuilds an instance through the Parcel
     * constructor.
     */
    public final static Parcelable.Creator<ImageOversea> CREATOR = new Parcelable.Creator<ImageOversea>() {
        @Override
        public ImageOversea createFromParcel(Parcel source) {
            return new ImageOversea(source);
        }

        @Override
        public ImageOversea[] newArray(int size) {
            return new ImageOversea[size];
        }
    };
    private String salesLogo;
    private String developerLogo;

    /**
     * Reads salesLogo and then developerLogo, the order writeToParcel writes them; changing the
     * order on only one side would swap the two logos.
     */
    public ImageOversea(Parcel parcel) {
        salesLogo = parcel.readString();
        developerLogo = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(salesLogo);
        dest.writeString(developerLogo);
    }

    public String getSalesLogo() {
        return salesLogo;
    }

    public String getDeveloperLogo() {
        return developerLogo;
    }
}
