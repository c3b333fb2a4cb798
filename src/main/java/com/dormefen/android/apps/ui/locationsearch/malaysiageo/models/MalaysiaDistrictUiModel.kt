/*
 * Sealed type with two cases: a district entry with optional pre-selected areas, or a single
 * shared header.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo.models

import com.obrolio.android.core.entity.MalaysiaArea
import com.obrolio.android.core.entity.MalaysiaDistrict

sealed class MalaysiaDistrictUiModel {
  /**
   * preSelectedAreas is a var defaulting to null, so it can be assigned after construction.
   */
  class Data(
      val district: MalaysiaDistrict,
      var preSelectedAreas: List<MalaysiaArea>? = null
  ) : MalaysiaDistrictUiModel()

  object Header : MalaysiaDistrictUiModel()
}
