/*
 * Holds one price as strings (currency, display text, and min and max bounds) and makes it
 * Parcelable. writeToParcel flattens the seven fields, and CREATOR rebuilds them through the
 * private Parcel constructor, so both must keep the same field order.
 */
package com.dormefen.android.apps.models

import android.os.Parcel
import android.os.Parcelable

data class PriceDetail(
    val currency: String?,
    val value: String,
    val pretty: String,
    val priceMin: String,
    val priceMinValue: String,
    val priceMax: String,
    val priceMaxValue: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(currency)
        writeString(value)
        writeString(pretty)
        writeString(priceMin)
        writeString(priceMinValue)
        writeString(priceMax)
        writeString(priceMaxValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceDetail> {
            override fun createFromParcel(source: Parcel) = PriceDetail(source)
            override fun newArray(size: Int) = arrayOfNulls<PriceDetail>(size)
        }
    }

    /**
     * Reads the fields back in write order. Only currency may be null; a null in any other field
     * throws at its !!.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)
}
