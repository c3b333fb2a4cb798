/*
 * Names the search variant recorded on each search analytics event.
 */
package com.obrolio.android.analytics

enum class SearchVariantType {
    default,
    variant_a
}
