/*
 * Wraps one optional request string so it can pass through an Android Parcel and be compared by
 * value. A null request is allowed everywhere: it hashes to 0 and is written and read back as
 * null.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

class ElasticSearchConfig(
    val request: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElasticSearchConfig) return false

        if (request != other.request) return false

        return true
    }

    override fun hashCode(): Int {
        return request?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ElasticSearchConfig(request=$request)"
    }

    /**
     * Writes only the request string. createFromParcel reads exactly one string back in the same
     * order, so adding a field means changing both sides together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(request)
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
