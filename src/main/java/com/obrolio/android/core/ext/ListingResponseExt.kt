/*
 * Converts an Academy network model into an AgentBadge from its tier and start date.
 */
package com.obrolio.android.core.ext

import com.obrolio.android.core.entity.AgentBadge
import com.obrolio.android.core.entity.mapToBadgeInfo
import com.obrolio.android.network.models.Academy

internal fun Academy.mapToAgentBadge() = AgentBadge(
    tier.mapToBadgeInfo(),
    started.date
)
