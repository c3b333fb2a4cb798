/*
 * Holds an area and its price per area, each with a preformatted display string, and flattens them
 * into an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order and format. Nullable numbers travel behind an int presence flag, while nullable
 * strings go through writeString and readString directly.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

data class Size(
        val area: Long? = null,
        val prettyArea: String? = null,
        private val pricePerArea: Double? = null,
        val prettyPricePerArea: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag means null and no number follows, so area = null writes only 0. A 1 flag means
        // the long follows, so area = 120 writes 1 and then 120.
        if (area == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(area)
        }
        out.writeString(prettyArea)
        // This uses the same presence flag scheme as area; the reader needs it to know whether a
        // double follows.
        if (pricePerArea == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(pricePerArea)
        }
        out.writeString(prettyPricePerArea)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Size> = object : Parcelable.Creator<Size> {
            // The arguments read in the exact order writeToParcel wrote them. If a flag is 0, the
            // matching readLong or readDouble is skipped so later fields do not shift.
            override fun createFromParcel(parcel: Parcel) = Size(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<Size?> = arrayOfNulls(size)
        }
    }
}
