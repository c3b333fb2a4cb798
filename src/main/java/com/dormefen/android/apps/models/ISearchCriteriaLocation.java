package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcelable;

/**
 * Parcelable search location with a label and a type text that is resolved through a Context.
 */
public interface ISearchCriteriaLocation extends Parcelable {
    String getType(Context context);
    String getLabel();
}
