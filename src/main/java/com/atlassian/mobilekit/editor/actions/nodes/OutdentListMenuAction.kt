/*
 * Menu action that outdents the current list item by running the outdentList command on the editor
 * state. It also exposes a ready-made toolbar item that triggers it.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.commands.outdentList
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

class OutdentListMenuAction(private val inputMethod: InputMethod) : MenuAction {

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        // The command's dispatch callback applies the transaction and writes the resulting state
        // back into state.pmState. If the command never dispatches, the state stays unchanged.
        outdentList(eventHandler, inputMethod).invoke(state.pmState) { transaction ->
            state.pmState = state.pmState.applyTransaction(transaction).state
        }
    }

    /**
     * Built during construction and holds a reference to this action.
     */
    val menuItem = MenuToolbarItem(
        action = this,
        name = R.string.editor_fullpage_toolbar_outdent_button_tooltip,
        icon = R.drawable.ic_action_outdent,
    )
}
