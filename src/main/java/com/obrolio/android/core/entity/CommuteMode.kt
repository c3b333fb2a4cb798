/*
 * Travel modes keyed by an Int code and named by a lowercase string.
 */
package com.obrolio.android.core.entity

enum class CommuteMode(val value: Int, val stringValue: String) {
            TRANSIT(1, "transit"),
            DRIVING(2, "driving"),
            WALKING(4, "walking");

            companion object {
                /**
                 * Only codes 1, 2 and 4 match; any other, such as 3, throws
                 * NoSuchElementException.
                 */
                fun fromInt(value: Int) = values().first { it.value == value }
            }
        }
