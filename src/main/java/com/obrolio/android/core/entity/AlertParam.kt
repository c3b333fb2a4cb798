/*
 * Holds the criteria for one property alert as immutable data passed wherever a Param is expected.
 * Only listingType and application are required; every other criterion is nullable. All properties
 * are private, so outside code cannot read them back by name and gets only the data class's
 * equals, hashCode, toString and copy.
 */
package com.obrolio.android.core.entity

/**
 * Price, size, land size and psf bounds are held as strings, but bed bounds as Int, so callers
 * must format each kind to match.
 */
data class AlertParam
(
        private val listingType: String,
        private val searchType: String?,
        private val alertName: String?,
        private val statusCode: String?,
        private val propertyType: String?,
        private val propertyTypeCode: String?,
        private val regionCode: String?,
        private val districtCodes: String?,
        private val latitude: Double?,
        private val longitude: Double?,
        private val distance: Double?,
        private val interest: String?,
        private val condo: String?,
        private val propertyId: String?,
        private val minPrice: String?,
        private val maxPrice: String?,
        private val minSize: String?,
        private val maxSize: String?,
        private val minLandSize: String?,
        private val maxLandSize: String?,
        private val minPsf: String?,
        private val maxPsf: String?,
        private val minBed: Int?,
        private val maxBed: Int?,
        private val beds: String?,
        private val minTop: String?,
        private val maxTop: String?,
        private val hdbEstate: String?,
        private val hdbType: String?,
        private val furnishing: String?,
        private val tenure: String?,
        private val leaseTerm: String?,
        private val hasPhotos: Boolean?,
        private val hasStream: Boolean?,
        private val eventId: Int?,
        private val agencyId: Int?,
        private val freetext: String?,
        private val application: String

) : Param
