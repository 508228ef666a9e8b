/*
 * Draws divider lines over rows of the notifications RecyclerView. A visible row gets a divider
 * along its top edge when its adapter position is above 0 and its line item is a header or a
 * notification of type "ISSUE". The row at the last index of the list also gets one along its
 * bottom edge. Rows are looked up in NotificationAdapter's currentList, so the list must use that
 * adapter.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.HeaderItem
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.NotificationItem

class NotificationItemDecoration(
    val divider: Drawable
) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child on every frame; getDecoratedBoundsWithMargins overwrites it in place.
     */
    private val bounds = Rect()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The cast fails if the RecyclerView has no adapter or a different one.
        val adapter = parent.adapter as NotificationAdapter
        (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .map { it to parent.getChildAdapterPosition(it) }
            .filter { it.second > 0 }
            .filter {
                val notificationLineItem = adapter.currentList[it.second]
                notificationLineItem.canDrawDivider()
            }
            .forEach { (itemView, position) ->
                parent.getDecoratedBoundsWithMargins(itemView, bounds)
                // Adding the translation keeps the divider on the row while it animates; for
                // example, bounds.top 200 with translationY -12.4 draws the line at 188.
                val top = bounds.top + Math.round(ViewCompat.getTranslationY(itemView))
                divider.setBounds(bounds.left, top, bounds.right, top + divider.intrinsicHeight)
                divider.draw(canvas)
                // Only the final row gets this second line, closing off the bottom of the list.
                if (position == adapter.currentList.lastIndex) {
                    val bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(itemView))
                    divider.setBounds(bounds.left, bottom, bounds.right, bottom + divider.intrinsicHeight)
                    divider.draw(canvas)
                }
            }
    }

    /**
     * The else branch returns false for any other line item type.
     */
    private fun NotificationLineItem.canDrawDivider(): Boolean =
        when (this) {
            is HeaderItem -> true
            is NotificationItem -> notification.type == "ISSUE"
            else -> false
        }
}
