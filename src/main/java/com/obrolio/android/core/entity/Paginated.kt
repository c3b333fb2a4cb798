/*
 * Holds one page of items with total page and item counts; items can be replaced.
 */
package com.obrolio.android.core.entity

data class Paginated<T>(
    private val totalPages: Int,
    val totalItems: Long,
    var items: List<T>
)
