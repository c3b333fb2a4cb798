/*
 * Builds contact details for an Agent. getContactInfo packs the agent's id, name, photo, company,
 * logo and license into a ListingAgentInfo. It uses getDialableContact for both the phone and the
 * SMS number, and takes the license from AgentInfoUtils through getLicenseNumber.
 * displayPhoneNumber differs from the dialable number only in leaving out the country-code prefix.
 */
package com.dormefen.android.apps.extensions

import com.dormefen.android.apps.models.IContactInfo
import com.dormefen.android.apps.models.ListingAgentInfo
import com.dormefen.android.apps.util.AgentInfoUtils
import com.obrolio.android.core.entity.Agent

fun Agent.getContactInfo(): IContactInfo {
    return ListingAgentInfo(
        agentId.toString(),
        agentName,
        phoneNumber = getDialableContact(),
        smsNumber = getDialableContact(),
        photoUrl = photoUrl,
        companyName = companyName,
        companyLogo = logoUrl,
        licenseNumber = getLicenseNumber()
    )
}

fun Agent.getLicenseNumber(): String {
    return AgentInfoUtils.getLicenseNumber(agentLicenseNo, agencyCeaLicenseNo)
}

val Agent.displayPhoneNumber: String get() {
    return "${nationalDestinationCodeInternational?.trim() ?: ""}$phoneNumber"
}

fun Agent.getDialableContact(): String {
    // A missing country code or destination code becomes an empty string, so countryCode " 65"
    // with no destination code and phoneNumber "91234567" gives "+6591234567".
    return "${countryCode?.let { "+${it.trim()}" } ?: ""}${nationalDestinationCodeInternational?.trim() ?: ""}$phoneNumber"
}
