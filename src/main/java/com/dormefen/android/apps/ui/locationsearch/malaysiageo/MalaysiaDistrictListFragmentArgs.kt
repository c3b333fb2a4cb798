/*
 * Carries the arguments for the district list screen: a required MalaysiaState and an optional
 * AutoSuggestItem. toBundle writes them under the keys "extra_selected_state" and
 * "auto_suggest_item", and fromBundle reads the same keys back. Both must stay in step with the
 * keys that MalaysiaStateListFragmentDirections writes. Each value is stored as Parcelable if its
 * class implements that, and otherwise as Serializable.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dormefen.android.apps.models.AutoSuggestItem
import com.obrolio.android.core.entity.MalaysiaState
import java.io.Serializable

data class MalaysiaDistrictListFragmentArgs(
  val extraSelectedState: MalaysiaState,
  val autoSuggestItem: AutoSuggestItem? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs against the class, not the value, so every call takes the same branch. If
    // MalaysiaState is neither Parcelable nor Serializable, every call throws.
    if (Parcelable::class.java.isAssignableFrom(MalaysiaState::class.java)) {
      result.putParcelable("extra_selected_state", this.extraSelectedState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MalaysiaState::class.java)) {
      result.putSerializable("extra_selected_state",
          this.extraSelectedState as Serializable)
    } else {
      throw UnsupportedOperationException(MalaysiaState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike the state, an AutoSuggestItem type that fits neither branch is skipped without an
    // exception, which leaves the key absent.
    if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
      // A null item is still written under its key, so fromBundle finds the key and reads back
      // null.
      result.putParcelable("auto_suggest_item", this.autoSuggestItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
      result.putSerializable("auto_suggest_item", this.autoSuggestItem as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MalaysiaDistrictListFragmentArgs {
      // The class loader is set first so the bundle can unparcel the state and item classes when
      // get is called.
      bundle.classLoader =
          MalaysiaDistrictListFragmentArgs::class.java.classLoader
      val __extraSelectedState : MalaysiaState?
      if (bundle.containsKey("extra_selected_state")) {
        if (Parcelable::class.java.isAssignableFrom(MalaysiaState::class.java) ||
            Serializable::class.java.isAssignableFrom(MalaysiaState::class.java)) {
          __extraSelectedState = bundle.get("extra_selected_state") as MalaysiaState?
        } else {
          throw UnsupportedOperationException(MalaysiaState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, apart from the missing-key case below.
        if (__extraSelectedState == null) {
          throw IllegalArgumentException("Argument \"extra_selected_state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extra_selected_state\" is missing and does not have an android:defaultValue")
      }
      val __autoSuggestItem : AutoSuggestItem?
      if (bundle.containsKey("auto_suggest_item")) {
        if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
          __autoSuggestItem = bundle.get("auto_suggest_item") as AutoSuggestItem?
        } else {
          throw UnsupportedOperationException(AutoSuggestItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing item key is not an error. It falls back to null, the same default the
        // constructor uses.
        __autoSuggestItem = null
      }
      return MalaysiaDistrictListFragmentArgs(__extraSelectedState, __autoSuggestItem)
    }
  }
}
