/*
 * Inserts a panel node of the chosen panel type at the current selection inside one editor
 * transaction. When the insertion yields a node, it reports that node to the event handler.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.PanelNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.PanelType
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

/**
 * inputMethod defaults to the insert menu, so callers that omit it report insertions as coming
 * from that menu.
 */
class AddPanelMenuAction(
    val type: PanelType,
    val inputMethod: InputMethod = InputMethod.INSERT_MENU,
) : MenuAction {
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            val node = insertNode(
                PanelNodeSupport.name,
                attrs = mapOf(PanelNodeSupport.attrsForEditPanelType(type))
            )
            // No event is sent when insertNode returns null or when no handler is given.
            node?.let { eventHandler?.nodeInserted(inputMethod, it) }
        }
    }
}
