/*
 * Exposes one navigation action, to the product detail destination, as argument-less
 * NavDirections; the private constructor leaves the companion as the only entry point.
 */
package com.dormefen.android.apps.feature.agentdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dormefen.android.apps.R

class AgentDetailsFragmentDirections private constructor() {
    companion object {
        fun navigateToProductDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_product_detail)

    }
}
