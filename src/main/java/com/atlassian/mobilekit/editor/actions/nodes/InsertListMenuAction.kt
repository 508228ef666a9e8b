/*
 * Menu action that inserts a list whose node type is named by nodeSupport, tagging the event with
 * the given input method.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.adf.schema.transforms.handleInsertList
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

internal class InsertListMenuAction(
    val nodeSupport: NodeSupport<*>,
    val inputMethod: InputMethod,
) : MenuAction {
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        // The insertion runs inside state.applyTransaction, with this as the transaction being
        // built, so handleInsertList's changes reach the editor state through that call.
        state.applyTransaction {
            handleInsertList(this, nodeSupport.name, eventHandler, inputMethod = inputMethod)
        }
    }
}
