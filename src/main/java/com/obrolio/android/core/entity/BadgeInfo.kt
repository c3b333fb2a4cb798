/*
 * Ranks five badge tiers, each with a display name and a drawable, and makes them Parcelable by
 * name. The extension below finds a badge by its tier text, ignoring case, and throws
 * NoSuchElementException when no tier matches.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.R

/**
 * Badge tier with its level and drawable resource
 */

enum class BadgeInfo(private val level: Int, val tier: String, val badgeResource: Int) : Parcelable {
    /**
     * Levels run from 1 to 5 in declaration order, so ordinal plus one equals level.
     */
    RISING_STAR(1, "Rising Star", R.drawable.ic_badge_rising_star),
    SPECIALIST(2, "Specialist", R.drawable.ic_badge_specialist),
    EXPERT(3, "Expert", R.drawable.ic_badge_expert),
    PROFESSIONAL(4, "Professional", R.drawable.ic_badge_professional),
    MASTER(5, "Master", R.drawable.ic_badge_master);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant name is written; createFromParcel reads it back with valueOf, which
        // throws IllegalArgumentException if the name matches no constant.
        out.writeString(name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeInfo> = object : Parcelable.Creator<BadgeInfo> {
            override fun createFromParcel(parcel: Parcel): BadgeInfo {
                return BadgeInfo.valueOf(parcel.readString())
            }

            override fun newArray(size: Int): Array<BadgeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * The badge whose tier name this is.
 */
fun String.mapToBadgeInfo(): BadgeInfo = BadgeInfo.values().first { it.tier.equals(this, true) }
