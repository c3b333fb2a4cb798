/*
 * Wraps a list of listing ids so it can travel in an Intent or Bundle as a Parcelable. It writes
 * the count followed by each id and reads them back in the same order.
 */
package com.dormefen.android.apps.ui.recommendations

import android.os.Parcel
import android.os.Parcelable

data class RecommendationsIdsList(val ids: List<Long>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The size goes first so createFromParcel knows how many longs to read. For example, ids [7,
     * 8] become 2, 7, 8.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ids.size)
        ids.forEach {
            out.writeLong(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationsIdsList> = object : Parcelable.Creator<RecommendationsIdsList> {
            override fun createFromParcel(parcel: Parcel): RecommendationsIdsList {
                val size = parcel.readInt()
                // Pre-sized to the written count, so the list does not regrow while reading.
                val list = ArrayList<Long>(size)
                for (i in 0 until size) {
                    list.add(parcel.readLong())
                }
                return RecommendationsIdsList(list)
            }

            override fun newArray(size: Int): Array<RecommendationsIdsList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
