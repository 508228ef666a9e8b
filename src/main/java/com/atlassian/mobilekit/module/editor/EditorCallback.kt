package com.atlassian.mobilekit.module.editor

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.graphics.Rect
import android.net.Uri
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView

import com.atlassian.mobilekit.editor.core.R

/**
 * This wraps default callback for ActionMode, to handle call when item is clicked.
 * We need to finish the action mode if item is clicked
 *
 * @param callback default callback
 * @param actionItemListener actionItemListener to handle callback when item is clicked
 */
@SuppressLint("RestrictedApi")
internal class EditorCallback(
    private val callback: ActionMode.Callback2,
    private val actionItemListener: ActionMenuView.OnMenuItemClickListener,
    private val linksEditingEnabled: Boolean = false,
    private val isUrlSelected: Boolean = false,
    private val clipboardManager: ClipboardManager? = null,
    private val pasteString: String = "",
    private val onDestroyActionMode: (() -> Unit)? = null,
    private val onMediaPasted: ((Uri) -> Unit)? = null
) : ActionMode.Callback2() {
    /**
     * Item handled by actionItemListener, read in onDestroyActionMode; 0 until such a click.
     */
    private var clickedItemId = 0

    override fun onCreateActionMode(
        mode: ActionMode,
        menu: Menu
    ): Boolean {
        // The floating toolbar items are inflated before the wrapped callback adds its own to the
        // same menu.
        mode.menuInflater.inflate(R.menu.toolbar_floating, menu)
        if (linksEditingEnabled) {
            menu.findItem(R.id.action_link)?.let {
                // The link action is hidden when the selection is already a URL.
                it.isVisible = !isUrlSelected
            }
        }
        return callback.onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(
        mode: ActionMode,
        menu: Menu
    ): Boolean {
        return callback.onPrepareActionMode(mode, menu)
    }

    override fun onActionItemClicked(
        mode: ActionMode,
        item: MenuItem
    ): Boolean {
        var isActionClicked = false

        // Report a pasted media uri before the default callback handles the paste action
        if (item.title == pasteString) {
            // Matched by title text; only the first clip item is checked, and a clip without a uri
            // leaves onMediaPasted uncalled.
            val mediaUri = clipboardManager?.primaryClip?.getItemAt(0)?.uri
            mediaUri?.let { uri -> onMediaPasted?.invoke(uri) }
        }

        // The wrapped callback gets first chance; actionItemListener runs only if it declines the
        // item.
        isActionClicked = callback.onActionItemClicked(mode, item)
        if (!isActionClicked) {
            isActionClicked = actionItemListener.onMenuItemClick(item)
            if (isActionClicked) {
                // Stored before finish, which ends in onDestroyActionMode reading this id.
                clickedItemId = item.itemId
                mode.finish()
            }
        }

        return isActionClicked
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Only call onDestroyActionMode when a floating toolbar link item was not clicked
        if (clickedItemId != R.id.action_link) {
            callback.onDestroyActionMode(mode)
        }

        // Runs on every destroy, including after a link item click.
        onDestroyActionMode?.invoke()
    }

    override fun onGetContentRect(
        mode: ActionMode,
        view: View,
        outRect: Rect
    ) {
        callback.onGetContentRect(mode, view, outRect)
    }
}
