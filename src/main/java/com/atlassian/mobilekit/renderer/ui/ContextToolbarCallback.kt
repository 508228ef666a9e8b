package com.atlassian.mobilekit.renderer.ui

import android.view.MenuItem
import com.atlassian.mobilekit.components.AdfEditorTextToolbar

/**
 * Told by the zoomed table's text toolbar when one of its items is chosen. An item that has to run
 * in the full page editor (the first argument) closes the dialog and is handed to the full page
 * toolbar.
 */
internal class ContextToolbarCallback(
    private val onDismissRequest: () -> Unit,
    private val fullPageToolbar: AdfEditorTextToolbar,
) : (Boolean, MenuItem) -> Unit {
    override fun invoke(runInFullPage: Boolean, item: MenuItem) {
        if (runInFullPage) {
            onDismissRequest()
            fullPageToolbar.textActionModeCallback.onActionItemClicked(null, item)
        }
    }
}
