/*
 * Holds a phone number as optional string parts, plus required mobile and validity flags.
 */
package com.obrolio.android.network.models

data class ContactMobile(
    var countryCode: String? = null,
    var nationalDestinationCodeInternational: String? = null,
    var subscriberNumber: String? = null,
    var isMobile: Boolean,
    var isValid: Boolean

)
