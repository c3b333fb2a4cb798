/*
 * Represents a line with its stations, copies itself across Android Parcels, and sorts lines by
 * how many of their stations are selected. writeToParcel and the private constructor must keep the
 * same field order. The station list is written as a count followed by each station's own parcel
 * data.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

data class MrtLine(val id: String, val name: String, val color: String, val stations: List<MrtStation>, private val sortOrder: Int): Parcelable ,Comparable<MrtLine> {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<MrtStation>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MrtStation.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(color)
            writeInt(stations.size)
            stations.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(sortOrder)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Lines with more selected stations come first; ties fall back to sortOrder
    override fun compareTo(other: MrtLine): Int = selectedCount.compareTo(other.selectedCount).let {
        when (it) {
            0 -> sortOrder.compareTo(other.sortOrder)
            else -> other.selectedCount.compareTo(selectedCount)
        }
    }

    /**
     * Recounted on every read, so the count and the sort order change whenever a station's
     * isSelected is toggled.
     */
    val selectedCount: Int
        get() = stations.sumBy { if (it.isSelected) 1 else 0 }


    companion object CREATOR : Parcelable.Creator<MrtLine> {
        override fun createFromParcel(parcel: Parcel): MrtLine = MrtLine(parcel)

        override fun newArray(size: Int): Array<MrtLine?> = arrayOfNulls(size)
    }
}
