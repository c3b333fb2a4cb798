/*
 * Turns a Story into a Room row and back. The listing is serialized to a JSON string with Gson,
 * and the seen state is stored as its enum ordinal, the integers that StoryDao filters on. The
 * companion holds both mappings, and each call creates a new Gson.
 */
package com.obrolio.android.persistence.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Story

@Entity(tableName = "stories")
data class StoryEntity(
    @PrimaryKey
    val id: Long,
    val countryCode: String,
    val listingId: Long,
    val listingJsonString: String,
    val fetchedOn: Long,
    val lastSeenPageIndex: Int,
    val seenState: Int,
    val parentListingId: Long,
    val priority: Int,
    val lastSeenTime: Long
) {
    companion object {
        fun fromStory(story: Story, countryCode: String) = StoryEntity(
            story.id,
            countryCode,
            story.id,
            listingJsonString = Gson().toJson(story.listing),
            story.fetchedOn,
            story.lastSeenIndex,
            story.seenState.ordinal,
            story.parentListingId,
            story.priority,
            story.lastSeenTime
        )

        fun toStory(storyEntity: StoryEntity) = Story(
            storyEntity.id,
            storyEntity.listingId,
            listing = Gson().fromJson(storyEntity.listingJsonString, Listing::class.java),
            storyEntity.lastSeenPageIndex,
            Story.SeenState.values()[storyEntity.seenState],
            parentListingId = storyEntity.parentListingId,
            priority = storyEntity.priority,
            fetchedOn = storyEntity.fetchedOn,
            lastSeenTime = storyEntity.lastSeenTime
        )
    }
}
