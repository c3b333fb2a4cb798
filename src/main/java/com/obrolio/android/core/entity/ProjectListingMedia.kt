/*
 * Groups a project listing's media into an optional cover, five ordered media sets and a set of
 * floor-plan media for each Long id, and makes the whole group Parcelable by hand. writeToParcel
 * flattens the fields into the parcel in a fixed order. CREATOR's createFromParcel reads them back
 * in exactly that order, so the two methods must change together or later fields will be misread.
 * Each Media item is written and read through Media's own Parcelable methods.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

data class ProjectListingMedia(
    val coverMedia: Media? = null,
    val listingMedia: LinkedHashSet<Media> = linkedSetOf(),
    val propertyMedia: LinkedHashSet<Media> = linkedSetOf(),
    val floorPlanMedia: LinkedHashSet<Media> = linkedSetOf(),
    val videoMedia: LinkedHashSet<Media> = linkedSetOf(),
    val virtualTourMedia: LinkedHashSet<Media> = linkedSetOf(),
    val unitTypeFloorPlanMedia: Map<Long, LinkedHashSet<Media>> = emptyMap(),
) : Parcelable {

    /**
     * Returns 0 because the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a presence flag before the cover: 1 followed by the cover's fields, or 0 alone
        // when there is no cover, so the reader can detect null without reading a Media.
        coverMedia?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Each set is written as its size followed by its items in iteration order. For example,
        // two listing items give 2, item, item, and an empty set gives only 0.
        dest.writeInt(listingMedia.size)
        listingMedia.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(propertyMedia.size)
        propertyMedia.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(floorPlanMedia.size)
        floorPlanMedia.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(videoMedia.size)
        videoMedia.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(virtualTourMedia.size)
        virtualTourMedia.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(unitTypeFloorPlanMedia.size)
        // After the entry count, each map entry is written as its id, then its set's size, then
        // that set's items.
        unitTypeFloorPlanMedia.forEach { (id, media) ->
            dest.writeLong(id)
            dest.writeInt(media.size)
            media.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectListingMedia> =
            object : Parcelable.Creator<ProjectListingMedia> {
                override fun createFromParcel(source: Parcel): ProjectListingMedia {
                    // Reads the flag written before the cover; any value other than 0 means a
                    // Media follows.
                    val coverMedia = if (source.readInt() == 0) null else Media.CREATOR.createFromParcel(source)
                    val listingMediaSize = source.readInt()
                    // Sizing the LinkedHashSet from the count avoids rehashing, and adding items
                    // in read order restores the order they were written in.
                    val listingMedia = LinkedHashSet<Media>(listingMediaSize).apply {
                        repeat(listingMediaSize) {
                            add(Media.CREATOR.createFromParcel(source))
                        }
                    }
                    val propertyMediaSize = source.readInt()
                    val propertyMedia = LinkedHashSet<Media>(propertyMediaSize).apply {
                        repeat(propertyMediaSize) {
                            add(Media.CREATOR.createFromParcel(source))
                        }
                    }
                    val floorPlanMediaSize = source.readInt()
                    val floorPlanMedia = LinkedHashSet<Media>(floorPlanMediaSize).apply {
                        repeat(floorPlanMediaSize) {
                            add(Media.CREATOR.createFromParcel(source))
                        }
                    }
                    val videoMediaSize = source.readInt()
                    val videoMedia = LinkedHashSet<Media>(videoMediaSize).apply {
                        repeat(videoMediaSize) {
                            add(Media.CREATOR.createFromParcel(source))
                        }
                    }
                    val virtualTourSize = source.readInt()
                    val virtualTourMedia = LinkedHashSet<Media>(virtualTourSize).apply {
                        repeat(virtualTourSize) {
                            add(Media.CREATOR.createFromParcel(source))
                        }
                    }
                    val unitTypeFloorPlanMediaSize = source.readInt()
                    // Rebuilt as a LinkedHashMap so entries come back in their written order, with
                    // each id read before its count and items.
                    val unitTypeFloorPlanMedia = LinkedHashMap<Long, LinkedHashSet<Media>>(unitTypeFloorPlanMediaSize).apply {
                        repeat(unitTypeFloorPlanMediaSize) {
                            val id = source.readLong()
                            val mediaCount = source.readInt()
                            val media = LinkedHashSet<Media>(mediaCount)
                            repeat(mediaCount) { media.add(Media.CREATOR.createFromParcel(source)) }
                            put(id, media)
                        }
                    }
                    return ProjectListingMedia(
                        coverMedia = coverMedia,
                        listingMedia = listingMedia,
                        propertyMedia = propertyMedia,
                        floorPlanMedia = floorPlanMedia,
                        videoMedia = videoMedia,
                        virtualTourMedia = virtualTourMedia,
                        unitTypeFloorPlanMedia = unitTypeFloorPlanMedia,
                    )
                }

                // Required by Parcelable.Creator to build typed arrays; every slot starts as null.
                override fun newArray(size: Int): Array<ProjectListingMedia?> =
                    arrayOfNulls(size)
            }
    }
}
