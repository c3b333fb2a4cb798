/*
 * Carries one user's story list and display fields across Android parcels; StoriesFragment reads
 * it from its arguments. writeToParcel writes three strings, the story count, each StoryInfo, then
 * lastSeenIndex, and CREATOR reads them back in exactly that order.
 */
package com.eldelor.android.stories.data

import android.os.Parcel
import android.os.Parcelable

data class StoryUser(
    private val storyId: String,
    private val username: String,
    private val profilePicUrl: String,
    val stories: ArrayList<StoryInfo>,
    private val lastSeenIndex: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel; the count goes before the stories so the
     * reader knows how many StoryInfo records to consume.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(storyId)
        writeString(username)
        writeString(profilePicUrl)
        writeInt(stories.size)
        stories.forEach {
            it.writeToParcel(dest, flags)
        }
        writeInt(lastSeenIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryUser> = object : Parcelable.Creator<StoryUser> {
            override fun createFromParcel(source: Parcel): StoryUser {
                // The !! turns a null string into a NullPointerException instead of building a
                // StoryUser with null fields.
                val storyId = source.readString()!!
                val username = source.readString()!!
                val profilePicUrl = source.readString()!!
                val numStories = source.readInt()

                val stories = ArrayList<StoryInfo>(numStories)
                for (i in 0 until numStories) {
                    // StoryInfo's own creator must consume exactly what its writeToParcel wrote,
                    // or lastSeenIndex below is read from the wrong offset.
                    val story = StoryInfo.CREATOR.createFromParcel(source)
                    stories.add(story)
                }

                val lastSeenIndex = source.readInt()

                return StoryUser(
                    storyId = storyId,
                    username = username,
                    profilePicUrl = profilePicUrl,
                    stories = stories,
                    lastSeenIndex = lastSeenIndex
                )
            }

            override fun newArray(size: Int): Array<StoryUser?>  = arrayOfNulls(size)

        }
    }
}
