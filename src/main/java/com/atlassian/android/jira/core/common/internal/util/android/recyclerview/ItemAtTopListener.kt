/*
 * Reports through the callback whether the first item of a LinearLayoutManager list is fully on
 * screen. It rechecks on each scroll and on onItemsChanged, and calls back only when the state
 * changes.
 */
package com.atlassian.android.jira.core.common.internal.util.android.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemAtTopListener(private val onTopItemChanged: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {
    /**
     * Starts true, so nothing is reported until the list is first seen scrolled away from the top.
     */
    private var isAtTop = true
        set(value) {
            if (field != value) {
                field = value
                onTopItemChanged(value)
            }
        }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update(recyclerView)

    fun onItemsChanged(recyclerView: RecyclerView) = update(recyclerView)

    private fun update(recyclerView: RecyclerView) {
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: throw IllegalArgumentException("layoutManager was expected to be LinearLayoutManager")
        val topItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Position 0 fully visible means at the top. When no item is fully visible, only an empty
        // list is treated as at the top.
        isAtTop = if (topItemPosition != RecyclerView.NO_POSITION) {
            topItemPosition == 0
        } else {
            layoutManager.itemCount == 0
        }
    }
}
