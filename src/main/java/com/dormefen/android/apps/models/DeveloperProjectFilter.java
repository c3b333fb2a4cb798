/*
 * Pairs a name with a code for one developer project filter and moves the pair through an Android
 * Parcel; the parcel constructor reads the name and then the code, the same order writeToParcel
 * writes them.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;

public class DeveloperProjectFilter implements IDeveloperProjectFilter {
    private String name;
    private String code;

    public DeveloperProjectFilter(Parcel parcel) {
        name = parcel.readString();
        code = parcel.readString();
    }

    /**
     * Either value may be null, and the getters return both unchanged.
     */
    public DeveloperProjectFilter(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getFilterName() {
        return name;
    }

    @Override
    public String getFilterCode() {
        return code;
    }

    /**
     * Parcel readers rebuild filters through this creator, so its constructor must keep the
     * name-then-code order.
     */
    public static final Creator<DeveloperProjectFilter> CREATOR = new Creator<DeveloperProjectFilter>() {
        @Override
        public DeveloperProjectFilter createFromParcel(Parcel parcel) {
            return new DeveloperProjectFilter(parcel);
        }

        @Override
        public DeveloperProjectFilter[] newArray(int size) {
            return new DeveloperProjectFilter[size];
        }
    };
}
