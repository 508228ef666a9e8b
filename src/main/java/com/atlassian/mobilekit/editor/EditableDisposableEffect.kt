/*
 * Builds the cleanup result for a Compose DisposableEffect, ignoring the scope and tying disposal
 * to the editor state.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class EditableDisposableEffect(private val state: AdfEditorState) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return EditableEffectResult(state)
    }
}
