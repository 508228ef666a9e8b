/*
 * Shows a modal list popup anchored to a view so the user can pick one adapter item. A click
 * stores the position in the adapter's selected field, passes that item to the value listener and
 * closes the popup. show() applies the initial position only when the adapter has no selection
 * yet. Both listeners are set through chainable setters.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.ListPopupWindow

const val NO_POSITION = -1

class PopupListValueSelector<T>(val adapter: SelectableSpinnerAdapter<T>, val selected: Int = NO_POSITION, anchor: View) {

    private val popupWindow = ListPopupWindow(anchor.context).apply {
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isModal = true
        anchorView = anchor
        setAdapter(adapter)
        // The lambda reads the field when the popup is dismissed, so a listener set after
        // construction still runs.
        setOnDismissListener { onDismissListener?.invoke() }

        setOnItemClickListener { _, _, position, _ ->
            adapter.selected = position
            notifySelectionListenerIfNeeded(position)
        }
    }

    private var onDismissListener: (() -> Unit)? = null

    private var onValueSelectedListener: ((T) -> Unit)? = null

    /**
     * Returns this so the setters can be chained before show().
     */
    fun setOnDismissListener(listener: (() -> Unit)?) = apply { onDismissListener = listener }

    fun setOnValueSelectedListener(onValueSelectedListener: ((T) -> Unit)?) = apply { this.onValueSelectedListener = onValueSelectedListener }

    fun show() {
        popupWindow.show()

        with(popupWindow.listView) {
            // Preselect the initial position only if nothing has been selected yet
            if (selected != NO_POSITION && this != null && this@PopupListValueSelector.adapter.selected == NO_POSITION) {
                this@PopupListValueSelector.adapter.selected = selected
                smoothScrollToPosition(selected)
            }
        }
    }

    fun dismiss() {
        // The dismiss listener is cleared first, so closing here or after a pick never calls
        // onDismissListener. Only dismissals started by the popup itself do.
        popupWindow.setOnDismissListener(null)
        popupWindow.dismiss()
    }

    private fun notifySelectionListenerIfNeeded(selected: Int) {
        // The click handler has already written the position, so any real position passes this
        // check. It fails only while the selection is NO_POSITION.
        if (adapter.selected != NO_POSITION) {
            onValueSelectedListener?.invoke(adapter.getItem(selected))
            dismiss()
        }
    }
}
