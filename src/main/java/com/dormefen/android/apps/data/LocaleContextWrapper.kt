package com.dormefen.android.apps.data

import android.content.Context

/**
 * Wrapper interface that provides a proper locale based context to use in the Data layer.
 */
interface LocaleContextWrapper {
    /**
     * ApiConfigurationProvider reads this on every string lookup and never caches it.
     */
    val localeContext: Context
}
