package com.obrolio.android.network.models

/**
 * True when either list has at least one entry; null counts as empty.
 */
fun PropertyTransactionResponse.hasValidData(): Boolean =
    !sales.isNullOrEmpty() || !rentals.isNullOrEmpty()
