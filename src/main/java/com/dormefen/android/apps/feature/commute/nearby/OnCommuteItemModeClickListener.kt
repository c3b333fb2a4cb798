/*
 * Lets a parent fragment receive the chosen commute item, its travel mode and the route fetched
 * for them.
 */
package com.dormefen.android.apps.feature.commute.nearby

import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.MapRoute

interface OnCommuteItemModeClickListener {

    fun onCommuteItemModeClick(commuteData: CommuteWidgetItem, commuteMode: CommuteMode, route: MapRoute)

}
