/*
 * Lists contact methods for a lead, each with its string label kept in value.
 */
package com.obrolio.android.analytics.models

enum class LeadType(val value: String) {
    EMAIL("Email"),
    WHATSAPP("WhatsApp"),
    CALL("Call"),
    SMS("SMS"),
    SAVE_CONTACT("SaveContact")
}
