package com.dormefen.android.apps.ui

import android.app.Dialog
import android.content.Context
import com.dormefen.android.apps.ObroLioApplication
import com.dormefen.android.apps.widget.AlertDialogBuilder

/**
 * Keeps track of the dialogs created through its builders so that
 * any of them still showing can be cancelled when [onStop] is called.
 */
class DialogManager {

    private val mDialogList by lazy {
        arrayListOf<Dialog>()
    }

    fun getAlertDialogBuilder(application: ObroLioApplication, context: Context): AlertDialogBuilder {
        return application.getAlertDialogBuilder(context).apply {
            // Each dialog is recorded as it is created, so onStop can reach it without the caller
            // tracking it.
            setOnCreateListener {
                mDialogList.add(it)
            }
        }
    }

    /**
     * Cancels every tracked dialog that is still showing, then forgets all of them, so the list
     * never grows across stop cycles.
     */
    fun onStop() {
        mDialogList.forEach {
            if (it.isShowing) {
                it.cancel()
            }
        }
        mDialogList.clear()
    }
}
