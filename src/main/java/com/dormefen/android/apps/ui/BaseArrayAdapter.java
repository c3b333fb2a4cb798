/*
 * ArrayAdapter subclass whose addItems overloads add data only when it is non-null and non-empty.
 * Otherwise they still call notifyDataSetChanged, so attached views refresh either way.
 */
package com.dormefen.android.apps.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * ArrayAdapter wrapper; add null pointer checks as well as generics
 */
public abstract class BaseArrayAdapter <T> extends ArrayAdapter<T> {

    public BaseArrayAdapter(final Context activity, final int viewLayoutResource) {
        super(activity, viewLayoutResource);
    }

    public BaseArrayAdapter(
        final Context activity, final int viewLayoutResource, final int viewResource) {
        super(activity, viewLayoutResource, viewResource);
    }

    public void addItems(final List<T> data) {
        if (data != null && data.size() != 0) {
            addAll(data);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Calling the varargs form with no arguments passes an empty array, which takes the
     * notify-only branch.
     */
    public void addItems(final T... data) {
        if (data != null && data.length != 0) {
            addAll(data);
        } else {
            notifyDataSetChanged();
        }
    }
}
