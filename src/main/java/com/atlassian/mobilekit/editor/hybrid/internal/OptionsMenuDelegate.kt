package com.atlassian.mobilekit.editor.hybrid.internal

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * Manages the undo and redo items of the editor options menu and forwards their selection to the
 * given [UndoRedoCallback].
 */
internal class OptionsMenuDelegate(
    private val context: Context,
    private val undoRedoCallback: UndoRedoCallback
) {

    /**
     * Internal flags to manage the state of the [Menu] items undo and redo. They are enabled or
     * disabled based on these flags.
     */
    private var canUndo: Boolean = false
    private var canRedo: Boolean = false

    /**
     * Stores the undo/redo state and forces (re)creation of the entire options menu;
     * [onPrepare] will be called before it re-appears.
     */
    fun invalidateOptionsMenu(canUndo: Boolean, canRedo: Boolean) {
        // Stored before invalidating because onPrepare reads these flags when the menu is rebuilt.
        this.canUndo = canUndo
        this.canRedo = canRedo
        (context.resolveActivity())?.invalidateOptionsMenu()
    }

    /**
     * Resolves the colour resource to a state list for this context before tinting the drawable.
     */
    private fun Drawable.setTintList(@ColorRes colorRestId: Int) {
        setTintList(AppCompatResources.getColorStateList(context, colorRestId))
    }

    /**
     * Apply the relevant tint colors for the given items.
     */
    private fun updateTintListColors(menu: Menu) {
        menu.findItem(R.id.menu_editor_undo)?.apply { icon?.setTintList(R.color.menu_item_secondary_tint) }
        menu.findItem(R.id.menu_editor_redo)?.apply { icon?.setTintList(R.color.menu_item_secondary_tint) }
    }

    /**
     * Used to prepare items in the editor options menu before they are shown to the user.
     * Executed when the editor [Activity.invalidateOptionsMenu] is called.
     */
    fun onPrepare(menu: Menu) {
        // Items absent from the menu are skipped rather than failing.
        menu.findItem(R.id.menu_editor_undo)?.run { isEnabled = canUndo }
        menu.findItem(R.id.menu_editor_redo)?.run { isEnabled = canRedo }
    }

    // invoked to handle a selection
    fun onItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            // Undo and redo consume the selection and yield true; any other item returns false so
            // it can be handled elsewhere.
            R.id.menu_editor_undo -> undoRedoCallback.undo()
            R.id.menu_editor_redo -> undoRedoCallback.redo()
            else -> return false
        }.let { true }

    fun addMenuToToolbar(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.editor_options)

        // Tinting looks up the undo and redo items, so it must follow inflation.
        updateTintListColors(toolbar.menu)
    }
}
