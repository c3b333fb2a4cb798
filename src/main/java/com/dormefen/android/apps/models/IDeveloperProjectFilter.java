/*
 * Parcelable filter option that pairs a display name with a filter code.
 */
package com.dormefen.android.apps.models;

import android.os.Parcelable;

public interface IDeveloperProjectFilter extends Parcelable {
    String getFilterName();

    String getFilterCode();
}
