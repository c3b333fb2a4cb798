/*
 * Keeps a single in-memory Filter that callers read through filter and replace through setFilters.
 */
package com.obrolio.android.core.data.filter

import com.obrolio.android.core.entity.Filter

class FilterCache {

    private var _filters: Filter? = null
    val filter: Filter?
        get() = _filters

    /**
     * Passing null empties the cache.
     */
    fun setFilters(filter: Filter?) {
        _filters = filter
    }
}
