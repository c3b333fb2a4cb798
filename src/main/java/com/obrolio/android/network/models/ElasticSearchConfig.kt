/*
 * Wraps an optional search request string so it can be passed between components as a Parcelable.
 */
package com.obrolio.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class ElasticSearchConfig(
    val request: String? = null
) : Parcelable {

    /**
     * Writes only the request string, which createFromParcel reads back in the same order.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(request)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ElasticSearchConfig> {
        override fun createFromParcel(parcel: Parcel): ElasticSearchConfig {
            return ElasticSearchConfig(parcel.readString())
        }

        override fun newArray(size: Int): Array<ElasticSearchConfig?> {
            return arrayOfNulls(size)
        }
    }
}
