/*
 * Converts the MRT search screen's three navigation arguments to and from an Android Bundle under
 * fixed string keys, so toBundle and fromBundle must keep using the same keys. toBundle stores the
 * item as Parcelable or Serializable, whichever AutoSuggestItem implements. fromBundle reads each
 * value back by key and falls back to the defaults for any missing entry.
 */
package com.dormefen.android.apps.ui.search.mrt.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dormefen.android.apps.models.AutoSuggestItem
import java.io.Serializable

data class MrtSearchFragmentArgs(
    val autoSuggestItem: AutoSuggestItem? = null,
    val locationSearchTypeV2: Boolean = false,
    val preSelectedLocation: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, the item is silently left out while both booleans
        // are still written.
        if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
            result.putParcelable("auto_suggest_item", this.autoSuggestItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
            result.putSerializable("auto_suggest_item", this.autoSuggestItem as Serializable?)
        }
        result.putBoolean("location_search_type_v2", this.locationSearchTypeV2)
        result.putBoolean("pre_selected_location", this.preSelectedLocation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MrtSearchFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel the app's own
            // AutoSuggestItem class.
            bundle.classLoader = MrtSearchFragmentArgs::class.java.classLoader
            var autoSuggestItem: AutoSuggestItem? = null
            if (bundle.containsKey("auto_suggest_item")) {
                // When the key is present but the type supports neither interface, reading stops
                // here with an exception instead of attempting the cast.
                if (!Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java) && !Serializable::class.java.isAssignableFrom(
                        AutoSuggestItem::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        AutoSuggestItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                autoSuggestItem = bundle["auto_suggest_item"] as AutoSuggestItem?
            }

            // A missing key yields false, matching the constructor default, so an empty bundle
            // gives the same values as MrtSearchFragmentArgs().
            val locationSearchTypeV2 =
                if (bundle.containsKey("location_search_type_v2")) bundle.getBoolean("location_search_type_v2") else false
            val preSelectedLocation =
                if (bundle.containsKey("pre_selected_location")) bundle.getBoolean("pre_selected_location") else false

            return MrtSearchFragmentArgs(
                autoSuggestItem,
                locationSearchTypeV2,
                preSelectedLocation
            )
        }
    }
}
