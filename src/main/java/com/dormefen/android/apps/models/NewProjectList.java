/*
 * Holds one page of new-project results with the overall item and page totals, and carries them
 * across a Parcel; the listings array is stored and returned as given, so callers share it.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NewProjectList implements Paginateable<NewProject>, Parcelable {

    public static final Creator<NewProjectList> CREATOR = new Creator<NewProjectList>() {
        @Override
        public NewProjectList createFromParcel(Parcel source) {
            return new NewProjectList(source);
        }

        @Override
        public NewProjectList[] newArray(int size) {
            return new NewProjectList[size];
        }
    };

    private int totalItems;

    private int totalPages;

    private NewProject[] listings;

    /**
     * Reads fields in the exact order writeToParcel writes them: totalItems, totalPages, then the
     * typed NewProject array; changing one side alone breaks unparcelling.
     */
    NewProjectList(Parcel source) {
        totalItems = source.readInt();
        totalPages = source.readInt();
        listings = source.createTypedArray(NewProject.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalItems);
        dest.writeInt(totalPages);
        dest.writeTypedArray(listings, 1);
    }

    @Override
    public NewProject[] getCurrentItems() {
        return listings;
    }
    @Override
    public int getTotalItems() {
        return totalItems;
    }
    @Override
    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Totals are taken as given and are not checked against the array length.
     */
    public NewProjectList(int totalItems, int totalPages, NewProject[] listings) {
        this.totalItems = totalItems;
        this.totalPages = totalPages;

        this.listings = listings;
    }
}
