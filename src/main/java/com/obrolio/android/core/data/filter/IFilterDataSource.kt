/*
 * Contract for obtaining the combined Filter, with a nullable return when none is available.
 */
package com.obrolio.android.core.data.filter

import com.obrolio.android.core.entity.Filter

interface IFilterDataSource {
    suspend fun getFilter(): Filter?
}
