/*
 * Holds a listing agent's optional contact and license strings, exposes each through getters for
 * IContactInfo and IAgentInfo, and writes them into a Parcel so the object can pass between
 * Android components. A Parcel is read by position, so writeToParcel and CREATOR.createFromParcel
 * must keep the same twelve-field order; adding, removing or reordering a field means changing
 * both together.
 */
package com.dormefen.android.apps.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The properties are private, so callers reach them only through the interface getters. Every one
 * defaults to null, so any subset can be supplied.
 */
data class ListingAgentInfo(
    private val agentId: String? = null,
    private val name: String? = null,
    private val phoneNumber: String? = null,
    private val smsNumber: String? = null,
    private val website: String? = null,
    private val companyName: String? = null,
    private val photoUrl: String? = null,
    private val description: String? = null,
    private val companyLogo: String? = null,
    private val agentLicenseNumber: String? = null,
    private val agencyLicenseNumber: String? = null,
    private val licenseNumber: String? = null
) : IContactInfo, IAgentInfo, Parcelable {

  override fun getAgentId(): String? = agentId
  override fun getName(): String? = name
  override fun getPhoneNumber(): String? = phoneNumber
  override fun getSmsNumber(): String? = smsNumber
  override fun getWebsite(): String? = website
  override fun getCompanyName(): String? = companyName
  override fun getPhotoUrl(): String? = photoUrl
  override fun getDescription(): String? = description
  override fun getCompanyLogo(): String? = companyLogo
  override fun getAgentLicenseNumber(): String? = agentLicenseNumber
  override fun getAgencyLicenseNumber(): String? = agencyLicenseNumber
  override fun getLicenseNumber(): String? = licenseNumber

  /**
   * Returning 0 reports that no file descriptors are among the parcelled contents.
   */
  override fun describeContents(): Int = 0

  /**
   * writeString accepts null and createFromParcel gets it back as null, so absent fields survive a
   * round trip. The write order follows the constructor's parameter order.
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
   * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
   * when it rebuilds a Parcelable.
   */
  companion object CREATOR : Parcelable.Creator<ListingAgentInfo> {
    /**
     * Named arguments make the read order visible, and it must match writeToParcel line for line,
     * or values land in the wrong fields.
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
