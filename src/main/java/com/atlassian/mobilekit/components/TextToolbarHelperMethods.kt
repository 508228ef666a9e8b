package com.atlassian.mobilekit.components

import android.view.ActionMode
import android.view.View

/**
 * Starts action modes of a given type on a view.
 */
internal object TextToolbarHelperMethods {
    fun startActionMode(view: View, actionModeCallback: ActionMode.Callback, type: Int): ActionMode? =
        view.startActionMode(actionModeCallback, type)
}
