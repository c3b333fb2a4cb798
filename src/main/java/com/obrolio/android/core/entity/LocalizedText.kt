/*
 * Groups three nullable strings; equals and toString cover all three, including the private ones.
 */
package com.obrolio.android.core.entity

data class LocalizedText(

    private val th: String?,

    val en: String?,

    private val id: String?
)
