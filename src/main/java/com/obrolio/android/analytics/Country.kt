/*
 * Lists four supported country codes, each with a lowercase full name.
 */
package com.obrolio.android.analytics

enum class Country(private val fullName: String) {
    SG("singapore"),
    MY("malaysia"),
    ID("indonesia"),
    TH("thailand");

}
