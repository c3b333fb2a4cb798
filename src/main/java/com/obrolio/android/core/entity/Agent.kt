/*
 * Agent profile value object, parcelable through @Parcelize so it can travel in Bundles and
 * Intents. Only agentId and agentName are non-null; private properties such as agentEmail are
 * still parcelled and take part in equals and copy.
 */
package com.obrolio.android.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Agent(
    val agentId: Long,
    val agentName: String,
    private val agentEmail: String?,
    val logoUrl: String?,
    val photoUrl: String?,
    val agentLicenseNo: String?,
    val companyName: String?,
    val agencyCeaLicenseNo: String?,
    val description: String?,
    val countryCode: String?,
    val phoneNumber: String?,
    private val jobTitle: String?,
    private val website: String?,
    private val accountRuleCode: String?,
    val nationalDestinationCodeInternational: String?,
    val badge: AgentBadge?
): Parcelable
