/*
 * Shows thumbs-up and thumbs-down buttons, inflated from a layout, and keeps one of three
 * selection states. Clicks go through updateState, which turns a repeated choice off, notifies the
 * single listener and then redraws through updateUI. setInitialState sets the state and redraws
 * without notifying.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.google.android.material.button.MaterialButton

class FeedbackToggleGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * currentState always holds exactly one of these, and it starts as NO_SELECTION.
     */
    enum class State {
        THUMBS_UP_SELECTED,
        THUMBS_DOWN_SELECTED,
        NO_SELECTION,
    }

    interface OnFeedbackStateChangedListener {
        fun onStateChanged(oldFeedbackState: State, newFeedbackState: State)
    }

    private var onFeedbackStateChangedListener: OnFeedbackStateChangedListener? = null
    private var currentState = State.NO_SELECTION

    /**
     * This flag gates only the redraw in updateState. When it is false, clicks still change
     * currentState and still reach the listener.
     */
    var isStateChangingEnabled = true

    init {
        LayoutInflater.from(context).inflate(R.layout.listing_feedback_widget, this, true)

        findViewById<MaterialButton>(R.id.thumbsDown).setOnClickListener {
            updateState(State.THUMBS_DOWN_SELECTED)
        }
        findViewById<MaterialButton>(R.id.thumbsUp).setOnClickListener {
            updateState(State.THUMBS_UP_SELECTED)
        }
    }

    fun getCurrentState(): State = currentState

    /**
     * Only one listener is kept. Each call replaces the previous one, and passing null removes it.
     */
    fun addOnFeedbackChangedListener(listener: OnFeedbackStateChangedListener?) {
        onFeedbackStateChangedListener = listener
    }

    /**
     * Sets the state and redraws directly, ignoring isStateChangingEnabled and skipping the
     * listener, so restoring a saved choice raises no change event.
     */
    fun setInitialState(initialState: State) {
        currentState = initialState
        updateUI()
    }

    private fun updateState(newState: State) {
        val prepState = currentState
        // Tapping the button that is already selected clears the choice. For example, with
        // THUMBS_UP_SELECTED current, tapping thumbs up reports (THUMBS_UP_SELECTED,
        // NO_SELECTION).
        val afterState = if (newState == currentState) {
            // The listener runs before currentState is assigned, so getCurrentState() inside the
            // callback still returns the old state.
            onFeedbackStateChangedListener?.onStateChanged(prepState, State.NO_SELECTION)
            State.NO_SELECTION
        } else {
            onFeedbackStateChangedListener?.onStateChanged(prepState, newState)
            newState
        }

        this.currentState = afterState
        if (isStateChangingEnabled) {
            updateUI()
        }
    }

    private fun updateUI() {
        // Each branch sets both buttons, so switching straight from one thumb to the other leaves
        // no stale highlight.
        when (currentState) {
            State.NO_SELECTION -> {
                findViewById<MaterialButton>(R.id.thumbsDown).setBtnUnselected()
                findViewById<MaterialButton>(R.id.thumbsUp).setBtnUnselected()
            }

            State.THUMBS_UP_SELECTED -> {
                findViewById<MaterialButton>(R.id.thumbsDown).setBtnUnselected()
                findViewById<MaterialButton>(R.id.thumbsUp).setBtnSelected()
            }

            State.THUMBS_DOWN_SELECTED -> {
                findViewById<MaterialButton>(R.id.thumbsUp).setBtnUnselected()
                findViewById<MaterialButton>(R.id.thumbsDown).setBtnSelected()
            }
        }
    }

    /**
     * The selected look is a white icon on a darker grey background. setBtnUnselected swaps these
     * two colours.
     */
    private fun MaterialButton.setBtnSelected() {
        setIconTintResource(R.color.pg_white)
        backgroundTintList =
            ContextCompat.getColorStateList(this@FeedbackToggleGroup.context, R.color.pg_grey_darker)
    }

    private fun MaterialButton.setBtnUnselected() {
        setIconTintResource(R.color.pg_grey_darker)
        backgroundTintList = ContextCompat.getColorStateList(this@FeedbackToggleGroup.context, R.color.pg_white)
    }
}
