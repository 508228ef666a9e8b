/*
 * Holds a replaceable editor state and runs callbacks against whichever state was set last.
 */
package com.atlassian.mobilekit.editor

open class StateAction(
    private var state: AdfEditorState,
) {
    fun doActionWithState(action: (AdfEditorState) -> Unit) {
        action(state)
    }

    fun setNewState(state: AdfEditorState) {
        this.state = state
    }
}
