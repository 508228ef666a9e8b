/*
 * Shows a modal list popup anchored to a view, fed by a selectable adapter. Callers chain the two
 * listener setters and then call show, which also marks and scrolls to an initial position when
 * the adapter has none. A row click records the position on the adapter, reports the item and
 * closes the popup.
 */
package com.atlassian.android.jira.core.features.board.completesprint.board

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.ListPopupWindow

/**
 * A popup list value select, wrapping a [SelectableSpinnerAdapter] into a [ListPopupWindow].
 */
class PopupListValueSelector<T> (
    val adapter: SelectableSpinnerAdapter<T>,
    val selected: Int = NO_POSITION,
    anchor: View
) {
    private val popupWindow = ListPopupWindow(anchor.context)

    private var onDismissListener: (() -> Unit)? = null

    private var onValueSelectedListener: ((item: T) -> Unit)? = null

    init {
        with(popupWindow) {
            inputMethodMode = ListPopupWindow.INPUT_METHOD_NOT_NEEDED
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            isModal = true

            anchorView = anchor
            setAdapter(adapter)

            // Reads the field when the popup closes, so a listener set after construction still
            // applies.
            setOnDismissListener { onDismissListener?.invoke() }
            setOnItemClickListener { _, _, position, _ ->
                adapter.selected = position
                notifySelectionListenerIfNeeded(position)
            }
        }
    }

    fun setOnDismissListener(listener: () -> Unit): PopupListValueSelector<T> {
        onDismissListener = listener
        return this
    }

    fun setOnValueSelectedListener(onValueSelectedListener: (T) -> Unit): PopupListValueSelector<T> {
        this.onValueSelectedListener = onValueSelectedListener
        return this
    }

    fun show() {
        popupWindow.show()

        // before we can call smoothScrollToPosition(selected) on the listView, we need to have it
        // populated, that's why we need to call show() before.
        popupWindow.listView?.also { listView ->
            if (selected != NO_POSITION && adapter.selected == NO_POSITION) {
                adapter.selected = selected
                listView.smoothScrollToPosition(selected)
            }
        }
    }

    fun dismiss() {
        // Clearing the listener first keeps an explicit dismiss, including the one after a
        // selection, from firing the dismiss callback.
        popupWindow.setOnDismissListener(null)
        popupWindow.dismiss()
    }

    private fun notifySelectionListenerIfNeeded(selected: Int) {
        if (adapter.selected != NO_POSITION) {
            onValueSelectedListener?.invoke(adapter.getItem(selected))
            dismiss()
        }
    }
}
