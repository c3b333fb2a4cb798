/*
 * Names a group of transactions, where both name and list may be null.
 */
package com.obrolio.android.network.models

data class Group(
    val groupName: String?,
    val transactions: List<Transaction>?
)
