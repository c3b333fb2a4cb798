/*
 * Two-value enum that separates residential from commercial groups in responses.
 */
package com.obrolio.android.network.models

enum class GroupTypeResponse {
    RESIDENTIAL,
    COMMERCIAL
}
