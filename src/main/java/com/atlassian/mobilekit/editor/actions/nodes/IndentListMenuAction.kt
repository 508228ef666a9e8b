/*
 * Menu action that indents the list at the current selection, and also provides a toolbar item for
 * itself.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.commands.indentList
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

internal class IndentListMenuAction(
    private val inputMethod: InputMethod,
) : MenuAction {
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        // indentList builds a command from the event handler and input method, then runs it
        // against the current state. If the command dispatches a transaction, the state after
        // applying it replaces state.pmState.
        indentList(eventHandler, inputMethod)(state.pmState) {
            state.pmState =
                state.pmState.applyTransaction(it).state
        }
    }

    /**
     * Wraps this action itself with the indent tooltip string and icon.
     */
    val menuItem =
        MenuToolbarItem(this, R.string.editor_fullpage_toolbar_indent_button_tooltip, R.drawable.ic_action_indent)
}
