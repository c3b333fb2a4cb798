package com.dormefen.android.apps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import com.nex3z.flowlayout.FlowLayout

/**
 * A class that wraps multiple [UnifiedSearchRadioButton] and keeps track of the checked buttons
 * (the Any button is not tracked)
 *
 */
class UnifiedSearchRadioGroup(context: Context, attrs: AttributeSet) :
    FlowLayout(context, attrs) {

    // <List<ResId of CheckRadioButton>>
    val checkIds = mutableSetOf<Int>()
    private var onValueChangedListener: ((List<String>) -> Unit)? = null

    // <HashMap<ResId of CheckRadioButton, String value of CheckRadioButton>
    @SuppressLint("UseSparseArrays") private val resStringMap = HashMap<Int, String>()

    // <internalListener, set by class's object>
    private val childOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener = CheckedStateTracker()
    // <external listener, set by other class (if a view implemented the custom widget)>
    private val passThroughListener = PassThroughHierarchyChangeListener()

    init {
        // Intercept hierarchy changes so that added children get our checked-change listener
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    fun getOnValueChangedListener(): ((List<String>) -> Unit)? {
        return this.onValueChangedListener
    }

    fun setOnValueChangedListener(listener: ((List<String>) -> Unit)?) {
        this.onValueChangedListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Map the child buttons declared in XML to their values
        generateMap()
    }

    /**
     * The button is checked only after super.addView has run. A button that is already checked
     * when added is recorded here, because the tracker only sees later changes.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        if (child is UnifiedSearchRadioButton) {
            if (child.isChecked && !child.isAnyButton) {
                changeCheckedId(child.id, true)
            }
        } else {
            throw IllegalArgumentException("Child view must be UnifiedSearchRadioButton")
        }
    }

    fun getAnyButton(): UnifiedSearchRadioButton? {
        // This cast is sound because addView rejects any child that is not a
        // UnifiedSearchRadioButton.
        return children.filter { child -> (child as UnifiedSearchRadioButton).isAnyButton }.firstOrNull() as UnifiedSearchRadioButton?
    }

    fun check(id: Int) {
        // Only ids mapped in onFinishInflate can be checked. Buttons added after inflation are
        // ignored here.
        if (!resStringMap.containsKey(id)) {
            return
        }

        setCheckedStateForView(id, true)
    }

    private fun changeCheckedId(checkId: Int, isChecked: Boolean) {
        if (isChecked) {
            checkIds.add(checkId)
        } else {
            checkIds.remove(checkId)
        }

        notifyValueChangeListener()
    }

    private var protectFromCheckedChange = false
    /**
     * The flag stops CheckedStateTracker from editing checkIds while this loop iterates over it.
     * It also means the listener is not called once for every button that gets unchecked.
     */
    fun clearCheck() {
        protectFromCheckedChange = true

        // The listener is notified once after all buttons are unchecked
        checkIds.forEach {
            setCheckedStateForView(it, false)
        }
        checkIds.clear()
        notifyValueChangeListener()

        // The flag must be reset here, or every later checked change would be ignored.
        protectFromCheckedChange = false
    }

    /**
     * Call this method of onValueChangedListener (if it's already set) with the selected values
     */
    private fun notifyValueChangeListener() {
        // Values come out in checkIds insertion order, because mutableSetOf keeps that order. An
        // id with no map entry adds no value to the list.
        onValueChangedListener?.run {
            val selectedValues = mutableListOf<String>()
            checkIds.forEach { checkedId ->
                val checkedValue = resStringMap[checkedId]
                if (checkedValue != null) {
                    selectedValues.add(checkedValue)
                }
            }
            this.invoke(selectedValues)
        }
    }

    /**
     *  <Set the checked state of the button with the given id>
     *
     */
    private fun setCheckedStateForView(viewId: Int, isChecked: Boolean) {
        val checkedView = findViewById<UnifiedSearchRadioButton>(viewId)
        checkedView.isChecked = isChecked
    }

    /** <Create the map> ==> [resStringMap]
     *
     */
    private fun generateMap() {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (childView is UnifiedSearchRadioButton) {
                    // An id is required because resStringMap and checkIds are keyed by view id.
                    if (childView.id == View.NO_ID) {
                        throw InflateException("UnifiedSearchRadioGroup child view should have an id")
                    }
                    resStringMap[childView.id] = childView.value
                } else {
                    throw InflateException("Child view has to be instance of UnifiedSearchRadioButton")
                }
            }
        }
    }

    private fun getCheckedId(value: String?): Int? {
        value ?: return null

        // The match ignores case. If two values differ only by case, the one found first in
        // HashMap iteration order wins.
        resStringMap.forEach { (key, mapValue) ->
            if (value.equals(mapValue, true)) {
                return key
            }
        }
        return null
    }

    fun setCheckedValue(value: String) {
        getCheckedId(value)?.let { check(it) }
    }

    /**
     * This is overridden so that a caller's listener cannot replace passThroughListener. Without
     * passThroughListener, new children would never get the checked-change tracker.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        passThroughListener.onHierarchyChangeListener = listener
    }

    /**
     * This is for internal hierarchy state change. We intercept the [onCheckedChanged()] event of
     * our [UnifiedSearchRadioButton].
     *
     */
    private inner class CheckedStateTracker : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // This is set only while clearCheck runs. checkIds is rebuilt there, and the listener
            // is called once at the end.
            if (protectFromCheckedChange) {
                return
            }

            val changedButton = buttonView as UnifiedSearchRadioButton

            // The Any button's state is never stored in checkIds, so it never appears in the
            // values sent to the listener.
            if (!changedButton.isAnyButton) {
                changeCheckedId(changedButton.id, isChecked)
            }
        }
    }

    /** <This class solely intercept the hierarchy of UnifiedSearchRadioGroup>
     *
     */
    private inner class PassThroughHierarchyChangeListener : OnHierarchyChangeListener {
        internal var onHierarchyChangeListener: OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            // Only direct children of this group get the tracker. The caller's listener is still
            // notified for every event.
            if (parent == this@UnifiedSearchRadioGroup) {
                val button = child as UnifiedSearchRadioButton

                // Set the OnCheckedChange listener for our custom widget
                button.setOnCheckedChangeWidgetListener(childOnCheckedChangeListener)
            }

            if (onHierarchyChangeListener != null) {
                onHierarchyChangeListener!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent == this@UnifiedSearchRadioGroup) {
                val button = child as UnifiedSearchRadioButton
                button.setOnCheckedChangeWidgetListener(null)
                checkIds.remove(button.id)
            }

            if (onHierarchyChangeListener != null) {
                onHierarchyChangeListener!!.onChildViewRemoved(parent, child)
            }
        }

    }
}
