package com.dormefen.android.apps.models

/**
 * A language the app can be shown in: its code (as LocaleManager keeps it) and its name in
 * itself, which lists show.
 */
data class Language(val code: String, val description: String) {

    override fun toString(): String = description
}
