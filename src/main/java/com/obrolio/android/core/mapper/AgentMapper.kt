/*
 * Builds an Agent entity from an AgentApiResponse. Contact details come from the nested webUser,
 * person and mobile fields, and each is null when any link in that chain is missing. Private
 * helpers choose between fallback sources for the name, licence number, company, photo and logo.
 */
package com.obrolio.android.core.mapper

import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.ext.mapToAgentBadge
import com.obrolio.android.network.models.AgentApiResponse

class AgentMapper {

    fun map(input: AgentApiResponse): Agent {

        // The badge is set only when the response carries academy badge data.
        return Agent(
            agentId = input.id,
            agentName = extractAgentName(input),
            agentLicenseNo = extractAgentLicenseNo(input),
            companyName = extractCompanyName(input),
            description = input.description,
            photoUrl = extractPhotoUrl(input),
            logoUrl = extractLogoUrl(input),
            countryCode = input.webUser?.person?.contactInformation?.mobile?.countryCode,
            phoneNumber = input.webUser?.person?.contactInformation?.mobile?.subscriberNumber,
            agentEmail = input.webUser?.person?.contactInformation?.email,
            website = input.website,
            agencyCeaLicenseNo = input.agency?.ceaLicenseNumber,
            accountRuleCode = input.webUser?.accountRule?.code,
            jobTitle = input.jobTitle,
            nationalDestinationCodeInternational = input.webUser?.person?.contactInformation?.mobile?.nationalDestinationCodeInternational,
            badge = input.badges?.academy?.mapToAgentBadge()
        )
    }

    /**
     * Joins the first and last name with a space. If only the first name exists, a trailing space
     * remains, and if both are absent the result is an empty string, not null.
     */
    private fun extractAgentName(agentApiResponse: AgentApiResponse) = StringBuilder().apply {
        agentApiResponse.webUser?.person?.firstname?.let { firstName ->
            append(firstName)
            append(" ")
        }

        agentApiResponse.webUser?.person?.lastname?.let { lastName ->
            append(lastName)
        }

    }.toString()

    /**
     * Takes the first non-empty logo string, and gives null when the list is absent or every entry
     * is empty.
     */
    private fun extractLogoUrl(agentApiResponse: AgentApiResponse) =
        agentApiResponse.agency?.logo?.firstOrNull { it.isNotEmpty() }

    private fun extractPhotoUrl(agentApiResponse: AgentApiResponse) =
        agentApiResponse.photo?.firstOrNull { it.isNotEmpty() }

    private fun extractCompanyName(agentApiResponse: AgentApiResponse): String? {
        // The agency's name wins over the agent's own companyName.
        return agentApiResponse.agency?.name ?: agentApiResponse.companyName
    }

    private fun extractAgentLicenseNo(agentApiResponse: AgentApiResponse): String? {
        // The salesperson number wins and licenseId is used only when it is null.
        return agentApiResponse.ceaSalespersonNo ?: agentApiResponse.licenseId
    }


}
