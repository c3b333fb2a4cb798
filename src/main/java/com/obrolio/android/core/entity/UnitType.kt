/*
 * Holds one unit type of a listing and lets it pass through an Android Parcel. writeToParcel
 * writes each field in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order. Any field that is added, removed or reordered must therefore change both methods
 * together. The nullable price type is sent as an int flag followed by the enum name.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

data class UnitType(
    val id: Long,
    val unitTypeId: Long,
    val localizedHeadline: String,
    val priceType: Listing.PriceType?,
    val priceTypeText: String?,
    val minPrice: String?,
    val maxPrice: String?,
    val bedroom: Int,
    val bathroom: Int,
    val minFloorArea: String?,
    val maxFloorArea: String?,
    val minPricePerArea: String?,
    val maxPricePerArea: String?,
    val amenities: List<String>,
    val name: String?,
    private val propertyTypeCode: String?,
    val propertyTypeText: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(unitTypeId)
        out.writeString(localizedHeadline)

        // Flag 0 means no price type, and no name follows it. Flag 1 is followed by the constant's
        // name, which the reader passes to valueOf.
        if (priceType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(priceType.name)
        }
        out.writeString(priceTypeText)
        out.writeString(minPrice)
        out.writeString(maxPrice)
        out.writeInt(bedroom)
        out.writeInt(bathroom)
        out.writeString(minFloorArea)
        out.writeString(maxFloorArea)
        out.writeString(minPricePerArea)
        out.writeString(maxPricePerArea)
        out.writeStringList(amenities)
        out.writeString(name)
        out.writeString(propertyTypeCode)
        out.writeString(propertyTypeText)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UnitType> {

            override fun createFromParcel(parcel: Parcel): UnitType {
                // Arguments are read in constructor order, matching the writes above. The headline
                // and amenities are asserted non-null, so a parcel holding null for either throws
                // here.
                return UnitType(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null
                    else Listing.PriceType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UnitType?> {
                return arrayOfNulls(size)
            }
        }

    }

}
