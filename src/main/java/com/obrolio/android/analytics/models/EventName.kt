/*
 * Pairs each ecommerce event constant with the exact name string kept in value.
 */
package com.obrolio.android.analytics.models

enum class EventName(val value: String) {
    PRODUCT_SEARCHED("Products Searched"),
    PRODUCT_LIST_VIEWED("Product List Viewed"),
    PRODUCT_LIST_FILTERED("Product List Filtered")
}
