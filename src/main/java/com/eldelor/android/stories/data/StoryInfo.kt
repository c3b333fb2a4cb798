package com.eldelor.android.stories.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One page of a story: an image (or video) url and its date. Parcelable by hand, like StoryUser.
 */
data class StoryInfo(
    val url: String,
    val storyDate: Long,
    val isVideo: Boolean = false
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeLong(storyDate)
        writeInt(if (isVideo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryInfo> = object : Parcelable.Creator<StoryInfo> {
            override fun createFromParcel(source: Parcel): StoryInfo {
                return StoryInfo(
                    url = source.readString()!!,
                    storyDate = source.readLong(),
                    isVideo = source.readInt() == 1
                )
            }

            override fun newArray(size: Int): Array<StoryInfo?> = arrayOfNulls(size)
        }
    }
}
