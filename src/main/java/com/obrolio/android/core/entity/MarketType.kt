/*
 * Two market categories with no extra data; name() gives their only string form.
 */
package com.obrolio.android.core.entity

enum class MarketType {
    RESIDENTIAL, COMMERCIAL
}
