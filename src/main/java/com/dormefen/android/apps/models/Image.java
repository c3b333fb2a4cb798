/*
 * Wraps the array of ImageSize entries for one image so it can pass through a Parcel. The shown
 * constructor reads the array from a parcel, and writeToParcel writes it back in the same
 * typed-array form.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a property, in the sizes it is served in.
 */
public class Image implements Parcelable {

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    private ImageSize[] imageSizes;

    protected Image(Parcel in) {
        // Reads exactly what writeToParcel writes, so a null array comes back as null.
        imageSizes = in.createTypedArray(ImageSize.CREATOR);
    }

    public ImageSize[] getImageSizes() {
        return imageSizes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(imageSizes, flags);
    }
}
