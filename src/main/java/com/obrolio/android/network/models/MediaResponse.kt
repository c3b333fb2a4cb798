/*
 * Groups media by role: one cover, image and floor-plan lists, video lists, V120-style logo lists
 * and unit-type floor plans. Every field defaults to null, so any of them may be missing.
 */
package com.obrolio.android.network.models

data class MediaResponse(
    val cover: MediaContentResponse? = null,
    val listing: List<MediaContentResponse>? = null,
    val property: List<MediaContentResponse>? = null,
    val listingFloorplans: List<MediaContentResponse>? = null,
    val listingVirtualTours: List<VideoContentResponse>? = null,
    val listingVideos: List<VideoContentResponse>? = null,
    val agent: String? = null,
    val agencyLogo: List<MediaContentV120Response>? = null,
    val developerLogo: List<MediaContentV120Response>? = null,
    val projectLogo: List<MediaContentV120Response>? = null,
    val unitTypes: MediaUnitType? = null
)
