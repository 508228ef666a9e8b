/*
 * Handles a context toolbar menu click by optionally closing the popup, then passing the item to
 * the full-page toolbar's text action callback.
 */
package com.atlassian.mobilekit.renderer.ui

import android.view.MenuItem
import com.atlassian.mobilekit.components.AdfEditorTextToolbar

internal class ContextToolbarMenuClick(
    private val onDismissRequest: () -> Unit,
    private val fullPageToolbar: AdfEditorTextToolbar,
) : (Boolean, MenuItem) -> Unit {

    override fun invoke(dismissPopup: Boolean, item: MenuItem) {
        if (dismissPopup) {
            onDismissRequest()
        }

        val action = fullPageToolbar.textActionModeCallback
        // No action mode is passed, only the clicked item.
        action.onActionItemClicked(null, item)
    }
}
