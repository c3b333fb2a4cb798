/*
 * Data holder pairing an optional account rule with an optional person.
 */
package com.obrolio.android.network.models

data class WebUser(
        var accountRule: AccountRule? = null,
        var person: Person? = null
)
