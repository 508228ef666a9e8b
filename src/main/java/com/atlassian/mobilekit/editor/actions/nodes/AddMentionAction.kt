/*
 * Starts mention typeahead with the '@' trigger for the current editor state. The typeahead call
 * is posted to the toolbar view, so it runs later on that view's queue rather than inside process.
 * If the provider returns no toolbar, nothing happens.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.module.atlaskit.R as ModuleR

internal class AddMentionAction(
    private val composition: Boolean,
    private val toolbarProvider: () -> NativeEditorToolbar?,
) : MenuAction {

    val menuItem =
        MenuToolbarItem(
            this,
            name = R.string.editor_toolbar_mention_button_tooltip,
            icon = ModuleR.drawable.ak_mention,
        )

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        toolbarProvider()?.let { toolbar ->
            toolbar.toolbar.post {
                // composition is passed through as fromComposingInput.
                toolbar.typeahead.startTypeahead('@', state, eventHandler, fromComposingInput = composition)
            }
        }
    }
}
