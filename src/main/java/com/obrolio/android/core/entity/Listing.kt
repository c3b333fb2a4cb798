/*
 * Holds one property listing, with its nested agent and MRT-station records, and carries it across
 * an Android Parcel by hand. writeToParcel writes every field in one fixed sequence, and
 * CREATOR.createFromParcel reads them back in exactly that sequence, so adding, removing or
 * reordering a field on one side must be mirrored on the other. Nullable primitives and nullable
 * nested objects are preceded by an int presence flag (0 absent, 1 present), and booleans travel
 * as 0/1 ints. The small predicates classify a listing from typeCode, propertyTypeGroup and
 * bedsCount.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the var flags such as isShortlisted and hiddenDate, so changing one of them changes
 * the instance's equality and hash.
 */
data class Listing(

  // Listing info
  val id: Long,
  val statusCode: String,
  val typeCode: String,
  val typeText: String,

  // ID of the residential project
  val propertyId: Long? = null,

  // Residential project name
  val propertyName: String? = null,

  // Residential project type
  val propertyTypeText: String? = null,

  // Residential project group code e.g "N"
  val propertyTypeGroup: String? = null,
  val isCommercial: Boolean,

  // Number of beds
  val bedsCount: Int? = null,

  // Number of beds in text format
  val bedsText: String? = null,

  // Number of bathrooms
  val bathsCount: Int? = null,

  // Content info
  val localizedTitle: String? = null,
  val localizedHeadline: String? = null,
  val localizedDescription: String? = null,

  // Address
  val fullAddress: String? = null,
  val latitude: Double? = null,
  val longitude: Double? = null,
  val regionCode: String? = null,
  val areaCode: String? = null,
  val districtCode: String? = null,
  val districtText: String? = null,
  val hdbEstateCode: String? = null,
  private val hdbEstateText: String? = null,
  val postalCode: String? = null,

  // Pricing & Area
  val rawPrice: String? = null,
  val prettyPrice: String? = null,
  val priceType: String? = null,
  val currency: String? = null,
  val floorArea: Map<String, Size>? = null,
  val landArea: Map<String, Size>? = null,

  // Image
  val coverImageUrl: String? = null,

  // Date & Availability
  val lastPosted: Long? = null,
  val availability: Long? = null,
  val furnishingCode: String? = null,
  val furnishingText: String? = null,

  // Property features & amenities
  val propertyFeatures: List<String>,
  val propertyAmenities: List<String>,
  val propertyDeveloper: String? = null,
  val propertyTenure: String? = null,
  val propertyTopYear: Int? = null,

  // Listing flags
  val tier: Int = 0,
  val isPremium: Boolean = false,
  val flagType: FlagType = FlagType.NONE,

  // Agent related info
  val agent: Agent? = null,

  // Tracking
  val trackingRefTypes: List<String>? = null,

  // Other
  var isShortlisted: Boolean = false,
  var isViewed: Boolean = false,
  var isHidden: Boolean = false,
  var shouldNotShowOnUi: Boolean = false,
  var isHideFeedbackSubmitted: Boolean = false,

  // New Home fields
  val isNewLaunch: Boolean = false,
  val isRankedSpotlight: Boolean = false,
  val isCorporateListing: Boolean = false,
  val isDeveloperProject: Boolean = false,
  val projectLogo: String? = null,
  val unitTypes: List<UnitType> = emptyList(),
  private val developerFloorPlanCount: Int = 0,
  val url: String,

  val maintenanceFee: String? = null,
  val tenantedUntilDate: Long? = null,
  val electricitySupply: String? = null,
  val floorLevelText: String? = null,
  val hdbTypeCode: String? = null,
  val leaseTermText: String? = null,
  val projectListingMedia: ProjectListingMedia,

  // New Home unit selection
  var selectedUnitTypeId: Long? = null,

  // Misc
  val isFeaturedListing: Boolean = false,
  val isBoosted: Boolean = false,
  val isTurbo: Boolean = false,
  val mrtStationList: MutableList<MrtStation> = ArrayList(),

  var hiddenDate: Long = 0,
  val es: ElasticSearchConfig? = null

) : Parcelable {

  enum class MediaType {
    IMAGE, VIDEO, FLOOR_PLAN, VIRTUAL_TOUR
  }

  // A bedsCount of -1 or 0 counts as a room rental or studio; a null bedsCount matches neither
  // comparison and returns false.
  fun isRoomRentalOrStudio(): Boolean = bedsCount == -1 || bedsCount == 0

  // The comparison ignores case, so "rent", "Rent" and "RENT" all return true.
  fun isRent(): Boolean = "RENT".equals(typeCode, ignoreCase = true)

  // These group checks compare case-sensitively against single-letter codes, and a null
  // propertyTypeGroup makes all three return false.
  fun isCondo(): Boolean = "N" == propertyTypeGroup

  fun isHdb(): Boolean = "H" == propertyTypeGroup

  fun isLanded(): Boolean = "L" == propertyTypeGroup

  enum class PriceType(private val value: String) {
    ASK("ASK"), START("START"), RANGE("RANGE");
  }

  // A flagType value is parcelled by its constant name and restored with valueOf, so renaming a
  // constant breaks the reading of a parcel that holds the old name.
  enum class FlagType {
    NONE, FEATURED, CORPORATE, SPECIALIST, AGENCY, DEVELOPER
  }

  data class Agent(
    val id: Long?,
    val name: String?,
    val photoUrl: String?,
    val mobileNumber: String?,
    val shouldShowAgentProfile: Boolean,
    val agencyName: String?,
    val agencyLogo: String?,
    val licenseNumber: String?,
    val ceaLicenseNumber: String?,
    val badge: AgentBadge?
  ) : Parcelable {
    override fun describeContents() = 0
    /**
     * The write order is id, name, photoUrl, mobileNumber, shouldShowAgentProfile, agencyName,
     * agencyLogo, licenseNumber, ceaLicenseNumber, badge, and createFromParcel below must consume
     * values in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // A null id writes only the flag 0, while id 7 writes 1 and then the long 7, so the reader
      // knows whether a long follows.
      if (id == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeLong(id)
      }
      dest.writeString(this.name)
      dest.writeString(this.photoUrl)
      dest.writeString(this.mobileNumber)
      dest.writeInt((if (this.shouldShowAgentProfile) 1 else 0))
      dest.writeString(this.agencyName)
      dest.writeString(this.agencyLogo)
      dest.writeString(this.licenseNumber)
      dest.writeString(this.ceaLicenseNumber)
      // The reader rebuilds a present badge as a BadgeInfo read from the parcel followed by a
      // non-null string, so badge.writeToParcel has to produce exactly that sequence or every
      // later read shifts.
      if (this.badge == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        this.badge.writeToParcel(dest, flags)
      }
    }

    companion object CREATOR : Parcelable.Creator<Agent> {
      /**
       * Kotlin evaluates named arguments in the order they appear at the call site, so the order
       * of these arguments is the read order and must match writeToParcel.
       */
      override fun createFromParcel(parcel: Parcel): Agent = Agent(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        name = parcel.readString(),
        photoUrl = parcel.readString(),
        mobileNumber = parcel.readString(),
        shouldShowAgentProfile = parcel.readInt() != 0,
        agencyName = parcel.readString(),
        agencyLogo = parcel.readString(),
        licenseNumber = parcel.readString(),
        ceaLicenseNumber = parcel.readString(),
        badge = if (parcel.readInt() == 0) null else AgentBadge(BadgeInfo.CREATOR.createFromParcel(parcel), parcel.readString()!!)
      )

      /**
       * newArray returns an array of nulls of the requested size, as the Parcelable.Creator
       * contract expects.
       */
      override fun newArray(size: Int): Array<Agent?> = arrayOfNulls(size)
    }
  }

  data class MrtStation(
    private val id: String,
    val name: String,
    val stationId: String,
    val distanceKm: Double
  ) : Parcelable {
    override fun describeContents() = 0
    /**
     * The four values are written without presence flags because all of them are non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(id)
      dest.writeString(name)
      dest.writeString(stationId)
      dest.writeDouble(distanceKm)
    }

    companion object CREATOR : Parcelable.Creator<MrtStation> {
      /**
       * The !! calls throw if a string comes back null; writeToParcel never writes null for these
       * non-null fields.
       */
      override fun createFromParcel(parcel: Parcel): MrtStation = MrtStation(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        stationId = parcel.readString()!!,
        distanceKm = parcel.readDouble()
      )

      override fun newArray(size: Int): Array<MrtStation?> = arrayOfNulls(size)
    }
  }

  // Returning 0 declares that the parcel carries no file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // The layout is positional, with no field names or version marker. For example, propertyId = 42
  // writes int 1 and then long 42, while a null propertyId writes only int 0.
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(id)
    out.writeString(statusCode)
    out.writeString(typeCode)
    out.writeString(typeText)
    if (propertyId == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(propertyId)
    }
    out.writeString(propertyName)
    out.writeString(propertyTypeText)
    out.writeString(propertyTypeGroup)
    // isCommercial is non-null, so it is written as a bare 0/1 int with no presence flag.
    out.writeInt(if (isCommercial) 1 else 0)
    if (bedsCount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(bedsCount)
    }
    out.writeString(bedsText)
    if (bathsCount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(bathsCount)
    }
    out.writeString(localizedTitle)
    out.writeString(localizedHeadline)
    out.writeString(localizedDescription)
    out.writeString(fullAddress)
    if (latitude == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(latitude)
    }
    if (longitude == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(longitude)
    }
    out.writeString(regionCode)
    out.writeString(areaCode)
    out.writeString(districtCode)
    out.writeString(districtText)
    out.writeString(hdbEstateCode)
    out.writeString(hdbEstateText)
    out.writeString(postalCode)
    out.writeString(rawPrice)
    out.writeString(prettyPrice)
    out.writeString(priceType)
    out.writeString(currency)
    // A map is written as a presence flag, then its entry count, then each key string followed by
    // that key's Size. A one-entry map {"a" -> s} therefore writes 1, 1, "a" and then s's own
    // fields.
    if (floorArea == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(floorArea.size)
      floorArea.forEach { (key, value) ->
        out.writeString(key)
        value.writeToParcel(out, flags)
      }
    }
    if (landArea == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(landArea.size)
      landArea.forEach { (key, value) ->
        out.writeString(key)
        value.writeToParcel(out, flags)
      }
    }
    out.writeString(coverImageUrl)
    if (lastPosted == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(lastPosted)
    }
    if (availability == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(availability)
    }
    out.writeString(furnishingCode)
    out.writeString(furnishingText)
    // These two lists are non-null, and createFromParcel reads them with
    // createStringArrayList()!!, which throws if a null list was ever written here.
    out.writeStringList(propertyFeatures)
    out.writeStringList(propertyAmenities)
    out.writeString(propertyDeveloper)
    out.writeString(propertyTenure)
    if (propertyTopYear == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(propertyTopYear)
    }
    // tier is always written, even when it holds its default 0.
    out.writeInt(tier)
    out.writeInt(if (isPremium) 1 else 0)
    out.writeString(flagType.name)
    if (agent == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      agent.writeToParcel(out, flags)
    }
    // trackingRefTypes may be null; Parcel.writeStringList encodes null itself, and
    // createStringArrayList returns null for it, so no separate presence flag is used.
    out.writeStringList(trackingRefTypes)
    out.writeInt(if (isShortlisted) 1 else 0)
    out.writeInt(if (isViewed) 1 else 0)
    out.writeInt(if (isHidden) 1 else 0)
    out.writeInt(if (shouldNotShowOnUi) 1 else 0)
    out.writeInt(if (isHideFeedbackSubmitted) 1 else 0)
    out.writeInt(if (isNewLaunch) 1 else 0)
    out.writeInt(if (isRankedSpotlight) 1 else 0)
    out.writeInt(if (isCorporateListing) 1 else 0)
    out.writeInt(if (isDeveloperProject) 1 else 0)
    out.writeString(projectLogo)
    // unitTypes is non-null, so only its count precedes the elements, and the reader loops exactly
    // that many times.
    out.writeInt(unitTypes.size)
    unitTypes.forEach { it.writeToParcel(out, flags) }
    out.writeInt(developerFloorPlanCount)
    out.writeString(url)
    out.writeString(maintenanceFee)
    if (tenantedUntilDate == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(tenantedUntilDate)
    }
    out.writeString(electricitySupply)
    out.writeString(floorLevelText)
    out.writeString(hdbTypeCode)
    out.writeString(leaseTermText)
    // projectListingMedia is non-null and written with no flag, so the reader always calls
    // ProjectListingMedia.CREATOR at this position.
    projectListingMedia.writeToParcel(out, flags)
    if (selectedUnitTypeId == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The !! is needed because a mutable var property cannot be smart-cast after the null check.
      out.writeLong(selectedUnitTypeId!!)
    }
    out.writeInt(if (isFeaturedListing) 1 else 0)
    out.writeInt(if (isBoosted) 1 else 0)
    out.writeInt(if (isTurbo) 1 else 0)
    // mrtStationList is written as a count followed by each station's four values, which
    // MrtStation.createFromParcel reads back.
    out.writeInt(mrtStationList.size)
    mrtStationList.forEach { it.writeToParcel(out, flags) }
    // hiddenDate is a plain long with no flag, and 0 is its default value.
    out.writeLong(hiddenDate)
    // es is the final value in the parcel, written as a presence flag and then its own fields when
    // present.
    if (es == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      es.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<Listing> {
    override fun createFromParcel(parcel: Parcel): Listing {
      // The named arguments below are evaluated top to bottom and each consumes values from the
      // parcel, so their order is the wire format. Moving one argument misaligns every read that
      // follows it.
      return Listing(
        id = parcel.readLong(),
        statusCode = parcel.readString()!!,
        typeCode = parcel.readString()!!,
        typeText = parcel.readString()!!,
        propertyId = if (parcel.readInt() == 0) null else parcel.readLong(),
        propertyName = parcel.readString(),
        propertyTypeText = parcel.readString(),
        propertyTypeGroup = parcel.readString(),
        isCommercial = parcel.readInt() != 0,
        bedsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        bedsText = parcel.readString(),
        bathsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        localizedTitle = parcel.readString(),
        localizedHeadline = parcel.readString(),
        localizedDescription = parcel.readString(),
        fullAddress = parcel.readString(),
        latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
        longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
        regionCode = parcel.readString(),
        areaCode = parcel.readString(),
        districtCode = parcel.readString(),
        districtText = parcel.readString(),
        hdbEstateCode = parcel.readString(),
        hdbEstateText = parcel.readString(),
        postalCode = parcel.readString(),
        rawPrice = parcel.readString(),
        prettyPrice = parcel.readString(),
        priceType = parcel.readString(),
        currency = parcel.readString(),
        floorArea = if (parcel.readInt() == 0) null else {
          // A LinkedHashMap keeps the keys in the order they were written, and it is pre-sized to
          // the count that was read. A count of 0 yields an empty map rather than null.
          val size = parcel.readInt()
          val map = LinkedHashMap<String, Size>(size)
          for (i in 0 until size) {
            // The key must be read before its Size, because writeToParcel wrote each key ahead of
            // its value.
            map[parcel.readString()!!] = Size.CREATOR.createFromParcel(parcel)
          }
          map
        },
        landArea = if (parcel.readInt() == 0) null else {
          val size = parcel.readInt()
          val map = LinkedHashMap<String, Size>(size)
          for (i in 0 until size) {
            map[parcel.readString()!!] = Size.CREATOR.createFromParcel(parcel)
          }
          map
        },
        coverImageUrl = parcel.readString(),
        lastPosted = if (parcel.readInt() == 0) null else parcel.readLong(),
        availability = if (parcel.readInt() == 0) null else parcel.readLong(),
        furnishingCode = parcel.readString(),
        furnishingText = parcel.readString(),
        propertyFeatures = parcel.createStringArrayList()!!,
        propertyAmenities = parcel.createStringArrayList()!!,
        propertyDeveloper = parcel.readString(),
        propertyTenure = parcel.readString(),
        propertyTopYear = if (parcel.readInt() == 0) null else parcel.readInt(),
        tier = parcel.readInt(),
        isPremium = parcel.readInt() != 0,
        flagType = FlagType.valueOf(parcel.readString()!!),
        agent = if (parcel.readInt() == 0) null else Agent.createFromParcel(parcel),
        trackingRefTypes = parcel.createStringArrayList(),
        isShortlisted = parcel.readInt() != 0,
        isViewed = parcel.readInt() != 0,
        isHidden = parcel.readInt() != 0,
        shouldNotShowOnUi = parcel.readInt() != 0,
        isHideFeedbackSubmitted = parcel.readInt() != 0,
        isNewLaunch = parcel.readInt() != 0,
        isRankedSpotlight = parcel.readInt() != 0,
        isCorporateListing = parcel.readInt() != 0,
        isDeveloperProject = parcel.readInt() != 0,
        projectLogo = parcel.readString(),
        unitTypes = run {
          // The count read here bounds the loop, and each UnitType consumes its own share of the
          // parcel.
          val size = parcel.readInt()
          val list = ArrayList<UnitType>(size)
          for (i in 0 until size) list.add(UnitType.CREATOR.createFromParcel(parcel))
          list
        },
        developerFloorPlanCount = parcel.readInt(),
        url = parcel.readString()!!,
        maintenanceFee = parcel.readString(),
        tenantedUntilDate = if (parcel.readInt() == 0) null else parcel.readLong(),
        electricitySupply = parcel.readString(),
        floorLevelText = parcel.readString(),
        hdbTypeCode = parcel.readString(),
        leaseTermText = parcel.readString(),
        projectListingMedia = ProjectListingMedia.CREATOR.createFromParcel(parcel),
        selectedUnitTypeId = if (parcel.readInt() == 0) null else parcel.readLong(),
        isFeaturedListing = parcel.readInt() != 0,
        isBoosted = parcel.readInt() != 0,
        isTurbo = parcel.readInt() != 0,
        mrtStationList = run {
          // An ArrayList is built here so that mrtStationList, declared as a MutableList, can
          // still be modified after the listing is restored.
          val size = parcel.readInt()
          val list = ArrayList<MrtStation>(size)
          for (i in 0 until size) list.add(MrtStation.createFromParcel(parcel))
          list
        },
        hiddenDate = parcel.readLong(),
        es = if (parcel.readInt() == 0) null else ElasticSearchConfig.CREATOR.createFromParcel(parcel)
      )
    }

    /**
     * newArray returns a null-filled array of the given size for the Parcelable framework to fill.
     */
    override fun newArray(size: Int): Array<Listing?> = arrayOfNulls(size)
  }
}
