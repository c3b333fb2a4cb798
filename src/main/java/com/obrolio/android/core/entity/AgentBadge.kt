/*
 * Parcelable badge pairing BadgeInfo with a start date held as a raw String.
 */
package com.obrolio.android.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgentBadge(
    val badgeInfo: BadgeInfo,
    val startDate: String
): Parcelable
