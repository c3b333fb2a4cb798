/*
 * Holds a district's key, value and optional list of areas, and serializes them into a Parcel. The
 * areas are written as a presence flag, then a count, then each MalaysiaArea through its own
 * writeToParcel. The Parcel constructor reads the same sequence and rebuilds each area through
 * MalaysiaArea.CREATOR.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

data class MalaysiaDistrict(
    val key: String,
    val value: String,
    val areas: List<MalaysiaArea>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MalaysiaDistrict> {
            override fun createFromParcel(source: Parcel): MalaysiaDistrict {
                return MalaysiaDistrict(source)
            }
            override fun newArray(size: Int): Array<MalaysiaDistrict?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * key and value must be non-null in the Parcel, or the !! throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        kotlin.run {
            val resultList: List<MalaysiaArea>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = mutableListOf<MalaysiaArea>()
                    val size: Int = parcel.readInt()
                    for (i in 0 until size) {
                        list.add(MalaysiaArea.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            resultList
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
        out.writeInt(if (areas == null) 0 else 1)
        if (areas !== null) {
            out.writeInt(areas.size)
            for (item in areas) {
                item.writeToParcel(out, flags)
            }
        }
    }

}
