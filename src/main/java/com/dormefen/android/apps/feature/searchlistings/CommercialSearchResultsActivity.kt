package com.dormefen.android.apps.feature.searchlistings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dormefen.android.apps.models.SearchCriteria

/**
 * Inherits all screen behaviour from SearchResultsActivity; newIntent targets this class so
 * callers can start it with the same criteria and list-name extras.
 */
class CommercialSearchResultsActivity : SearchResultsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Create an [Intent] that launches [CommercialSearchResultsActivity]
         * @param searchCriteria Additional search parameters
         * @param ecommerceListName Name of the list to which the items belong
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            searchCriteria: SearchCriteria?,
            ecommerceListName: String? = null
        ): Intent = Intent(context, CommercialSearchResultsActivity::class.java)
            .putExtra(EXTRA_SEARCH_CRITERIA, searchCriteria)
            .putExtra(EXTRA_ECOMMERCE_LIST_NAME, ecommerceListName)
    }
}
