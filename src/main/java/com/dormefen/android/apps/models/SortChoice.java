/*
 * Holds one sort key and sort order pair, passed between components as a Parcelable. The three
 * public factories pick a set of three string-array resources for search (sale or rent), saved
 * properties and new projects. Each hands that set to generate, which returns the display
 * descriptions together with a choice array of the same length. Parceling writes the sort key and
 * then the order, and the Parcel constructor reads them back in that same order.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.dormefen.android.apps.R;

public class SortChoice implements Parcelable {

    public static final Creator<SortChoice> CREATOR = new Creator<SortChoice>() {
        @Override
        public SortChoice createFromParcel(Parcel source) {
            return new SortChoice(source);
        }

        @Override
        public SortChoice[] newArray(int size) {
            return new SortChoice[size];
        }
    };
    private final String mSort;
    private final String mOrder;

    /**
     * Private, so new instances come only from generate or from a parcel.
     */
    private SortChoice(String sort, String order) {
        mSort = sort;
        mOrder = order;
    }

    public String getSortKey() {
        return mSort;
    }

    public String getSortOrder() {
        return mOrder;
    }

    public static Pair<String[], SortChoice[]> generateSearch(Context context, boolean isForSale) {
        if (isForSale) {
            return generate(context, R.array.search_sale_sort_values, R.array.search_sale_order_values,
                    R.array.search_sale_sort_options);
        } else {
            return generate(context, R.array.search_rent_sort_values, R.array.search_rent_order_values,
                    R.array.search_rent_sort_options);
        }
    }

    public static Pair<String[], SortChoice[]> generateSavedProperties(Context context) {
        return generate(context, R.array.saved_properties_sort_values,
                R.array.saved_properties_order_values, R.array.saved_properties_sort_options);
    }

    public static Pair<String[], SortChoice[]> generateNewProject(Context context) {
        return generate(context, R.array.new_project_sale_sort_values,
                R.array.new_project_sale_order_values, R.array.new_project_sale_sort_options);
    }

    private static Pair<String[], SortChoice[]> generate(Context context, int sortRes, int orderRes, int descriptionRes) {
        String[] sort = context.getResources().getStringArray(sortRes);
        String[] order = context.getResources().getStringArray(orderRes);
        String[] description = context.getResources().getStringArray(descriptionRes);

        // The three arrays are matched by index, so any difference in length throws instead of
        // pairing the wrong entries.
        if (sort.length != order.length || sort.length != description.length) {
            throw new IllegalArgumentException("Expect same number of sort, order and description");
        }

        int len = sort.length;
        SortChoice[] choices = new SortChoice[len];
        for (int i = 0; i < len; i++) {
            // An empty or null sort value leaves a null gap in the array while its description is
            // still returned. For example, sort {"", "price"} gives choices {null,
            // SortChoice("price", order[1])}, so callers must null-check each choice.
            if (!TextUtils.isEmpty(sort[i])) {
                choices[i] = new SortChoice(sort[i], order[i]);
            }
        }

        // The first array holds the descriptions and the second holds the choices, and both have
        // the same length.
        return Pair.create(description, choices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor below.
        dest.writeString(mSort);
        dest.writeString(mOrder);
    }

    protected SortChoice(Parcel in) {
        mSort = in.readString();
        mOrder = in.readString();
    }
}
