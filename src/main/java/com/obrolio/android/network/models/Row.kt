package com.obrolio.android.network.models

/**
 * One origin's row of a distance matrix, an element per destination.
 */
data class Row(val elements: List<Element>)
