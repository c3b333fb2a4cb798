/*
 * Wraps a listing as a story with view progress and ordering data, and makes it Parcelable.
 * parseStory builds a fresh, unseen story from a listing. orderShowComparator sorts stories:
 * completely viewed ones go last, and the others are ordered by priority. writeToParcel and
 * CREATOR must keep the same field order, with the nested listing written inline.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ext.allImagesMedia

data class Story(
    val id: Long,
    private val listingId: Long,
    val listing: Listing,
    val lastSeenIndex: Int,
    val seenState: SeenState,
    val parentListingId: Long,
    val priority: Int,
    val fetchedOn: Long,
    val lastSeenTime: Long
) : Parcelable {
    companion object {
        /**
         * Both id and listingId come from listing.id, and lastSeenIndex = -1 marks that nothing
         * has been seen yet. priority is the number of items allImagesMedia returns, and
         * lastSeenTime starts at fetchedOn.
         */
        fun parseStory(listing: Listing, parentListingId: Long, fetchedOn: Long) = Story(
                id = listing.id,
                listingId = listing.id,
                listing = listing.copy(),
                lastSeenIndex = -1,
                seenState = SeenState.NOT_VIEWED,
                parentListingId = parentListingId,
                priority = listing.allImagesMedia().size,
                fetchedOn = fetchedOn,
                lastSeenTime = fetchedOn
        )

        /**
         * Stories that are not completely viewed go first, by priority descending, so priorities 5
         * and 3 order 5 before 3. NOT_VIEWED and PARTIALLY_VIEWED are not separated by state here.
         * Completely viewed stories sort after them because COMPLETELY_VIEWED has the highest
         * ordinal. Among themselves they sort by lastSeenTime ascending, so 50 comes before 100.
         */
        fun orderShowComparator() = Comparator<Story> { s1, s2 ->
            when {
                s1.seenState == SeenState.COMPLETELY_VIEWED ||
                s2.seenState == SeenState.COMPLETELY_VIEWED -> when {
                    s1.seenState == SeenState.COMPLETELY_VIEWED &&
                    s2.seenState == SeenState.COMPLETELY_VIEWED ->
                        s1.lastSeenTime.compareTo(s2.lastSeenTime) /*sort completely viewed by last seen time asc*/
                    else -> s1.seenState.ordinal
                        .compareTo(s2.seenState.ordinal) /*sort mix type group by type order by SeenState asc enum order*/
                }
                else ->
                    s2.priority.compareTo(s1.priority) /*sort not completely viewed by priority desc*/
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Story> {
            // Listing.CREATOR reads in place, so it has to consume exactly what
            // listing.writeToParcel wrote. SeenState.valueOf needs the stored name to match an
            // existing constant.
            override fun createFromParcel(parcel: Parcel) = Story(
                    parcel.readLong(),
                    parcel.readLong(),
                    Listing.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    SeenState.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong()
            )
            override fun newArray(size: Int) = arrayOfNulls<Story>(size)
        }
    }

    /**
     * The declaration order sets the ordinals that orderShowComparator uses, so reordering these
     * constants changes the sort.
     */
    enum class SeenState { NOT_VIEWED, PARTIALLY_VIEWED, COMPLETELY_VIEWED }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(listingId)
        listing.writeToParcel(out, flags)
        out.writeInt(lastSeenIndex)
        // The state is stored by name, not ordinal, so CREATOR rebuilds it with valueOf.
        out.writeString(seenState.name)
        out.writeLong(parentListingId)
        out.writeInt(priority)
        out.writeLong(fetchedOn)
        out.writeLong(lastSeenTime)
    }

}
