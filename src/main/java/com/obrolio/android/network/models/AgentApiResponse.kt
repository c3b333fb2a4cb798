/*
 * Plain data holder for one agent record; id and companyName must be supplied, the other fields
 * are nullable and default to null, except badges, which has no default and must be passed.
 */
package com.obrolio.android.network.models

data class AgentApiResponse(
    var id:Long,
    var companyName:String,
    var licenseId:String? = null,
    var ceaSalespersonNo:String? = null,
    var description:String? = null,
    var website:String? = null,
    var jobTitle:String? = null,
    var photo: List<String>? = null,
    var agency: AgencyResponse? = null,
    var webUser: WebUser? = null,
    var badges: AgentBadgeResponse?
)
