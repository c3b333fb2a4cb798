/*
 * Describes one media item, with an optional id, a media type, a URL, an optional thumb and
 * caption, and two flags, and parcels it. The id gets a presence flag, the type travels as its
 * enum name, and both booleans travel as the ints 1 or 0. The Parcel constructor reads these back
 * in the same order.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

data class Media(

    val id: Long?,

    val mediaClass: Listing.MediaType,

    val url: String,

    val thumb: String? = null,

    val caption: String? = null,

    val isFile: Boolean = false,

    private val isUnitTypeMedia: Boolean = false

): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Media> {

            override fun createFromParcel(source: Parcel): Media {
                return Media(source)
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }

        }
    }

    private constructor(parcel: Parcel) : this(
        kotlin.run {
            // presence flag precedes the optional value
            if (parcel.readInt() == 0) {
                null
            } else parcel.readLong()
        },
        Listing.MediaType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
        )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(if (id == null) 0 else 1)
        if (id !== null) {
            out.writeLong(id)
        }
        out.writeString(mediaClass.name)
        out.writeString(url)
        out.writeString(thumb)
        out.writeString(caption)
        out.writeInt(if (isFile) 1 else 0)
        out.writeInt(if (isUnitTypeMedia) 1 else 0)
    }

}
