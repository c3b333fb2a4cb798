/*
 * Holds the state list in memory; it stays null until a load stores one.
 */
package com.obrolio.android.core.data.malaysiageo

import com.obrolio.android.core.entity.MalaysiaState

class MalaysiaGeoCache {

    var stateList: List<MalaysiaState>? = null

}
