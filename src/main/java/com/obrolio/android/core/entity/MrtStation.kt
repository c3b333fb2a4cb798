/*
 * Describes one station with its selection flag and coordinates, and copies itself across Android
 * Parcels. writeToParcel and the private constructor share one field order. location is a
 * kotlin.Pair, imported explicitly because this package defines its own Pair.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable
import kotlin.Pair

/**
 * MRT station data
 */
data class MrtStation (
    val id: String,
    val poiId: String,
    val name: String,
    val lineId: String,
    val colors: List<String>,
    var isSelected: Boolean = false,
    val location: Pair<Double, Double> = Pair(0.0, 0.0)
) : Parcelable {

    /**
     * readSerializable returns an untyped value, so the cast of location to Pair<Double, Double>
     * is unchecked and the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readSerializable() as Pair<Double, Double>
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(poiId)
            writeString(name)
            writeString(lineId)
            writeStringList(colors)
            // The flag is stored as 1 or 0, and the constructor reads any nonzero int as true.
            writeInt(if (isSelected) 1 else 0)
            writeSerializable(location)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MrtStation> {
        override fun createFromParcel(parcel: Parcel): MrtStation {
            return MrtStation(parcel)
        }

        override fun newArray(size: Int): Array<MrtStation?> = arrayOfNulls(size)
    }
}
