/*
 * Restricts Int values marked with SelectionState to the six SEARCH_ constants in
 * LocationSearchV2Fragment's companion, so lint can flag any other integer used as a selection
 * state. Runtime retention also keeps the annotation readable through reflection.
 */
package com.dormefen.android.apps.ui.locationsearch

import androidx.annotation.IntDef
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment.Companion.SEARCH_ADD_TO_LOCATION
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment.Companion.SEARCH_CANCEL
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment.Companion.SEARCH_DEFAULT
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment.Companion.SEARCH_DONE
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment.Companion.SEARCH_IN_PROGRESS
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment.Companion.SEARCH_RESET

@IntDef(
    SEARCH_DEFAULT, SEARCH_IN_PROGRESS, SEARCH_ADD_TO_LOCATION, SEARCH_DONE,
    SEARCH_RESET, SEARCH_CANCEL
)
@Retention(AnnotationRetention.RUNTIME)
annotation class SelectionState
