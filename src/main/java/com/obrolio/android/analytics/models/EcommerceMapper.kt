/*
 * Turns listings into Segment Product entries for ecommerce analytics, one product per listing in
 * input order.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.Listing
import com.segment.analytics.Properties.Product

class EcommerceMapper {
    fun mapProduct(listings: List<Listing>): Array<out Product> {
        val products = mutableListOf<Product>()

        listings.forEachIndexed { index, listing ->
            val position = index + 1
            val product =
                Product(listing.id.toString(), listing.typeCode, listing.rawPrice?.toDouble() ?: 0.0).apply {
                    put("agentId", listing.agent?.id?.toString())
                    put("brand", listing.propertyDeveloper)
                    put("category", listing.typeCode)
                    put("name", listing.localizedHeadline)
                    put("position", position.toString())
                    put("product_id", listing.id.toString())
                    put("variant", listing.typeCode)
                }
            products.add(product)
        }

        // An empty input list gives an empty array.
        return products.toTypedArray()
    }
}
