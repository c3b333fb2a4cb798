/*
 * A ConstraintLayout filter widget edits a minimum and maximum Long in two text fields, each with
 * an end icon that opens a bottom sheet of preset options. The XML attributes give the hints,
 * prefix and suffix, and the two option setters fill the lists those sheets show. Any text change
 * in either field reads both fields back as a pair and passes it to the callback from
 * setOnSelectionChange. An empty or unparseable field reads as -1, and setSelection and validate
 * use that same negative value to mean "no bound".
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.onTextChanged
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.layout_widget_min_max.view.*

class MinMaxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FilterWidget<Pair<Long, Long>> {

    // Holds the callback from setOnSelectionChange; it stays null until that is called, so text
    // changes made earlier reach no one.
    private var onValueChangedListener: ((Pair<Long, Long>) -> Unit)? = null

    val minItemList: MutableList<MinMaxItem> = mutableListOf()
    val maxItemList: MutableList<MinMaxItem> = mutableListOf()
    var minDropDownDismissTime: Long = 0
    var maxDropDownDismissTime: Long = 0

    // The setter empties and refills the same minItemList object that init handed to the end icon
    // listener, so options can be assigned after construction and the next sheet shows them. The
    // first entry is always the "no min" item, then one item per (value, label) pair.
    var minOptionList: List<Pair<Long, String>> = listOf()
        set(value) {
            field = value
            minItemList.clear()
            minItemList.add(MinMaxItem.MinMaxNoValueItem(context.getString(R.string.no_min)))
            minItemList.addAll(value.map {
                MinMaxItem.MinMaxNormalItem(
                    it.first,
                    it.second
                )
            })
        }

    // Works the same way as minOptionList, on maxItemList with a leading "no max" item.
    var maxOptionList: List<Pair<Long, String>> = listOf()
        set(value) {
            field = value
            maxItemList.clear()
            maxItemList.add(MinMaxItem.MinMaxNoValueItem(context.getString(R.string.no_max)))
            maxItemList.addAll(value.map {
                MinMaxItem.MinMaxNormalItem(
                    it.first,
                    it.second
                )
            })
        }

    // Styleable values are read by index: 0 is the max hint, 1 the min hint, 2 the prefix and 3
    // the suffix. The array is recycled before the layout is inflated.
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MinMaxWidget, 0, 0)
        val maxHint = typedArray.getString(0)
        val minHint = typedArray.getString(1)
        val prefix = typedArray.getString(2)
        val suffix = typedArray.getString(3)
        typedArray.recycle()
        // The layout is inflated with attachToRoot set to true, which must happen before
        // configureLayoutAndAutoComplete runs, because that method uses the synthetic field views.
        LayoutInflater.from(context).inflate(R.layout.layout_widget_min_max, this, true)
        configureLayoutAndAutoComplete(
            widgetLayoutEtMin,
            widgetEtMin,
            minHint,
            prefix,
            suffix,
            minItemList
        )
        configureLayoutAndAutoComplete(
            widgetLayoutEtMax,
            widgetEtMax,
            maxHint,
            prefix,
            suffix,
            maxItemList
        )
    }

    // Passing false does nothing, so watchers added by an earlier call stay in place.
    fun setUseCommaSeparator(useCommaSeparator: Boolean) {
        if (useCommaSeparator) {
            widgetEtMin.addTextChangedListener(ThousandSeparatorTextWatcher(widgetEtMin, THOUSAND_SEPARATOR))
            widgetEtMax.addTextChangedListener(ThousandSeparatorTextWatcher(widgetEtMax, THOUSAND_SEPARATOR))
        }
    }

    private fun configureLayoutAndAutoComplete(
        textInputLayout: TextInputLayout,
        textInputEditText: TextInputEditText,
        hint: String?,
        prefix: String?,
        suffix: String?,
        list: List<MinMaxItem>
    ) {
        textInputLayout.hint = hint
        textInputLayout.prefixText = prefix
        textInputLayout.suffixText = suffix
        textInputLayout.errorIconDrawable = null
        // Opening the sheet switches the end icon to an up arrow. The sheet's dismiss listener
        // puts the down arrow back.
        textInputLayout.setEndIconOnClickListener {
            showRecyclerView(list, textInputEditText, textInputLayout)
            textInputLayout.endIconDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_active)
            setArrowColorAccordingToFocusedState(textInputEditText.hasFocus(), textInputLayout)
        }

        textInputEditText.setOnFocusChangeListener { view, b ->
            setArrowColorAccordingToFocusedState(b, textInputLayout)
        }
        textInputEditText.onTextChanged { onTextsChanged() }
        // Done only clears focus. Returning false leaves the editor action unconsumed, so the
        // default handling still runs.
        textInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textInputEditText.clearFocus()
            }
            return@setOnEditorActionListener false
        }
    }

    private fun getEditTextValue(textInputEditText: TextInputEditText): Long {
        // Separators are stripped before parsing, so "1,250" gives 1250. Empty text, non-digits
        // and values outside the Long range all give -1.
        return (textInputEditText.text.toString().replace(THOUSAND_SEPARATOR, "").toLongOrNull() ?: -1)
    }

    private fun showRecyclerView(
        list: List<MinMaxItem>,
        textInputEditText: TextInputEditText,
        textInputLayout: TextInputLayout,
    ) {
        val bsDialog = BottomSheetDialog(context, R.style.SearchWidget_BottomSheetDialog)
        bsDialog.setContentView(R.layout.minmax_recycler_layout)
        bsDialog.findViewById<TextView>(R.id.min_max_title_view)?.text = textInputLayout.hint
        val bottomSheetBehavior = bsDialog.behavior
        bottomSheetBehavior.setDraggable(false)
        val recyclerView = bsDialog.findViewById<RecyclerView>(R.id.min_max_recycler_view)
        // The adapter is given the field's current parsed value, or -1 if the field is empty or
        // unparseable.
        val editTextValue = getEditTextValue(textInputEditText)
        val recyclerAdapter =
            MinMaxAdapter(
                context,
                list,
                editTextValue
            )
        // The callback and adapter are attached only if the layout has the recycler view. The
        // sheet is still shown if it does not.
        recyclerView?.let {
            recyclerAdapter.callback =
                recyclerViewCallback(
                    textInputEditText,
                    bsDialog
                )
            it.adapter = recyclerAdapter
        }
        scrollToCurrentItem(list, recyclerView, editTextValue)
        bsDialog.show()
        bsDialog.setOnDismissListener { dia ->
            textInputLayout.setEndIconDrawable(R.drawable.ic_arrow_down_active)
            setArrowColorAccordingToFocusedState(textInputEditText.hasFocus(), textInputLayout)
        }
    }

    // The end icon is tinted black while its field has focus and medium grey otherwise. Because
    // the tint goes on the current drawable, callers reapply it after each icon swap.
    private fun setArrowColorAccordingToFocusedState(
        b: Boolean,
        textInputLayout: TextInputLayout
    ) {
        val colorAccordingToFocusedState =
            if (b) R.color.pg_black else R.color.pg_grey_medium
        textInputLayout.endIconDrawable?.setTint(
            ResourcesCompat.getColor(
                resources,
                colorAccordingToFocusedState,
                null
            )
        )
    }

    // Nothing scrolls when the selection is 0, the list is empty or there is no recycler view.
    private fun scrollToCurrentItem(list: List<MinMaxItem>, recyclerView: RecyclerView?, selected: Long) {
        if (list.isNotEmpty() && recyclerView != null && selected != 0L) {
            // first item whose value is above the selection, or the list size if none
            var index = 0
            while (index < list.size && selected >= list[index].value) {
                index++
            }
            // The view scrolls to three rows before the first larger item, stopping at 0. For
            // example, if that item is at index 7, row 4 is scrolled to; if it is at index 1, row
            // 0 is.
            recyclerView.scrollToPosition((index - 3).coerceAtLeast(0))
        }
    }

    private fun recyclerViewCallback(
        textInputEditText: TextInputEditText,
        bsDialog: BottomSheetDialog
    ): MinMaxAdapter.MinMaxAdapterCallback {
        return object : MinMaxAdapter.MinMaxAdapterCallback {
            /**
             * Clearing the text makes that field read as -1, the "no bound" value.
             */
            override fun onClearSelected() {
                textInputEditText.text?.clear()
                bsDialog.dismiss()
            }

            override fun onItemSelected(selected: Long) {
                // The value is written without separators. A separator watcher, if one was added,
                // may reformat it.
                textInputEditText.setText(selected.toString())
                bsDialog.dismiss()
            }

        }
    }

    // Both fields are always reported together, even when only one of them changed.
    private fun onTextsChanged() {
        onValueChangedListener?.invoke(getSelection())
    }

    companion object {
        const val THOUSAND_SEPARATOR = ","
    }

    override fun isFooterEnable() = true

    // A space is added after the prefix but not before the suffix. Both setters replace the values
    // read from the XML attributes.
    fun setPrefix(prefix: String) {
        widgetLayoutEtMin.prefixText = "$prefix "
        widgetLayoutEtMax.prefixText = "$prefix "
    }

    fun setSuffix(prefix: String) {
        widgetLayoutEtMin.suffixText = prefix
        widgetLayoutEtMax.suffixText = prefix
    }

    fun setMaxValue(value: Long) {
        widgetEtMax.setText(value.toString())
    }

    fun setMinValue(value: Long) {
        widgetEtMin.setText(value.toString())
    }

    fun setHintMax(hint: String) {
        widgetLayoutEtMax.hint = hint
    }

    fun setHintMin(hint: String) {
        widgetLayoutEtMin.hint = hint
    }

    override fun clearSelection() {
        widgetEtMin.text?.clear()
        widgetEtMax.text?.clear()
    }

    // A negative component clears its field, which mirrors the -1 that getSelection returns for an
    // empty field.
    override fun setSelection(selection: Pair<Long, Long>) {
        if (selection.first < 0) {
            widgetEtMin.text?.clear()
        } else {
            widgetEtMin.setText(selection.first.toString())
        }
        if (selection.second < 0) {
            widgetEtMax.text?.clear()
        } else {
            widgetEtMax.setText(selection.second.toString())
        }
    }

    override fun validate(selection: Pair<Long, Long>): Boolean {
        // Examples: (100, 50) is invalid; (100, -1) is valid because the max is empty; (-1, 50) is
        // valid because -1 <= 50.
        val isValid = selection.first <= selection.second || selection.second < 0 //( <=MAX || MAX empty )
        if (isValid) {
            // Both layouts share a single valid or invalid state, so an error is always shown or
            // cleared on both fields together.
            widgetLayoutEtMin.error = null
            widgetLayoutEtMax.error = null
        } else {
            widgetLayoutEtMin.error = "Error"
            widgetLayoutEtMax.error = "Error"
            widgetLayoutEtMin.getChildAt(1)?.visibility = View.GONE
            widgetLayoutEtMax.getChildAt(1)?.visibility = View.GONE
        }
        return isValid
    }

    override fun getSelection(): Pair<Long, Long> {
        return getEditTextValue(widgetEtMin) to getEditTextValue(widgetEtMax)
    }

    override fun setOnSelectionChange(callback: (Pair<Long, Long>) -> Unit) {
        onValueChangedListener = callback
    }
}
