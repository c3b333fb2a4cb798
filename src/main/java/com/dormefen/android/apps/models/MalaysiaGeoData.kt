/*
 * Holds a Malaysian listing location at three levels (state, district and a list of areas) and
 * turns it into a comma-joined label, a display type and lookup keys. It is Parcelable:
 * writeToParcel and the private Parcel constructor must agree on the field order. The area list is
 * preceded by a presence flag and a count, so a null list and an empty list stay distinct.
 */
package com.dormefen.android.apps.models

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.entity.MalaysiaArea
import com.obrolio.android.core.entity.MalaysiaDistrict
import com.obrolio.android.core.entity.MalaysiaState

/**
 * the geographical data (state/district/areas) of malaysia listing
 */
data class MalaysiaGeoData(
  val state : MalaysiaState?,
  val district: MalaysiaDistrict?,
  val areas: List<MalaysiaArea>?
) : Parcelable {

  /**
   * Joins from most to least specific. Areas A and B with district D and state S give "A, B, D,
   * S"; if every part is null the result is "".
   */
  val displayText: String
    get() {
      val builder = StringBuilder()

      // The separator goes in only when something has already been appended, so the label never
      // starts with ", ".
      areas?.forEach { area ->
        if (builder.isNotEmpty()) {
          builder.append(", ")
        }

        builder.append(area.value)
      }

      district?.let {
        if (builder.isNotEmpty()) {
          builder.append(", ")
        }

        builder.append(it.value)
      }

      state?.let {
        if (builder.isNotEmpty()) {
          builder.append(", ")
        }

        builder.append(it.value)
      }

      return builder.toString()
    }

  /**
   * A non-null areas list wins even when it is empty, and State is the fallback even when state
   * itself is null.
   */
  val displayType : String
    get() {
      return when {
        areas != null -> DISPLAY_TYPE_AREA
        district != null -> DISPLAY_TYPE_DISTRICT
        else -> DISPLAY_TYPE_STATE
      }
    }

  val stateKey
    get() = state?.key

  val districtKey
    get() = district?.key

  /**
   * Gives null rather than an empty array when areas is null.
   */
  val areaKeys
    get() = areas?.map { it.key }?.toTypedArray()

  private constructor(parcel: Parcel) : this(
    parcel.readParcelable<MalaysiaState>(MalaysiaGeoData::class.java.classLoader),
    parcel.readParcelable<MalaysiaDistrict>(MalaysiaGeoData::class.java.classLoader),
    when (parcel.readInt()) {
      // Flag 0 means writeToParcel had a null list; any other value is followed by the area count.
      0 -> null
      else -> mutableListOf<MalaysiaArea>().apply {
        repeat(parcel.readInt()) {
          add(parcel.readParcelable(MalaysiaGeoData::class.java.classLoader))
        }
      }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(state, flags)
    parcel.writeParcelable(district, flags)
    // Writes flag 1, then the size, then each area; a null list writes only flag 0.
    areas?.let {
      parcel.writeInt(1)
      parcel.writeInt(it.size)
      it.forEach { area ->
        parcel.writeParcelable(area, flags)
      }
    } ?: parcel.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {

    const val DISPLAY_TYPE_AREA = "Area"
    const val DISPLAY_TYPE_DISTRICT = "District"
    const val DISPLAY_TYPE_STATE = "State"

    @JvmField
    val CREATOR : Parcelable.Creator<MalaysiaGeoData> = object : Parcelable.Creator<MalaysiaGeoData> {

      override fun createFromParcel(source: Parcel) = MalaysiaGeoData(source)

      override fun newArray(size: Int) = arrayOfNulls<MalaysiaGeoData>(size)
    }
  }
}
