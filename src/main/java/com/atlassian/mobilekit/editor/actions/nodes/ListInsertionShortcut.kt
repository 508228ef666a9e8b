/*
 * Detects a typed list marker and inserts a bullet or numbered list, but only when the toolbar
 * state reports lists enabled.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.BulletListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

class ListInsertionShortcut(var toolbar: NativeEditorToolbar?) : InsertionSpaceShortcuts() {

    override fun processInsertion(state: AdfEditorState, eventHandler: EditorEventHandler?): Boolean {
        // A missing toolbar, view model or state counts as disabled.
        if (toolbar?.toolbar?.viewModel?.state?.listEnabled() != true) {
            return false
        }
        // Five covers the longest ordered marker the regex accepts, such as 999. at four
        // characters; a null result gives false.
        return getLastCharacters(state, 5)?.let {
            when (it) {
                "*", "-" -> insertListNodePreservingContent(
                    state = state,
                    nodeName = ListItemNodeSupport.name,
                    offset = 1,
                    eventHandler = eventHandler,
                    wrapperNode = BulletListNodeSupport.name,
                    wrapperAttrs = null,
                    inputMethod = InputMethod.KEYBOARD_SHORTCUT
                )
                else -> processOrderedListInsertion(it, state, eventHandler)
            }
        } ?: false
    }

}
