/*
 * Carries one user's feedback on a listing and moves it through an Android Parcel. writeToParcel
 * and the private Parcel constructor must handle the fields in the same order. The optional
 * agentId is preceded by an int presence flag, isLiked travels as an int, and each review list is
 * written as a count followed by enum names.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

data class ListingFeedback(

    private val id: String?,

    val listingId: Long,

    val userId: String,

    val agentId: Long?,

    val isLiked: Boolean,

    val reviewPositive: List<PositiveReview>,

    val reviewNegative: List<NegativeReview>,

    val reviewString: String?,

    val time: String?

): Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingFeedback> {

            override fun createFromParcel(source: Parcel): ListingFeedback {
                return ListingFeedback(source)
            }

            override fun newArray(size: Int): Array<ListingFeedback?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later read. userId must be non-null in the Parcel, or the !! throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        kotlin.run {
            // presence flag precedes the optional value
            if (parcel.readInt() == 0) {
                null
            } else parcel.readLong()
        },
        parcel.readInt() != 0,
        kotlin.run {
            val size: Int = parcel.readInt()
            val list = mutableListOf<PositiveReview>()
            for (i in 0 until size)
                // valueOf throws IllegalArgumentException for any name that matches no constant,
                // so writer and reader must share the same enum constants.
                list.add(PositiveReview.valueOf(parcel.readString()!!))

            list
        },
        kotlin.run {
            val size: Int = parcel.readInt()
            val list = mutableListOf<NegativeReview>()
            for (i in 0 until size)
                list.add(NegativeReview.valueOf(parcel.readString()!!))

            list
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(listingId)
        out.writeString(userId)
        // For example, an agentId of 42 writes 1 and then 42, while a null agentId writes only 0
        // and the reader skips the long.
        out.writeInt(if (agentId == null) 0 else 1)
        if (agentId !== null) {
            out.writeLong(agentId)
        }
        out.writeInt(if (isLiked) 1 else 0)

        out.writeInt(reviewPositive.size)
        for (item in reviewPositive) {
            // Writes the constant's name rather than its key, because the reader restores it with
            // valueOf.
            out.writeString(item.name)
        }
        out.writeInt(reviewNegative.size)
        for (item in reviewNegative) {
            out.writeString(item.name)
        }
        out.writeString(reviewString)
        out.writeString(time)
    }

    /**
     * Lets code read key from either review enum through one type.
     */
    interface Review {
        val key: String
    }

    enum class PositiveReview(override val key: String) : Review {
        GOOD_QUALITY_PHOTO("Good quality photo"),
        COMPLETE_INFO("Complete info"),
        UPDATED_TRANSACTION_HISTORY("Updated transaction history"),
        OTHERS("Others");
    }

    enum class NegativeReview(override val key: String) : Review {
        PHOTO_QUALITY("Photo quality"),
        LOCATION_INFO("Location info"),
        PRICE_INFO("Price info"),
        ADD_FLOOR_PLAN("Add floorplan"),
        TRANSACTION_HISTORY("Transaction history"),
        AGENT_RESPONSIVENESS("Contactable agent"),
        AVAILABILITY_STATUS("Availability status"),
        OTHERS("Others");
    }

}
