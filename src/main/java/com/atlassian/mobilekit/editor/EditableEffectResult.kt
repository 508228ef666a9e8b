/*
 * On disposal, calls onBlur for the state only while it still reports focus.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.runtime.DisposableEffectResult

internal class EditableEffectResult(private val state: AdfEditorState) : DisposableEffectResult {
    override fun dispose() {
        if (state.hasFocus) {
            onBlur(state)
        }
    }
}
