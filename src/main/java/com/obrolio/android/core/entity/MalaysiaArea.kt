/*
 * A key and value pair that Android can pass in a Parcel; its hand-written parceling writes the
 * key, then the value.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

data class MalaysiaArea(
    val key: String,
    val value: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MalaysiaArea> {
            override fun createFromParcel(source: Parcel): MalaysiaArea {
                // Reads in the order writeToParcel wrote, key then value; a null string read here
                // throws.
                return MalaysiaArea(source.readString()!!, source.readString()!!)
            }
            override fun newArray(size: Int): Array<MalaysiaArea?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }
}
