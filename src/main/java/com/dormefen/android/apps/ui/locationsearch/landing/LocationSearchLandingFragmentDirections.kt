/*
 * Builds the NavDirections for each destination reachable from the location search landing screen.
 * Each companion factory wraps its arguments in a private data class. That class's getActionId
 * returns the action resource, and its getArguments packs the fields into a fresh Bundle under
 * fixed string keys. Receiving screens must read those same keys. The state search takes no
 * arguments, so it uses ActionOnlyNavDirections. Because the classes are data classes, two
 * directions with equal arguments compare equal.
 */
package com.dormefen.android.apps.ui.locationsearch.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.AutoSuggestItem
import com.obrolio.android.core.entity.MalaysiaState
import java.io.Serializable

class LocationSearchLandingFragmentDirections private constructor() {
  private data class OpenHdbOrDistrictSearch(
    val autoSuggestItem: AutoSuggestItem? = null,
    val extraReferenceKey: String = "\"\"",
    val preSelectedLocation: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openHdbOrDistrictSearch

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The storage call is chosen by the class, so a null item is still stored as a null value
      // under "auto_suggest_item".
      if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putParcelable("auto_suggest_item", this.autoSuggestItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putSerializable("auto_suggest_item", this.autoSuggestItem as Serializable?)
      }
      // extraReferenceKey is non-null, so this key always holds a real string.
      result.putString("extra_reference_key", this.extraReferenceKey)
      result.putBoolean("pre_selected_location", this.preSelectedLocation)
      return result
    }
  }

  private data class OpenGMapSearch(
    val autoSuggestLocationItem: AutoSuggestItem? = null,
    val selectedLocationDisplay: String? = null,
    val preSelectedLocation: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openGMapSearch

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This route stores the item under "auto_suggest_location_item", unlike the
      // "auto_suggest_item" key used by the HDB, MRT and district routes.
      if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putParcelable("auto_suggest_location_item", this.autoSuggestLocationItem as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putSerializable("auto_suggest_location_item", this.autoSuggestLocationItem as
            Serializable?)
      }
      // A null display string is still stored, so the key is present with a null value.
      result.putString("selected_location_display", this.selectedLocationDisplay)
      result.putBoolean("pre_selected_location", this.preSelectedLocation)
      return result
    }
  }

  private data class OpenMrtMapSearch(
    val autoSuggestItem: AutoSuggestItem? = null,
    val locationSearchTypeV2: Boolean = false,
    val preSelectedLocation: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openMrtMapSearch

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putParcelable("auto_suggest_item", this.autoSuggestItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putSerializable("auto_suggest_item", this.autoSuggestItem as Serializable?)
      }
      // Both flags are always written, with false when the caller omits them.
      result.putBoolean("location_search_type_v2", this.locationSearchTypeV2)
      result.putBoolean("pre_selected_location", this.preSelectedLocation)
      return result
    }
  }

  /**
   * This is the only direction with a required argument, so extraSelectedState can never be null
   * here.
   */
  private data class OpenMalaysiaSearchByDistrict(
    val extraSelectedState: MalaysiaState,
    val autoSuggestItem: AutoSuggestItem? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openMalaysiaSearchByDistrict

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The state gets a throwing else branch, unlike the optional item. If MalaysiaState were
      // neither Parcelable nor Serializable, getArguments would throw
      // UnsupportedOperationException when navigation asks for the arguments. An enum type takes
      // the Serializable branch, because Java enums implement Serializable.
      if (Parcelable::class.java.isAssignableFrom(MalaysiaState::class.java)) {
        result.putParcelable("extra_selected_state", this.extraSelectedState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MalaysiaState::class.java)) {
        result.putSerializable("extra_selected_state", this.extraSelectedState as Serializable)
      } else {
        throw UnsupportedOperationException(MalaysiaState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The item is written after the state. If the state check throws, no item is ever stored.
      if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putParcelable("auto_suggest_item", this.autoSuggestItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putSerializable("auto_suggest_item", this.autoSuggestItem as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * For example, calling openHdbOrDistrictSearch() with no arguments yields a null item, the
     * default reference key and pre_selected_location false.
     */
    fun openHdbOrDistrictSearch(
      autoSuggestItem: AutoSuggestItem? = null,
      extraReferenceKey: String = "\"\"",
      preSelectedLocation: Boolean = false
    ): NavDirections = OpenHdbOrDistrictSearch(autoSuggestItem, extraReferenceKey,
        preSelectedLocation)

    fun openGMapSearch(
      autoSuggestLocationItem: AutoSuggestItem? = null,
      selectedLocationDisplay: String? = null,
      preSelectedLocation: Boolean = false
    ): NavDirections = OpenGMapSearch(autoSuggestLocationItem, selectedLocationDisplay,
        preSelectedLocation)

    fun openMrtMapSearch(
      autoSuggestItem: AutoSuggestItem? = null,
      locationSearchTypeV2: Boolean = false,
      preSelectedLocation: Boolean = false
    ): NavDirections = OpenMrtMapSearch(autoSuggestItem, locationSearchTypeV2,
        preSelectedLocation)

    /**
     * This route carries no arguments, so navigating with it passes no arguments to the
     * destination.
     */
    fun openMalaysiaSearchByState(): NavDirections =
        ActionOnlyNavDirections(R.id.openMalaysiaSearchByState)

    /**
     * The caller must supply a state. The item may be left out and is then stored as null.
     */
    fun openMalaysiaSearchByDistrict(
      extraSelectedState: MalaysiaState,
      autoSuggestItem: AutoSuggestItem? = null
    ): NavDirections = OpenMalaysiaSearchByDistrict(extraSelectedState, autoSuggestItem)
  }
}
