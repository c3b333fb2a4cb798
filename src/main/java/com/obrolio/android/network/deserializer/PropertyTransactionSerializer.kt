/*
 * Turns a property transaction response into sales and rental group lists plus an optional error
 * string. Both "sales" and "rentals" go through the same grouping helper, which reads each one's
 * "grouped" object, so either side can come back null independently.
 */
package com.obrolio.android.network.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.obrolio.android.network.models.Group
import com.obrolio.android.network.models.PropertyTransactionResponse
import com.obrolio.android.network.models.Transaction
import java.lang.reflect.Type

class PropertyTransactionSerializer : JsonDeserializer<PropertyTransactionResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PropertyTransactionResponse {
        val jsonSalesObject = json?.asJsonObject?.get("sales")

        //parse sales group
        val salesGroup = parseJsonGroup(jsonSalesObject)

        //parse rentals group
        val jsonRentalsObject = json?.asJsonObject?.get("rentals")?.takeUnless { it.isJsonNull }?.asJsonObject
        val rentalsGroup = parseJsonGroup(jsonRentalsObject)

        //parse error message
        val error = json?.asJsonObject?.get("error")?.takeUnless { it.isJsonNull }?.asString

        return PropertyTransactionResponse(salesGroup, rentalsGroup, error)
    }

    /**
     * Each key of "grouped" becomes one Group titled by that key, with its array parsed into
     * Transactions by a new Gson instance. For example, {"grouped":{"A":[t1,t2],"B":[]}} gives
     * [Group("A",[t1,t2]), Group("B",[])]. The result is null, not empty, when the element is
     * missing or JSON null, when "grouped" is absent or not an object, or when it has no keys.
     */
    private fun parseJsonGroup(jsonSalesObject: JsonElement?): List<Group>? {
        var groups: MutableList<Group>? = null
        //parse grouped transactions
        val jsonGroupedObject = jsonSalesObject?.takeUnless { it.isJsonNull }?.asJsonObject?.get("grouped")
        jsonGroupedObject?.let {
            if (it is JsonObject) {
                // Every value under "grouped" must be a JSON array, because getAsJsonArray throws
                // on anything else.
                it.keySet().forEach { groupTitle ->
                    val jsonSales = it.getAsJsonArray(groupTitle)
                    val transactions =
                        Gson().fromJson(jsonSales.toString(), Array<Transaction>::class.java)
                    if (groups.isNullOrEmpty()) {
                        groups = mutableListOf()
                    }
                    groups?.add(Group(groupTitle, transactions.toList()))
                }
            }
        }
        return groups
    }
}
