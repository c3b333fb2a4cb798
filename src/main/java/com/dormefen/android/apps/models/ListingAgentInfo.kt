package com.dormefen.android.apps.models

import android.os.Parcel
import android.os.Parcelable

data class ListingAgentInfo(
    override val agentId: String? = null,
    override val name: String? = null,
    override val phoneNumber: String? = null,
    override val smsNumber: String? = null,
    override val website: String? = null,
    override val companyName: String? = null,
    override val photoUrl: String? = null,
    override val description: String? = null,
    override val companyLogo: String? = null,
    override val agentLicenseNumber: String? = null,
    override val agencyLicenseNumber: String? = null,
    override val licenseNumber: String? = null
) : IContactInfo, IAgentInfo, Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Fields are written by position with no names, so this order must match the reads in
   * createFromParcel exactly; a new field goes at the same place in both.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(agentId)
    out.writeString(name)
    out.writeString(phoneNumber)
    out.writeString(smsNumber)
    out.writeString(website)
    out.writeString(companyName)
    out.writeString(photoUrl)
    out.writeString(description)
    out.writeString(companyLogo)
    out.writeString(agentLicenseNumber)
    out.writeString(agencyLicenseNumber)
    out.writeString(licenseNumber)
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field Android looks up when
   * unparcelling.
   */
  companion object CREATOR : Parcelable.Creator<ListingAgentInfo> {
    /**
     * A null written by writeString reads back as null, so absent values stay absent after the
     * round trip.
     */
    override fun createFromParcel(parcel: Parcel): ListingAgentInfo = ListingAgentInfo(
        agentId = parcel.readString(),
        name = parcel.readString(),
        phoneNumber = parcel.readString(),
        smsNumber = parcel.readString(),
        website = parcel.readString(),
        companyName = parcel.readString(),
        photoUrl = parcel.readString(),
        description = parcel.readString(),
        companyLogo = parcel.readString(),
        agentLicenseNumber = parcel.readString(),
        agencyLicenseNumber = parcel.readString(),
        licenseNumber = parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<ListingAgentInfo>(size)
  }
}
