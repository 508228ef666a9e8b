package com.atlassian.mobilekit.editor.actions

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.events.EditorEventHandler

/**
 * What a toolbar menu item or quick insert item does to the editor's document when picked.
 */
interface MenuAction {
    fun process(state: AdfEditorState, eventHandler: EditorEventHandler?)
}
