/*
 * Holds one page of overseas-project results with total item and page counts for Paginateable list
 * pagination, and moves them across a Parcel as two ints followed by a typed array.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Overseas implements Paginateable<OverseasProject>, Parcelable {

    public static final Creator<Overseas> CREATOR = new Creator<Overseas>() {
        @Override
        public Overseas createFromParcel(Parcel parcel) {
            return new Overseas(parcel);
        }

        @Override
        public Overseas[] newArray(int size) {
            return new Overseas[size];
        }
    };

    private int totalItems;

    private int totalPages;

    private OverseasProject[] listings;

    /**
     * Read order must mirror writeToParcel; the array is rebuilt with OverseasProject.CREATOR, so
     * every element comes back as an OverseasProject.
     */
    Overseas(Parcel src) {
        totalItems = src.readInt();
        totalPages = src.readInt();

        listings = src.createTypedArray(OverseasProject.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalItems);
        dest.writeInt(totalPages);

        dest.writeTypedArray(listings, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getTotalItems() {
        return totalItems;
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public OverseasProject[] getCurrentItems() {
        return listings;
    }

    /**
     * Stores the array reference as given; getCurrentItems hands back that same array.
     */
    public Overseas(int totalItems, int totalPages, OverseasProject[] listings) {
        this.totalItems = totalItems;
        this.totalPages = totalPages;

        this.listings = listings;
    }
}
