/*
 * Checkable plate span that draws an action item icon beside its text. A click on an enabled span
 * flips the checked flag, swaps the icon's drawable state, notifies the listener with the action's
 * ActionParam and the new value, logs the change to the optional tracker, and redraws the view.
 * Calling setChecked directly notifies but never logs. ActionSpanner sets the initial state before
 * attaching the listener, so that first call reaches no one.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.atlassian.mobilekit.infrastructure.html.span.ClickableSpan
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.module.renderer.core.CallbackSpan
import com.atlassian.mobilekit.module.renderer.core.PlateSpan

open class ActionSpan(
    private val context: Context?,
    private val actionId: ActionParam,
    private val tracker: ActionsDecisionsAnalyticsTracker?,
    drawable: Drawable? = null,
) : PlateSpan(
        context,
        drawable,
        context?.getDrawableById(R.drawable.ic_action_item),
    ),
    CallbackSpan,
    ClickableSpan,
    Checkable {
    private var checked = false
    /**
     * When false, clicks are ignored, but setChecked still changes the state.
     */
    private var isEnabled = true

    private var onActionCheckedListener: OnActionCheckedListener? = null

    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    fun setOnActionCheckedListener(onActionCheckedListener: OnActionCheckedListener?) {
        this.onActionCheckedListener = onActionCheckedListener
    }

    override fun setCallback(callback: Drawable.Callback?) {
        // Only the icon receives the callback, so its state changes can request redraws.
        icon?.callback = callback
    }

    /**
     * Runs after PlateSpan's adjustment. The top moves down by the small padding, the bottom moves
     * up and the right edge widens.
     */
    override fun onAdjustBounds(bounds: Rect) {
        super.onAdjustBounds(bounds)
        bounds.top += dpToPx(context, R.dimen.plate_padding_small)
        bounds.bottom -= dpToPx(context, R.dimen.plate_padding_top)
        bounds.right += dpToPx(context, R.dimen.plate_padding_top)
    }

    override fun onClick(view: View?) {
        if (isEnabled) {
            toggle()
            refreshIconState(view)
        }
    }

    private fun refreshIconState(view: View?) {
        // Only selectable TextViews take the layer swap; a null view does nothing.
        if (view is TextView && view.isTextSelectable) {
            // Redraw on a software layer, then restore the previous layer type
            val layerType = view.layerType
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.post {
                view.invalidate()
                view.setLayerType(layerType, null)
            }
        } else {
            view?.invalidate()
        }
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked

        // The icon's drawable picks its look from state_checked; the empty set clears it.
        icon?.setState(if (isChecked()) CHECKED_STATE_SET else UNCHECKED_STATE_SET)

        onActionCheckedListener?.onActionChecked(actionId, this.checked)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
        // Logged after setChecked, so the tracker receives the new value.
        tracker?.trackActionChecked(checked)
    }

    companion object {
        private val CHECKED_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checked)
        private val UNCHECKED_STATE_SET = intArrayOf()
    }
}
