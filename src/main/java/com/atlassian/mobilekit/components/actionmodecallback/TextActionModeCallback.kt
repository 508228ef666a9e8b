/*
 * Builds and maintains an Android floating text-selection menu whose entries follow the action
 * callbacks: an entry is offered only while its callback is non-null. onCreateActionMode adds the
 * first set of items. onPrepareActionMode brings the menu back in line after callbacks have been
 * swapped, adding or removing items. onActionItemClicked sends a tapped item id to its callback
 * and then closes the mode. The rect, selectionState and context fields are not read by these
 * methods.
 */
package com.atlassian.mobilekit.components.actionmodecallback

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.compose.ui.geometry.Rect

import com.atlassian.mobilekit.components.selection.AdfSelectionManagerState

/**
 * The callback properties are vars so the owner can change them between prepare passes, while
 * onActionModeDestroy is fixed at construction.
 */
open class TextActionModeCallback(
    private val onActionModeDestroy: (() -> Unit)? = null,
    var rect: Rect = Rect.Zero,
    var selectionState: AdfSelectionManagerState? = null,
    var onCopyRequested: (() -> Unit)? = null,
    var onPasteRequested: (() -> Unit)? = null,
    var onPasteAsPlainTextRequested: (() -> Unit)? = null,
    var onCutRequested: (() -> Unit)? = null,
    var onSelectAllRequested: (() -> Unit)? = null
) {

    var context: Context? = null

    open fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // A null menu or mode throws IllegalArgumentException here, whereas onPrepareActionMode
        // returns false for the same input.
        requireNotNull(menu)
        requireNotNull(mode)
        onCopyRequested?.let {
            addMenuItem(menu, MenuItemOption.Copy)
        }
        onPasteRequested?.let {
            addMenuItem(menu, MenuItemOption.Paste)
        }
        onPasteAsPlainTextRequested?.let {
            addMenuItem(menu, MenuItemOption.PasteAsPlainText)
        }
        onCutRequested?.let {
            addMenuItem(menu, MenuItemOption.Cut)
        }
        onSelectAllRequested?.let {
            addMenuItem(menu, MenuItemOption.SelectAll)
        }
        // Returning true lets the platform go on to show the action mode.
        return true
    }

    fun onPrepareActionMode(
        mode: ActionMode?,
        menu: Menu?
    ): Boolean {
        return if (mode != null && menu != null) {
            updateMenuItems(menu)
            true
        } else {
            false
        }
    }

    open fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item throws here. An unknown id returns false before finish, so the mode stays
        // open for other handlers.
        when (item!!.itemId) {
            MenuItemOption.Copy.id -> {
                onCopyRequested?.invoke()
            }
            MenuItemOption.Paste.id -> {
                onPasteRequested?.invoke()
            }
            MenuItemOption.PasteAsPlainText.id -> {
                onPasteAsPlainTextRequested?.invoke()
            }
            MenuItemOption.Cut.id -> {
                onCutRequested?.invoke()
            }
            MenuItemOption.SelectAll.id -> {
                onSelectAllRequested?.invoke()
            }
            else -> return false
        }
        // Any recognised item closes the menu, even if its callback was null at the moment of the
        // click.
        mode?.finish()
        return true
    }

    fun onDestroyActionMode() {
        onActionModeDestroy?.invoke()
    }

    internal fun updateMenuItems(menu: Menu) {
        addOrRemoveMenuItem(menu, MenuItemOption.Copy, this.onCopyRequested)
        addOrRemoveMenuItem(menu, MenuItemOption.Paste, this.onPasteRequested)
        addOrRemoveMenuItem(menu, MenuItemOption.PasteAsPlainText, this.onPasteAsPlainTextRequested)
        addOrRemoveMenuItem(menu, MenuItemOption.Cut, this.onCutRequested)
        addOrRemoveMenuItem(menu, MenuItemOption.SelectAll, this.onSelectAllRequested)
    }

    internal fun addMenuItem(menu: Menu, item: MenuItemOption) {
        // All entries go in group 0, and item.order fixes their position regardless of the order
        // in which they were added.
        menu.add(0, item.id, item.order, item.titleResource)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    private fun addOrRemoveMenuItem(menu: Menu, item: MenuItemOption, callback: (() -> Unit)?) {
        // The findItem checks make the sync idempotent. For example, if onCutRequested becomes
        // null after creation, the next prepare removes Cut, and setting it again re-adds a single
        // Cut rather than a duplicate.
        if (callback != null && menu.findItem(item.id) == null) {
            addMenuItem(menu, item)
        } else if (callback == null && menu.findItem(item.id) != null) {
            menu.removeItem(item.id)
        }
    }

    companion object
}
