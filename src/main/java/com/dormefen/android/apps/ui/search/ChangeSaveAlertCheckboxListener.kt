/*
 * Single callback that receives a Boolean for the save-alert checkbox state.
 */
package com.dormefen.android.apps.ui.search

interface ChangeSaveAlertCheckboxListener {
    fun setSaveAlertCheckboxStateEnabled(checked: Boolean)
}
