/*
 * Shows a scrollable row of chips above a collapsible panel that hosts one FilterWidget at a time.
 * A chip added with addFilterChip toggles the panel. Opening it selects the chip, swaps that
 * chip's widget into the container and wires the footer buttons to it. Applying passes the
 * widget's selection to the caller, collapses the panel and rebinds the chip so it reopens with
 * that applied selection. The selectedChip field and the single child of the container are shared
 * by the clear button, select and collapse.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.hideKeyboard
import com.dormefen.android.apps.extensions.isViewHorizontallyVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import kotlin.math.roundToInt

class QuickFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The one chip currently marked selected; select unmarks it before storing a replacement.
     */
    private var selectedChip: QuickFilterChip? = null
    // Half of the screen height
    private val widgetMaxHeightPx by lazy { 0.5f * Resources.getSystem().displayMetrics.heightPixels }
    /**
     * Runs at the end of expand, after the panel and its buttons are fully set up.
     */
    var onExpand: (() -> Unit)? = null
    /**
     * Runs after the panel is hidden, including when apply collapses it.
     */
    var onCollapse: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_quick_filters, this, true)
        findViewById<MaterialButton>(R.id.widgetBtnClear).setOnClickListener {
            // Clear acts on the container's first child because expand leaves the widget as its
            // only child; with no child or a non-FilterWidget child, nothing happens.
            val child = findViewById<ConstraintLayout>(R.id.widgetContainer).getChildAt(0)
            (child as? FilterWidget<*>)?.clearSelection()
        }
    }

    fun <T : Any> addFilterChip(
        filterChip: QuickFilterChip,
        filterWidget: FilterWidget<T>,
        title: String,
        deferOpen: Boolean = false,
        selection: T,
        onApplyClick: (T) -> Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null,
    ) {

        // A first tap selects the chip and expands with the given selection, and a second tap
        // deselects and collapses; onActiveChanged runs only on opening and receives deferOpen.
        findViewById<ChipGroup>(R.id.widgetChipGroup).addView(filterChip)

        filterChip.setOnClickListener {
            if (!filterChip.isSelected) {
                select(filterChip)
                expand(filterChip, filterWidget, title, selection, onApplyClick)
                onActiveChanged?.invoke(deferOpen)
            } else {
                select(null)
                collapse()
            }
        }

    }

    /**
     * The custom chip takes no part in selection or the panel; its click only runs onClick.
     */
    fun addCustomChip(filterChip: QuickFilterChip, onClick: () -> Unit) {
        findViewById<ChipGroup>(R.id.widgetChipGroup).addView(filterChip)
        filterChip.setOnClickListener { onClick.invoke() }
    }

    /**
     * The chip is deselected before the panel hides, so onCollapse sees no selected chip.
     */
    fun collapse() {
        select(null)
        findViewById<ConstraintLayout>(R.id.widgetLayoutExpand).visibility = GONE
        onCollapse?.invoke()
    }

    private fun <T : Any> expand(
        filterChip: QuickFilterChip,
        filterWidget: FilterWidget<T>,
        titleFilter: String,
        initSelection: T,
        onApply: (T) -> Unit,
    ) {

        findViewById<ConstraintLayout>(R.id.widgetLayoutExpand).visibility = VISIBLE

        // The container is emptied so the new widget becomes child 0, which the clear button
        // relies on.
        findViewById<ConstraintLayout>(R.id.widgetContainer).removeAllViews()
        findViewById<MaterialTextView>(R.id.widgetTvTitle).text = titleFilter

        with(filterWidget) {
            // Silence change callbacks while the initial selection is set
            setOnSelectionChange { }
            setSelection(initSelection)
            // The real listener goes in only after setSelection, so the initial value cannot
            // enable Apply or auto-apply on its own.
            setOnSelectionChange { selection ->
                if (filterWidget.validate(selection)) {
                    findViewById<MaterialButton>(R.id.widgetBtnApply).isEnabled = true
                    // Without a footer, each valid change applies at once and no Apply press is
                    // needed.
                    if (!filterWidget.isFooterEnable()) {
                        apply(filterChip, filterWidget, titleFilter, getSelection(), onApply)
                    }
                } else {
                    findViewById<MaterialButton>(R.id.widgetBtnApply).isEnabled = false
                }
            }
        }

        // Assumes every FilterWidget is a View; ConstraintSet needs a real id, so one is generated
        // if missing.
        val view = (filterWidget as View).apply {
            if (id == View.NO_ID) {
                id = ViewCompat.generateViewId()
            }
        }
        findViewById<ConstraintLayout>(R.id.widgetContainer).addView(view)
        // addView has already given the view container params, so only the sizes are overridden
        // here.
        view.layoutParams = view.layoutParams.apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
        }

        ConstraintSet().apply {
            clone(findViewById<ConstraintLayout>(R.id.widgetContainer))
            constrainDefaultHeight(view.id, LayoutParams.WRAP_CONTENT)
            // The cap is half the screen height, for example 1200 px on a 2400 px screen; the
            // dimension resource is used only if the metrics report zero height.
            constrainMaxHeight(
                view.id,
                if (widgetMaxHeightPx > 0) widgetMaxHeightPx.toInt()
                else resources.getDimensionPixelSize(R.dimen.widget_quick_filter_max_height)
            )
            // Pinning top and bottom lets the wrap-content height grow up to the cap.
            connect(
                view.id, ConstraintSet.TOP,
                findViewById<ConstraintLayout>(R.id.widgetContainer).id, ConstraintSet.TOP,
                0
            )
            connect(
                view.id,
                ConstraintSet.BOTTOM,
                findViewById<ConstraintLayout>(R.id.widgetContainer).id,
                ConstraintSet.BOTTOM,
                0
            )
        }.applyTo(findViewById(R.id.widgetContainer))

        findViewById<Group>(R.id.widgetFooter).visibility =
            if (filterWidget.isFooterEnable()) VISIBLE else GONE

        findViewById<MaterialButton>(R.id.widgetBtnClear).apply {
            visibility =
                if (filterWidget.isClearFilterEnable()) VISIBLE else GONE
        }

        findViewById<MaterialButton>(R.id.widgetBtnApply).apply {
            setOnClickListener {
                apply(
                    filterChip,
                    filterWidget,
                    titleFilter,
                    filterWidget.getSelection(),
                    onApply
                )
            }

            // Apply starts enabled only when the initial selection validates; later changes toggle
            // it through the listener.
            isEnabled = filterWidget.validate(initSelection)
        }

        onExpand?.invoke()
    }

    /**
     * Hides the keyboard, moves the selected flag from the old chip to the new one, and scrolls
     * the new chip into view; passing null only clears the selection.
     */
    private fun select(filterChip: QuickFilterChip?) {
        hideKeyboard(this)

        selectedChip?.isSelected = false
        selectedChip = filterChip

        filterChip?.let {
            it.isSelected = true

            if (!isViewHorizontallyVisible(filterChip, findViewById<HorizontalScrollView>(R.id.widgetScrollView))) {
                // Scrolls to the chip's x offset within its parent when any part of it is off
                // screen horizontally.
                findViewById<HorizontalScrollView>(R.id.widgetScrollView)
                    .smoothScrollTo(it.x.roundToInt(), it.y.roundToInt())
            }
        }
    }

    private fun <T : Any> apply(
        filterChip: QuickFilterChip,
        filterWidget: FilterWidget<T>,
        titleFilter: String,
        selection: T,
        onApply: (T) -> Unit
    ) {
        onApply.invoke(selection)
        collapse()

        // The rebound toggle reopens with the applied selection instead of the one given to
        // addFilterChip, and it no longer calls onActiveChanged.
        filterChip.setOnClickListener {
            if (!filterChip.isSelected) {
                select(filterChip)
                expand(filterChip, filterWidget, titleFilter, selection, onApply)
            } else {
                select(null)
                collapse()
            }
        }
    }

}
