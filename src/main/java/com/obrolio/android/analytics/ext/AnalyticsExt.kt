package com.obrolio.android.analytics.ext

/**
 * Kotlin map extension to put value only when not null.
 */
internal fun <K, V> MutableMap<K, V?>.putNullable(key: K, value: V?) {
    // A null value leaves any existing entry for the key unchanged rather than removing it.
    value?.let {
        this[key] = value
    }
}

/**
 * Kotlin map extension to put the parsed list only when the list is not null.
 */
internal fun <K, V> MutableMap<K, V?>.putNullableList(key: K, list: List<Any>?, parser: (List<Any>) -> V) {
    // parser runs only for a non-null list.
    list?.let {
        this[key] = parser(list)
    }
}
