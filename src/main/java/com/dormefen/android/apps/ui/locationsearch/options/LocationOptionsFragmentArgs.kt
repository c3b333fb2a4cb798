/*
 * Converts the arguments of the location options screen to and from a Bundle under fixed string
 * keys. toBundle writes the string and flag keys unconditionally, and writes the item key
 * according to the item's runtime type. fromBundle falls back to each constructor default when a
 * key is missing, so a Bundle from toBundle round-trips to an equal object.
 */
package com.dormefen.android.apps.ui.locationsearch.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dormefen.android.apps.models.AutoSuggestItem
import java.io.Serializable

data class LocationOptionsFragmentArgs(val autoSuggestItem: AutoSuggestItem? = null,
        val extraReferenceKey: String = "\"\"", val preSelectedLocation: Boolean = false) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, and if the type is neither, the item key is
        // left out.
        if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
            result.putParcelable("auto_suggest_item", this.autoSuggestItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
            result.putSerializable("auto_suggest_item", this.autoSuggestItem as Serializable?)
        }
        result.putString("extra_reference_key", this.extraReferenceKey)
        result.putBoolean("pre_selected_location", this.preSelectedLocation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationOptionsFragmentArgs {
            bundle.classLoader = LocationOptionsFragmentArgs::class.java.classLoader
            var _autoSuggestItem : AutoSuggestItem? = null
            if (bundle.containsKey("auto_suggest_item")) {
                if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
                    _autoSuggestItem = bundle.get("auto_suggest_item") as AutoSuggestItem?
                } else {
                    // A present item key fails loudly when AutoSuggestItem supports neither form,
                    // rather than quietly returning null.
                    throw UnsupportedOperationException(AutoSuggestItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // Starts from the same literal default as the constructor parameter, so a Bundle
            // without this key yields that default.
            var _extraReferenceKey : String? = "\"\""
            if (bundle.containsKey("extra_reference_key")) {
                _extraReferenceKey = bundle.getString("extra_reference_key")
                // The key can be present with a null value, because putString accepts null. That
                // value is rejected because the property is non-null.
                if (_extraReferenceKey == null) {
                    throw IllegalArgumentException("Argument \"extra_reference_key\" is marked as non-null but was passed a null value.")
                }
            }
            var _preSelectedLocation : Boolean = false
            if (bundle.containsKey("pre_selected_location")) {
                _preSelectedLocation = bundle.getBoolean("pre_selected_location")
            }
            // The !! cannot fail here: the value is either the default or a string already checked
            // for null above.
            return LocationOptionsFragmentArgs(_autoSuggestItem, _extraReferenceKey!!, _preSelectedLocation)
        }
    }
}
