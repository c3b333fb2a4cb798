/*
 * Converts the arguments of the location map screen to and from a Bundle under fixed string keys,
 * so navigation can pass them between destinations. toBundle writes the fields, and fromBundle
 * reads each key back only if it is present, otherwise keeping the constructor default. Both
 * methods must use the same keys for a round trip to restore equal values.
 */
package com.dormefen.android.apps.ui.locationsearch.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dormefen.android.apps.models.AutoSuggestItem
import java.io.Serializable

data class LocationGoogleMapFragmentArgs(val autoSuggestLocationItem: AutoSuggestItem? = null,
        val selectedLocationDisplay: String? = null, val preSelectedLocation: Boolean = false) :
        NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage call is chosen by the runtime type of AutoSuggestItem: Parcelable is tried
        // first, then Serializable. If it is neither, no entry is written for the item.
        if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
            result.putParcelable("auto_suggest_location_item",
                    this.autoSuggestLocationItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
            result.putSerializable("auto_suggest_location_item",
                    this.autoSuggestLocationItem as Serializable?)
        }
        result.putString("selected_location_display", this.selectedLocationDisplay)
        result.putBoolean("pre_selected_location", this.preSelectedLocation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationGoogleMapFragmentArgs {
            // The class loader is set before reading so that a Parcelable item of an app class can
            // be unmarshalled.
            bundle.classLoader = LocationGoogleMapFragmentArgs::class.java.classLoader
            var _autoSuggestLocationItem : AutoSuggestItem? = null
            if (bundle.containsKey("auto_suggest_location_item")) {
                if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
                    // Bundle.get returns whichever form was stored, so one cast covers both the
                    // Parcelable and the Serializable path, and a stored null stays null.
                    _autoSuggestLocationItem = bundle.get("auto_suggest_location_item") as AutoSuggestItem?
                } else {
                    throw UnsupportedOperationException(AutoSuggestItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            var _selectedLocationDisplay : String? = null
            if (bundle.containsKey("selected_location_display")) {
                _selectedLocationDisplay = bundle.getString("selected_location_display")
            }
            var _preSelectedLocation : Boolean = false
            if (bundle.containsKey("pre_selected_location")) {
                _preSelectedLocation = bundle.getBoolean("pre_selected_location")
            }
            return LocationGoogleMapFragmentArgs(_autoSuggestLocationItem, _selectedLocationDisplay,
                    _preSelectedLocation)
        }
    }
}
