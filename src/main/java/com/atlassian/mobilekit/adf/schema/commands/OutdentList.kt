/*
 * Builds an editor command that outdents the selected list items in a fresh transaction. It
 * reports the outdent to the optional event handler and dispatches only when the document actually
 * changed.
 */
package com.atlassian.mobilekit.adf.schema.commands

import com.atlassian.mobilekit.adf.schema.actions.outdentListItemsSelected
import com.atlassian.mobilekit.adf.schema.utils.findFirstParentListNode
import com.atlassian.mobilekit.adf.schema.utils.isInsideListItem
import com.atlassian.mobilekit.adf.schema.utils.isInsideTableCell
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.history.closeHistory
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.Transaction

internal fun outdentList(
    eventHandler: EditorEventHandler?,
    inputMethod: InputMethod = InputMethod.KEYBOARD,
) = { state: PMEditorState, dispatch: ((Transaction) -> Unit)? ->
    with(state.tr) {
        if (isInsideListItem(this)) {
            // When no parent list is found, the command returns true without dispatching anything.
            findFirstParentListNode(selection.`$from`)?.let {
                // Closes the current history group so this outdent becomes its own undo step.
                closeHistory()
                outdentListItemsSelected(this)
                if (docChanged) {
                    eventHandler?.listOutdented(inputMethod, it.second.type)
                    dispatch?.invoke(this)
                    true
                } else {
                    // An outdent that changes nothing returns false inside a table cell and true
                    // everywhere else.
                    !isInsideTableCell(this)
                }
            } ?: true
        } else {
            false
        }
    }
}
