/*
 * Handles the Enter key for list items: ListItem::class is passed to the EnterShortcut base, and
 * processShortcut runs handleListItemEnter inside an editor transaction, reporting the input as
 * keyboard.
 */
package com.atlassian.mobilekit.editor.actions.nodes.lists

import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.adf.schema.transforms.handleListItemEnter
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.EnterShortcut
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

object ListEnterShortcut : EnterShortcut(ListItem::class) {

    override fun processShortcut(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean {
        // Starts as false, so false is returned if the transaction block never runs.
        var res = false
        state.applyTransaction {
            // The block cannot return a value through applyTransaction, so handleListItemEnter's
            // result is captured in res.
            res = handleListItemEnter(this, eventHandler, InputMethod.KEYBOARD)
        }
        return res
    }
}
