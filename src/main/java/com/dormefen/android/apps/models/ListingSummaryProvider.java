/*
 * Parcelable minimum needed to identify a listing: its id and its listing type code.
 */
package com.dormefen.android.apps.models;

import android.os.Parcelable;

public interface ListingSummaryProvider extends Parcelable {
    String getListingTypeCode();
    String getId();
}
