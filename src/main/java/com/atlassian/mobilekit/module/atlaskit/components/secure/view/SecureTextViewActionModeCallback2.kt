/*
 * Wraps another text-selection ActionMode.Callback2, stripping every menu item whose id is in
 * SecureViewHelper.restrictedIds before the wrapped callback builds the menu, and forwarding every
 * other call unchanged. With a null delegate, the boolean callbacks return false.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

open class SecureTextViewActionModeCallback2(
    private val callback: ActionMode.Callback2?
) : ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean =
        callback?.onActionItemClicked(mode, item) ?: false

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        SecureViewHelper.restrictedIds.forEach {
            // Loops because a menu can hold several items with the same id, and each removeItem
            // call drops one at a time.
            while (menu.findItem(it) != null) {
                menu.removeItem(it)
            }
        }
        // Runs after the removal, so items the delegate adds here are not filtered.
        return callback?.onCreateActionMode(mode, menu) ?: false
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean =
        callback?.onPrepareActionMode(mode, menu) ?: false

    override fun onDestroyActionMode(mode: ActionMode) {
        callback?.onDestroyActionMode(mode)
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        callback?.onGetContentRect(mode, view, outRect)
    }
}
