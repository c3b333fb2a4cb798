package com.dormefen.android.apps.ui.search.mrt.fragments

import com.obrolio.android.core.entity.MrtLine

/**
 * Receives clicks on MRT lines; the list position comes with the line.
 */
interface MrtLineInteractionListener {
    /**
     * Handle the click interaction on a single mrt line
     */
    fun onMrtLineClick(position: Int, mrtLine: MrtLine)
}
