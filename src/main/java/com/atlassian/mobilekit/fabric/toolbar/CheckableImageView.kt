/*
 * An image view that keeps a checked flag and exposes it in two places: to the drawable state as
 * state_checked, and to accessibility as a checkable node with its checked value. setChecked
 * stores the flag and refreshes the drawable state, which calls onCreateDrawableState to merge the
 * checked state in.
 */
package com.atlassian.mobilekit.fabric.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable

open class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TooltipImageView(context, attrs, defStyleAttr), Checkable {

    private var checked: Boolean = false

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        // Goes through setChecked so the drawable state is refreshed as well.
        isChecked = !checked
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so state_checked can be merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    /**
     * Maps a Toggle's enabled and active flags onto this view's enabled and checked states.
     */
    fun updateState(toggle: Toggle) {
        isEnabled = toggle.enabled
        isChecked = toggle.active
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
