package com.atlassian.mobilekit.editor

/**
 * Something that follows an editor's state; the editor connects each manager it is given to its
 * state whenever it is composed.
 */
interface AdfStateManager {
    fun connect(editorState: AdfEditorState)
}
