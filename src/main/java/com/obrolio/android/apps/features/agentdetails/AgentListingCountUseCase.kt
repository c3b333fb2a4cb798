/*
 * Counts an agent's listings for sale when type is true, or for rent when it is false. It calls
 * getListings with the agent id and listing type as search criteria and returns only the reported
 * totalItems.
 */
package com.obrolio.android.apps.features.agentdetails

import com.obrolio.android.core.data.listings.ListingsDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam

/**
 * Listing count use case
 * Input: Agent ID
 * Output: Count of Listing for Sale/Rent
 */

class AgentListingCountUseCase(private val dataSource: ListingsDataSource) {

    suspend operator fun invoke(agentId: Long, type: Boolean): Long {
        val searchParams = SearchCriteriaParam(
            agentId = agentId.toString(),
            listingType = if (type) "sale" else "rent"
        )
        val result = dataSource.getListings(1, 1, searchParams)

        // An error is reported as 0, the same count as an agent with no listings.
        return when (result) {
            is Result.Success -> result.data.totalItems
            is Result.Error -> 0
        }
    }

}
