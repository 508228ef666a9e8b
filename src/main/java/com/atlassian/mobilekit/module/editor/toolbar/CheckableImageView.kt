/*
 * Adds a checked state to the tooltip image view and uses it for both drawables and accessibility.
 * setChecked stores the flag and refreshes the drawable state, which leads to
 * onCreateDrawableState adding state_checked. The accessibility hooks report the same flag, and
 * updateState copies a Toggle onto the view.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable

open class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TooltipImageView(context, attrs, defStyleAttr), Checkable {
    private var checked = false

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // Without this refresh, selectors keyed on state_checked keep the old look until something
        // else refreshes the view.
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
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
        // One extra slot is reserved so that the single checked state fits when merged.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    fun updateState(toggle: Toggle) {
        isEnabled = toggle.enabled
        isChecked = toggle.active
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
