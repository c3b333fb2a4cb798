/*
 * Carries an optional tenanted-until date, a field that may be null.
 */
package com.obrolio.android.network.models

data class TenancyResponse(val tenantedUntilDate:DateUnixResponse?=null)
