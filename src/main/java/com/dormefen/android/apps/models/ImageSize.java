/*
 * Parcelable image variant that holds a URL and a size code, read from and written to a Parcel in
 * the same two-field order.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageSize implements Parcelable {
    /**
     * The Parcelable contract requires this; the Parcel constructor is the only way an instance is
     * created here.
     */
    public final static Parcelable.Creator<ImageSize> CREATOR = new Parcelable.Creator<ImageSize>() {
        @Override
        public ImageSize createFromParcel(Parcel source) {
            return new ImageSize(source);
        }

        @Override
        public ImageSize[] newArray(int size) {
            return new ImageSize[size];
        }
    };
    private String url;
    private String sizeCode;

    /**
     * Must read url and then sizeCode, to match writeToParcel; any other order swaps the two
     * values.
     */
    public ImageSize(Parcel parcel) {
        url = parcel.readString();
        sizeCode = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(sizeCode);
    }

    public String getUrl() {
        return url;
    }

    public String getSizeCode() {
        return sizeCode;
    }
}
