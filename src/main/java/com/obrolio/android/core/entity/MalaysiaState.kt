/*
 * Holds a state's key, value and districts, and serializes the whole tree into a Parcel, nesting
 * each district's own parceling inside the state's. Unlike a district's areas, districts is
 * non-null, so it is written as a bare count with no presence flag.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

data class MalaysiaState(
    val key: String,
    val value: String,
    val districts: List<MalaysiaDistrict>

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MalaysiaState> {
            override fun createFromParcel(source: Parcel): MalaysiaState {
                return MalaysiaState(source)
            }
            override fun newArray(size: Int): Array<MalaysiaState?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        kotlin.run {
            // Reads the count written by writeToParcel, then one district per step. Each district
            // consumes its own key, value and areas before the next one begins.
            val size: Int = parcel.readInt()
            val list = mutableListOf<MalaysiaDistrict>()
            for (i in 0 until size) {
                list.add(MalaysiaDistrict.CREATOR.createFromParcel(parcel))
            }
            list
        }

    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
        out.writeInt(districts.size)
        for (item in districts) {
            item.writeToParcel(out, flags)
        }
    }

}
