/*
 * Carries sales and rentals as Group lists plus an error; trimData returns a copy without older
 * transactions, and hasValidData checks that either list has entries.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

data class PropertyTransactionResponse(
    @SerializedName("sales") var sales: List<Group>?,
    @SerializedName("rentals") var rentals: List<Group>?,
    val error: String?
) {
    fun trimData(duration: Long): PropertyTransactionResponse {
        val sales = removeOlderTransactions(duration, this.sales)
        val rentals = removeOlderTransactions(duration, this.rentals)
        return PropertyTransactionResponse(sales, rentals, error)
    }

    private fun removeOlderTransactions(
        duration: Long,
        groups: List<Group>?
    ): ArrayList<Group>? {
        val newSales = ArrayList<Group>()
        groups?.takeIf { it.isNotEmpty() }?.forEach { group ->
            val transactions = ArrayList<Transaction>()
            // Keeps transactions timestamped at or after duration; a null timestamp counts as 0L,
            // so with duration 1000, timestamps 900, 1200 and null keep only 1200.
            transactions.addAll(group.transactions?.filter { duration <= it.timestamp ?: 0L }
                .orEmpty())
            if (transactions.isNotEmpty()) {
                newSales.add(Group(group.groupName, transactions))
            }
        }
        // Groups left empty are dropped, and if no group remains the result is null.
        return if (newSales.isNotEmpty()) newSales else null
    }

}

fun PropertyTransactionResponse.hasValidData(): Boolean =
    !sales.isNullOrEmpty() || !rentals.isNullOrEmpty()
