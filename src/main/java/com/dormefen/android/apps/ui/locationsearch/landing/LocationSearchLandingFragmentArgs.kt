/*
 * Moves the two navigation arguments of the location search landing screen between typed fields
 * and a Bundle. toBundle writes the request type under "extra_request_type" and the selected item
 * under "extra_selected_item". fromBundle reads the same keys back, so the key strings in both
 * methods must stay identical.
 */
package com.dormefen.android.apps.ui.locationsearch.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dormefen.android.apps.models.AutoSuggestItem
import java.io.Serializable

data class LocationSearchLandingFragmentArgs(
    val extraRequestType: Int = 1,
    val extraSelectedItem: AutoSuggestItem? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("extra_request_type", this.extraRequestType)
    // The branch depends on the AutoSuggestItem class, not on the value, so a null item is still
    // written under its key; if the class were neither Parcelable nor Serializable, the key would
    // be left out.
    if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
      result.putParcelable("extra_selected_item",
          this.extraSelectedItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
      result.putSerializable("extra_selected_item",
          this.extraSelectedItem as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationSearchLandingFragmentArgs {
      // Setting the class loader lets the Bundle rebuild AutoSuggestItem instances when the stored
      // value is read back.
      bundle.classLoader = LocationSearchLandingFragmentArgs::class.java.classLoader
      val _extraRequestType : Int
      if (bundle.containsKey("extra_request_type")) {
        _extraRequestType = bundle.getInt("extra_request_type")
      } else {
        // A missing key falls back to 1, the same default as the constructor.
        _extraRequestType = 1
      }
      val _extraSelectedItem : AutoSuggestItem?
      if (bundle.containsKey("extra_selected_item")) {
        if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
          // A key stored with a null value yields a null item, while a stored value of another
          // type fails this cast with ClassCastException.
          _extraSelectedItem = bundle.get("extra_selected_item") as AutoSuggestItem?
        } else {
          throw UnsupportedOperationException(AutoSuggestItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _extraSelectedItem = null
      }
      return LocationSearchLandingFragmentArgs(_extraRequestType, _extraSelectedItem)
    }
  }
}
