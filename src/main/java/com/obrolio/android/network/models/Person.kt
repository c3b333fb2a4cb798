/*
 * Mutable holder for a person's first name, last name and contact information, each defaulting to
 * null.
 */
package com.obrolio.android.network.models

data class Person(
        var firstname: String? = null,
        var lastname: String? = null,
        var contactInformation: ContactInformation? = null
)
