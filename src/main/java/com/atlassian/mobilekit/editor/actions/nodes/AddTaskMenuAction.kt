/*
 * Singleton menu action that inserts a task list within an editor transaction and reports it as an
 * insert-menu action. It also exposes a ready-made toolbar item for itself.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

object AddTaskMenuAction : MenuAction {
    /**
     * The item refers to this object as its action and pairs it with the insert-action label and
     * icon resources.
     */
    val menuItem = MenuToolbarItem(
        action = this,
        name = R.string.editor_insert_menu_insert_action,
        icon = ToolbarR.drawable.ic_insert_action,
    )

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            insertTaskList(eventHandler = eventHandler, inputMethod = InputMethod.INSERT_MENU)
        }
    }
}
