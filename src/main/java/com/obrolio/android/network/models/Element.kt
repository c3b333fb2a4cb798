/*
 * Pairs a distance and a duration, each a required LongValueResponse.
 */
package com.obrolio.android.network.models

data class Element(val distance: LongValueResponse, val duration: LongValueResponse)
