/*
 * Pairs a string key with a mutable ArrayList of string values.
 */
package com.obrolio.android.network.models

data class TabItemResponse (
  val key: String,
  val values:ArrayList<String>
)
