/*
 * Wraps the list of predictions returned by a place autocomplete lookup, which must not be null.
 */
package com.obrolio.android.network.models

data class PlaceAutoCompleteResponse(val predictions: List<Prediction>)
