/*
 * Holds a contact's optional mobile number and email, each null by default.
 */
package com.obrolio.android.network.models

data class ContactInformation(
    var mobile: ContactMobile? = null,
    var email: String? = null
)
