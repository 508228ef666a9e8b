package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * This class is used to make sure that actions that would permit copying information (like copy, select all, etc.) are removed of TextViews
 *
 * An existing callback can be passed in; it still receives the destroy and content rect events, while the restrictedIds are removed.
 *
 */
internal open class SecureActionModeCallback2(
    private val callback: ActionMode.Callback2?
) : ActionMode.Callback2() {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Find and remove unwanted actions
        SecureViewHelper.restrictedIds.forEach {
            // Repeated until findItem finds nothing, so every item sharing a restricted id is
            // removed.
            while (menu.findItem(it) != null) {
                menu.removeItem(it)
            }
        }
        // Returning true keeps the action mode open with only the remaining items.
        return true
    }

    /**
     * The wrapped callback is never asked about creation, preparation or clicks. It only receives
     * destroy and content rect events.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        callback?.onDestroyActionMode(mode)
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        // With no wrapped callback, outRect is left exactly as passed in.
        return callback?.onGetContentRect(mode, view, outRect) ?: Unit
    }
}
