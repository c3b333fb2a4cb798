/*
 * Carries an optional reference type string, a field that may be null.
 */
package com.obrolio.android.network.models

data class TrackingResponse(val refType:String?=null)
