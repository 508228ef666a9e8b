/*
 * Provides a toolbar action that toggles a bullet list. process opens a transaction on the editor
 * state and passes it to handleToggleList with the bullet list type name, the event handler and
 * the input method.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.BulletListNodeSupport
import com.atlassian.mobilekit.adf.schema.transforms.handleToggleList
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

class ToggleBulletListMenuAction(
    val inputMethod: InputMethod
) : MenuAction {
    /**
     * Built with this, so the toolbar item refers back to this action. The tooltip and icon are
     * fixed per action instance.
     */
    val menuItem = MenuToolbarItem(
        this,
        R.string.editor_fullpage_toolbar_bullet_list_button_tooltip,
        R.drawable.ic_action_bullet_list
    )

    /**
     * A null eventHandler is passed through to handleToggleList unchanged. inputMethod is the
     * value fixed when the action was constructed.
     */
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            handleToggleList(
                this,
                BulletListNodeSupport.name,
                eventHandler,
                inputMethod
            )
        }
    }
}
