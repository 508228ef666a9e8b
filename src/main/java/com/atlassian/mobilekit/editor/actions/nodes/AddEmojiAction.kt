/*
 * Menu action that opens the typeahead with the ':' trigger character on the native editor
 * toolbar, plus a toolbar item bound to that action.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR

class AddEmojiAction(
    private val composition: Boolean,
    private val toolbarProvider: () -> NativeEditorToolbar?
) : MenuAction {

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        val toolbar = toolbarProvider()
        toolbar?.apply {
            // Posting runs the typeahead start later on the toolbar view's queue instead of inside
            // process; a null toolbar from the provider means nothing happens.
            this.toolbar.post {
                typeahead.startTypeahead(':', state, eventHandler, composition)
            }
        }
    }

    /**
     * Created at construction, so each instance has one item that triggers it.
     */
    val menuItem = MenuToolbarItem(
        this,
        R.string.editor_toolbar_emoji_button_tooltip,
        AtlaskitR.drawable.ak_emoji
    )
}
