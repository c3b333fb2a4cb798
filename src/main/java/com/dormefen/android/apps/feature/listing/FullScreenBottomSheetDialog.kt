/*
 * Base dialog fragment whose bottom sheet is stretched to its parent's full height and opened
 * expanded once the dialog is shown. onCreateDialog only registers a show listener, and that
 * listener hands the dialog to setupFullHeight, which does the resizing.
 */
package com.dormefen.android.apps.feature.listing

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dormefen.android.apps.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class  FullScreenBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing runs in the show listener rather than right away, so it acts on the dialog once
        // it is displayed; the listener casts the interface back to BottomSheetDialog.
        dialog.setOnShowListener { di: DialogInterface ->
            setupFullHeight((di as BottomSheetDialog))
        }
        return dialog
    }

    // Stretches the bottom sheet to full height and opens it expanded.
    private fun setupFullHeight(dialog: BottomSheetDialog) {
        val bottomSheet: FrameLayout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // If the sheet has no layout params, the height change is skipped and the null is assigned
        // back.
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        // Set after the height change, so the sheet opens at its full MATCH_PARENT height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
