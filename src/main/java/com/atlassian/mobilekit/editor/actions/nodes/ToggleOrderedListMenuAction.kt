/*
 * Provides a toolbar action that toggles an ordered list. process runs handleToggleList inside a
 * transaction on the editor state, using the ordered list type name.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.OrderedListNodeSupport
import com.atlassian.mobilekit.adf.schema.transforms.handleToggleList
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

class ToggleOrderedListMenuAction(
    val inputMethod: InputMethod
) : MenuAction {
    /**
     * The toolbar item holds a reference back to this action, along with the ordered-list tooltip
     * and icon.
     */
    val menuItem = MenuToolbarItem(
        this,
        R.string.editor_fullpage_toolbar_order_list_button_tooltip,
        R.drawable.ic_action_order_list
    )

    /**
     * eventHandler may be null and is forwarded as is. inputMethod comes from construction, not
     * from the call.
     */
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            handleToggleList(this, OrderedListNodeSupport.name, eventHandler, inputMethod)
        }
    }
}
