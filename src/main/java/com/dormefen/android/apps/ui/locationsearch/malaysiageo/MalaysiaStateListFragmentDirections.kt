/*
 * Builds the navigation action from the state list to the district list. openDistrictFromState
 * wraps the state and the optional item in a private NavDirections. Its action id is
 * R.id.openDistrictFromState, and its bundle uses the same keys and the same
 * Parcelable-or-Serializable choice that MalaysiaDistrictListFragmentArgs.fromBundle reads.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.AutoSuggestItem
import com.obrolio.android.core.entity.MalaysiaState
import java.io.Serializable

/**
 * The private constructor leaves the companion's openDistrictFromState as the way to obtain
 * directions.
 */
class MalaysiaStateListFragmentDirections private constructor() {
  private data class OpenDistrictFromState(
    val extraSelectedState: MalaysiaState,
    val autoSuggestItem: AutoSuggestItem? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openDistrictFromState

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MalaysiaState::class.java)) {
        result.putParcelable("extra_selected_state", this.extraSelectedState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MalaysiaState::class.java)) {
        result.putSerializable("extra_selected_state", this.extraSelectedState as Serializable)
      } else {
        throw UnsupportedOperationException(MalaysiaState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null item is still stored under its key, and an item type that fits neither interface is
      // left out without an error.
      if (Parcelable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putParcelable("auto_suggest_item", this.autoSuggestItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AutoSuggestItem::class.java)) {
        result.putSerializable("auto_suggest_item", this.autoSuggestItem as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun openDistrictFromState(
      extraSelectedState: MalaysiaState,
      autoSuggestItem: AutoSuggestItem? = null
    ): NavDirections = OpenDistrictFromState(extraSelectedState, autoSuggestItem)
  }
}
