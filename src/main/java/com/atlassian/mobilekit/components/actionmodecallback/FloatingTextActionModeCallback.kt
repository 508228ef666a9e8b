/*
 * Adapts a TextActionModeCallback to Android's floating action mode. The menu lifecycle calls pass
 * straight through to it, and the area the menu floats over is read from the callback's rect at
 * each request.
 */
package com.atlassian.mobilekit.components.actionmodecallback

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Runs a floating action mode through [callback]; the menu floats over the callback's rect.
 */
internal class FloatingTextActionModeCallback(
    private val callback: TextActionModeCallback,
) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean =
        callback.onCreateActionMode(mode, menu)

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean =
        callback.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean =
        callback.onActionItemClicked(mode, item)

    /**
     * The mode argument is dropped because the wrapped callback takes none.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.onDestroyActionMode()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        // toInt truncates toward zero, so a left edge of 10.7 becomes 10 and -0.4 becomes 0.
        val rect = callback.rect
        // outRect may be null; in that case nothing is written.
        outRect?.set(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }
}
