/*
 * Host-activity callbacks that gallery fragments use to toggle their view state or set it visible
 * or hidden.
 */
package com.dormefen.android.apps.feature.gallery

interface OnViewChangeListener {
    fun toggleViewState()
    fun updateViewState(visible: Boolean)
}
