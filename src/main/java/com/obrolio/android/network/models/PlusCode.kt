/*
 * Holds the compound and global plus code of a place as two non-null strings.
 */
package com.obrolio.android.network.models

data class PlusCode(val compound_code: String, val global_code: String)
