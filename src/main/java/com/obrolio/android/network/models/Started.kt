/*
 * Holds a start moment as a date string and as an Int unix value.
 */
package com.obrolio.android.network.models

data class Started(val date: String,
                   val unix: Int)
