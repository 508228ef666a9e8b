/*
 * Drives the floating link toolbar shown as an ActionMode: it inflates the link menu, hands item
 * clicks to the supplied listener, and places the toolbar over an optional content rectangle.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.editor.hybrid.R

class LinkActionModeCallback(
    private val actionItemListener: ActionMenuView.OnMenuItemClickListener,
    private val rect: Rect?
) : ActionMode.Callback2() {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning true lets the framework start the action mode with this menu.
        mode.menuInflater.inflate(R.menu.menu_link_toolbar, menu)
        return true
    }

    @Suppress("ReturnCount")
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // The mode is finished only when the listener handled the item, so an unhandled click
        // leaves the toolbar open.
        val success = actionItemListener.onMenuItemClick(item)
        if (success) {
            mode.finish()
        }
        return success
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        // A non-null rect is given in dp, and each edge is converted to pixels; without a rect,
        // the default placement is used.
        if (rect != null) {
            val context = view.context
            val left = context.dpToPx(rect.left)
            val top = context.dpToPx(rect.top)
            val right = context.dpToPx(rect.right)
            val bottom = context.dpToPx(rect.bottom)
            outRect.set(Rect(left, top, right, bottom))
        } else {
            super.onGetContentRect(mode, view, outRect)
        }
    }

    /**
     * False tells the framework the menu was not changed here.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
