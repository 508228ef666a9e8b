/*
 * Reports through the callback whether the last item of a LinearLayoutManager list is fully on
 * screen. It rechecks on every scroll and whenever the owner calls onItemsChanged after the data
 * changes, and the callback runs only when the answer flips.
 */
package com.atlassian.android.jira.core.common.internal.util.android.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemAtBottomListener(private val onBottomItemChanged: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {
    /**
     * Starts true, so the first callback only fires once the list is seen not at the bottom.
     */
    private var isAtBottom = true
        set(value) {
            if (field != value) {
                field = value
                onBottomItemChanged(value)
            }
        }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update(recyclerView)

    fun onItemsChanged(recyclerView: RecyclerView) = update(recyclerView)

    private fun update(recyclerView: RecyclerView) {
        // Any layout manager other than LinearLayoutManager throws here.
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: throw IllegalArgumentException("layoutManager was expected to be LinearLayoutManager")
        val bottomItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // With no fully visible item, only an empty list counts as at the bottom. For example,
        // with 10 items, position 9 fully visible gives true and position 8 gives false.
        isAtBottom = if (bottomItemPosition == RecyclerView.NO_POSITION) {
            layoutManager.itemCount == 0
        } else {
            bottomItemPosition == layoutManager.itemCount - 1
        }
    }
}
