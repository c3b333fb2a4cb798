/*
 * A place near a map location that can be drawn as a map marker and passed between components as a
 * Parcelable. Its identity (getId, equals and hashCode) depends only on coordinates and name, so
 * two places that differ only in types or walking figures count as equal. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, including the Int presence marker
 * before each nullable walking value.
 */
package com.dormefen.android.apps.models

import android.os.Parcel
import android.os.Parcelable

data class NearbyPlace @JvmOverloads constructor(
    private val lat: Double,
    private val lng: Double,
    val name: String,
    val types: Array<String>?,
    var walkingDistance: Int? = null,
    var walkingTime: Int? = null
) : IMapMarker, Parcelable {

    override fun getLatitude(): Double = lat

    override fun getLongitude(): Double = lng

    /**
     * The id is the coordinates joined by a comma, so two places at the same point share an id
     * even if their names differ.
     */
    override fun getId(): String = "$lat,$lng"

    override fun getMarkerTitle(): String = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lng)
        out.writeString(name)
        out.writeStringArray(types)
        // Each nullable Int is written as 0 for null, or as 1 followed by the value, which is the
        // order createFromParcel reads back.
        if (walkingDistance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(walkingDistance!!)
        }
        if (walkingTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(walkingTime!!)
        }
    }

    /**
     * Combines the bit patterns of lat and lng with the name hash using the 17 and 37 multiplier
     * scheme; types and walking data are left out, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = 17
        val latBits = java.lang.Double.doubleToLongBits(lat)
        result = 37 * result + latBits.hashCode()
        val lngBits = java.lang.Double.doubleToLongBits(lng)
        result = 37 * result + lngBits.hashCode()
        result = 37 * result + name.hashCode()

        return result
    }

    /**
     * Compares latitude and longitude through the getters, which return lat and lng, and then the
     * name.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is NearbyPlace) {
            return false
        }

        val that = other as NearbyPlace?

        return this.latitude == that!!.latitude && this.longitude == that.longitude && this.name == that.name
    }

    /**
     * A nearby place is never marked as a favourite.
     */
    override fun isFavourite(): Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearbyPlace> = object : Parcelable.Creator<NearbyPlace> {
            // createStringArray returns null for an array written as null, matching the nullable
            // types field.
            override fun createFromParcel(parcel: Parcel): NearbyPlace {
                return NearbyPlace(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.createStringArray(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NearbyPlace?> {
                return arrayOfNulls(size)
            }
        }
    }

}
