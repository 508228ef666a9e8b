/*
 * Edit view for a status, made of a text field, a toggle button tinted with the current color, and
 * a row of color radio buttons that stays hidden until the toggle is tapped. Tapping the toggle
 * slides the colors in, and any text change slides them out again. Picking a color updates
 * currentColor and the toggle, then reports the state to stateChangedListener and the tracker. The
 * IME Done action reports the state and then calls submitListener. setState pushes a state in, and
 * getCurrentState combines the live text and currentColor with the localId and isNew of the last
 * state set.
 */
package com.atlassian.mobilekit.module.status

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

class StatusPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = R.style.StatusPicker
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * With attachToRoot set to true, inflate returns the parent, so layout is this FrameLayout
     * itself; it serves as the scene root for both transitions.
     */
    private val layout = LayoutInflater.from(context).inflate(R.layout.dialog_status, this, true) as ViewGroup

    private val slideInTransition = TransitionInflater.from(context).inflateTransition(R.transition.color_slide_in)
    private val slideOutTransition = TransitionInflater.from(context).inflateTransition(R.transition.color_slide_out)

    private val colorButtonFactory = ColorButtonFactory(context)

    /**
     * Tracks the selection separately from state, because color clicks update only this field and
     * never state.
     */
    private var currentColor: StatusColor = StatusColor.NEUTRAL

    /**
     * Only its localId and isNew are read back; text and color always come from the live views.
     */
    private var state: StatusPickerState = StatusPickerState()

    var stateChangedListener: ((StatusPickerState) -> Unit)? = null
    var submitListener: (() -> Unit)? = null

    var analyticsContextProvider: AnalyticsContextProvider? = null
        set(value) {
            field = value
            // Each assignment replaces the tracker, and setting null stops all analytics from this
            // view.
            analyticsTracker = value?.let { StatusAnalyticsTracker(it) }
        }

    internal var analyticsTracker: StatusAnalyticsTracker? = null

    /**
     * Checked in both the color click and Done paths before stateChangedListener is called.
     */
    private var listenerEnabled = true

    init {
        findViewById<ImageButton>(R.id.toggleColorsButton).setOnClickListener { showColorPicker() }
        findViewById<SecureEditText>(R.id.statusText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            // This also fires for setText calls, so setState hides an open color row.
            override fun afterTextChanged(s: Editable) = hideColorPicker()
        })
        findViewById<SecureEditText>(R.id.statusText).setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The state listener runs before submitListener, so it has seen the final state by
                // the time submit is handled.
                fireStateChangedEvent()
                submitListener?.invoke()
                true
            } else {
                false
            }
        }
        // Runs after the layout property is initialised, because the buttons go into the inflated
        // statusColorContainer.
        populateColors()
    }

    fun getCurrentState(): StatusPickerState = getState()

    /**
     * Checking a button programmatically does not run its click listener, so setState never calls
     * stateChangedListener or the tracker.
     */
    fun setState(newState: StatusPickerState) {
        state = newState
        findViewById<SecureEditText>(R.id.statusText).setText(newState.text)
        setCheckedColor(newState.color)
    }

    /**
     * A null editable becomes an empty string, so the text is never null.
     */
    private fun getState(): StatusPickerState {
        val editText = findViewById<AppCompatEditText>(R.id.statusText)
        return StatusPickerState(
            text = editText.text?.toString().orEmpty(),
            color = currentColor,
            localId = state.localId,
            isNew = state.isNew
        )
    }

    private fun showColorPicker() {
        TransitionManager.beginDelayedTransition(layout, slideInTransition)
        findViewById<ImageButton>(R.id.toggleColorsButton).visibility = View.GONE
        findViewById<HorizontalScrollView>(R.id.scrollingColorContainer).visibility = View.VISIBLE
        analyticsTracker?.trackColorPickerOpened(getState())
    }

    private fun hideColorPicker() {
        TransitionManager.beginDelayedTransition(layout, slideOutTransition)
        findViewById<ImageButton>(R.id.toggleColorsButton).visibility = View.VISIBLE
        findViewById<HorizontalScrollView>(R.id.scrollingColorContainer).visibility = View.GONE
    }

    private fun populateColors() {
        // Children are added in values() order, which setCheckedColor depends on for its index
        // lookup.
        for (statusColor in StatusColor.values()) {
            val radioButton = colorButtonFactory.createColorButton(statusColor, findViewById(R.id.statusColorContainer))
            radioButton.contentDescription = resources.getString(statusColor.colorName)
            // currentColor and the toggle update on every click, but events are sent only when the
            // button ends up checked and listeners are enabled.
            radioButton.setOnClickListener { clickedView ->
                currentColor = statusColor
                setColorToggleColor(statusColor)
                if ((clickedView as RadioButton).isChecked && listenerEnabled) {
                    val pickerState = getState()
                    analyticsTracker?.trackStatusColorClicked(pickerState)
                    stateChangedListener?.invoke(pickerState)
                }
            }
            findViewById<RadioGroup>(R.id.statusColorContainer).addView(radioButton)
        }
    }

    private fun setCheckedColor(selectedColor: StatusColor) {
        // Assumes that the container holds exactly the buttons added by populateColors; for
        // example, BLUE is at index 2, so the third child gets checked.
        val coloredButtonIndex = StatusColor.values().indexOf(selectedColor)
        (findViewById<RadioGroup>(R.id.statusColorContainer).getChildAt(coloredButtonIndex) as RadioButton).isChecked = true
        currentColor = selectedColor
        setColorToggleColor(selectedColor)
    }

    private fun setColorToggleColor(statusColor: StatusColor) {
        val toggleButton = findViewById<ImageButton>(R.id.toggleColorsButton)
        toggleButton.background = colorButtonFactory.createBackgroundDrawable(statusColor)
        toggleButton.imageTintList = colorButtonFactory.createButtonTintList(statusColor)
    }

    /**
     * Used by the Done action; color clicks call the listener directly instead.
     */
    private fun fireStateChangedEvent() {
        if (listenerEnabled) {
            stateChangedListener?.invoke(getState())
        }
    }
}
