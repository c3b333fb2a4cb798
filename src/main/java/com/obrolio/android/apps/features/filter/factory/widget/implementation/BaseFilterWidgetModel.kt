/*
 * Wraps a FilterWidget entity as a UI-facing model: read-only accessors read label, placeholder,
 * unit and expand flags from its view attributes, and a hidden flag is driven by the widget's
 * conditions. A caller passes another widget's id and the current parameter values to
 * executeCondition, which evaluates matching HIDDEN conditions, clears the selection and output
 * map when the widget becomes hidden, then invokes the registered UI listener. setIgnoreCondition
 * switches to a manual mode, where setHidden applies directly and conditions are skipped.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterWidgetSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.delegate.IFilterDataSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.entity.Action
import com.obrolio.android.core.entity.Clause
import com.obrolio.android.core.entity.Condition
import com.obrolio.android.core.entity.FilterWidget
import com.obrolio.android.core.entity.IfTrueBoolean
import com.obrolio.android.core.entity.MinMaxLocalized
import com.obrolio.android.core.entity.SelectionLabelFormat
import com.obrolio.android.core.entity.SelectionLabelFormatLocalized
import com.obrolio.android.core.entity.SelectionLabelFormatValueLocalized

open class BaseFilterWidgetModel constructor(
    private val widget: FilterWidget,
    private val locale: String,
    private val dataSerializer: IFilterDataSerializerDelegate?,
    override val networkSerializer: IFilterNetworkSerializerDelegate?,
    override val selectionDelegate: IFilterWidgetSelectionDelegate?
) : IFilterWidgetModelDelegate {

    private var _isValidInput = true
    /**
     * Starts from the widget's configured hidden flag and afterwards changes only through
     * set_isHidden.
     */
    private var _isHidden: Boolean = widget.viewAttributes.isHidden
    /**
     * When true, conditions are skipped and setHidden takes effect; when false, setHidden does
     * nothing and conditions decide visibility.
     */
    private var _isConditionIgnored: Boolean = false
    private var updateUIListener: (() -> Unit)? = null

    /**
     * Hiding clears the delegate's selection before the flag flips, so a hidden widget keeps no
     * chosen values; showing leaves the selection as it is.
     */
    private fun set_isHidden(value: Boolean) {
        if (value) {
            selectionDelegate?.clearSelection()
        }
        _isHidden = value
    }

    override val identifier: String
        get() = widget.id

    /**
     * Rebuilt on every read from the widget's selection label format; null when the widget has
     * none.
     */
    val selectionFormatter: SelectionLabelFormatLocalized?
        get() {
            return widget.viewAttributes.selectionLabelFormat?.let {
                getLocalizedSelectionLabelFormat(locale, it)
            }
        }

    /**
     * Uses the English label only, falling back to an empty string.
     */
    override val title: String
        get() = widget.label.en ?: ""

    override val isExpandable: Boolean
        get() = widget.viewAttributes.expandable

    override val isExpanded: Boolean
        get() = widget.viewAttributes.isExpanded ?: false

    override val isHidden: Boolean
        get() = _isHidden

    fun setHidden(hidden: Boolean) {
        if (_isConditionIgnored) {
            this.set_isHidden(hidden)
        }
    }

    fun setIgnoreCondition(ignore: Boolean) {
        this._isConditionIgnored = ignore
    }

    fun useCommaSeparator(): Boolean {
        return widget.viewAttributes.useCommaSeparator ?: false
    }

    fun getUnit(): String? {
        return this.widget.viewAttributes.unit
    }

    fun getPlaceholder(): String {
        return this.widget.viewAttributes.placeholder?.en ?: ""
    }

    /**
     * In ignored mode the flag is left alone and the output map is cleared only if the widget is
     * already hidden, with no UI callback; otherwise conditions are evaluated and the listener is
     * notified even if nothing changed.
     */
    override fun executeCondition(widgetId: String, paramMap: Map<String, String?>, outMap: HashMap<String, Any>?) {
        if (_isConditionIgnored) {
            if (_isHidden && outMap != null) {
                selectionDelegate?.let {
                    it.clearMap(outMap)
                }
            }
        } else {
            onExecuteCondition(widgetId, paramMap, outMap)
            postUpdate()
        }
    }

    private fun onExecuteCondition(widgetId: String, paramMap: Map<String, String?>, outMap: HashMap<String, Any>?) {
        // Only conditions whose id equals the given widget id apply; a null condition list skips
        // both the loop and the fallback.
        val conditions = widget.conditions?.filter {
            it.id == widgetId
        }

        // check multi clause
        conditions?.forEach {
            // forEach is inline, so each return here leaves onExecuteCondition entirely: the first
            // matching HIDDEN condition wins, and any non-HIDDEN action stops evaluation and also
            // skips the fallback below.
            when (it.ifTrue.type) {
                Action.HIDDEN -> {
                    val ifTrue = it.ifTrue as? IfTrueBoolean
                    ifTrue?.let { _ifTrue ->
                        if (isOperandMatching(it, paramMap)) {
                            _ifTrue.value?.let { value ->
                                set_isHidden(value)
                                if (_isHidden && outMap != null) {
                                    selectionDelegate?.clearMap(outMap)
                                }
                            }
                            // Returns on a match even when the boolean value is null, leaving
                            // visibility unchanged.
                            return
                        }
                    }
                }
                else -> return
            }
        }
        // Reached only when no HIDDEN condition matched, and applies the opposite of the first
        // condition's value. Example: ifTrue HIDDEN=false with make EQUALS bmw; make=audi gives no
        // match, so the widget becomes hidden and its entries in the output map are cleared.
        if (conditions?.firstOrNull()?.ifTrue?.type == Action.HIDDEN) {
            val ifTrue = conditions?.firstOrNull()?.ifTrue as? IfTrueBoolean
            ifTrue?.let {
                it.value?.let {
                    set_isHidden(!it)
                    if (_isHidden && outMap != null) {
                        selectionDelegate?.clearMap(outMap)
                    }
                }
            }
        }
    }

    private fun postUpdate() {
        this.updateUIListener?.invoke()
    }

    /**
     * A missing key or a null value never matches, and clauses other than EQUALS and CONTAINS are
     * always false.
     */
    private fun isOperandMatching(condition: Condition, paramMap: Map<String, String?>): Boolean {
        return when (condition.clause) {
            Clause.EQUALS -> {
                paramMap[condition.leftOperand]?.let {
                    return it == condition.rightOperand
                }
                false
            }
            Clause.CONTAINS -> {
                paramMap[condition.leftOperand]?.let {
                    // Splits on bare commas without trimming, so "a,b" contains "b" but "a, b"
                    // does not.
                    val keys = it.split(",")
                    return keys.contains(condition.rightOperand)
                }
                false
            }
            else -> false
        }
    }

    override fun setUpdateUIListener(listener: () -> Unit) {
        this.updateUIListener = listener
    }

    override fun removeUpdateUIListener() {
        this.updateUIListener = null
    }

    /**
     * Copies only the English text of each localized field, without consulting the locale
     * argument. A missing default becomes an empty string, while the other missing texts stay
     * null.
     */
    private fun getLocalizedSelectionLabelFormat(locale: String, format: SelectionLabelFormat): SelectionLabelFormatLocalized {
        val newFormat = SelectionLabelFormatValueLocalized(
            default = format.value?.default?.en ?: "",
            all = format?.value?.all?.en,
            maxDisplayItemCount = format?.value?.maxDisplayItemCount,
            notSelected = format?.value?.notSelected?.en,
            itemSeparator = format?.value?.itemSeparator,
            tillMaxDisplayItemCount = format?.value?.tillMaxDisplayItemCount?.en,
            moreThanMaxDisplayItemCount = format?.value?.moreThanMaxDisplayItemCount?.en,
            minMax = format?.value?.minMax?.let {
                MinMaxLocalized(
                    bothValuesSelected = it.bothValuesSelected?.en,
                    onlyMinimumSelected = it.onlyMinimumSelected?.en,
                    onlyMaximumSelected = it.onlyMaximumSelected?.en
                )
            },
            maxTitleLength = format?.value?.maxTitleLength
        )
        return SelectionLabelFormatLocalized(
            type = format.type,
            value = newFormat
        )
    }

    /**
     * Writes through to the widget entity, so isExpanded reads it back and any other holder of the
     * same entity sees the change.
     */
    override fun setExpanded(expanded: Boolean) {
        this.widget.viewAttributes.isExpanded = expanded
    }

    override fun setIsValidInput(isValid: Boolean) {
        this._isValidInput = isValid
    }

    /**
     * True until setIsValidInput is called.
     */
    override fun isValidInput() = _isValidInput

    override fun clearSelection() {
        selectionDelegate?.clearSelection()
    }
}
