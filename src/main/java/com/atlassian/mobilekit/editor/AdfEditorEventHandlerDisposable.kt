/*
 * Acts as a Compose disposable effect result whose disposal calls the handler's editorExit with
 * the editable, enabled and configuration values captured at construction.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.runtime.DisposableEffectResult
import com.atlassian.mobilekit.events.EditorEventHandler

class AdfEditorEventHandlerDisposable(
    private val handler: EditorEventHandler,
    private val editable: Boolean,
    private val enabled: Boolean,
    private val configuration: AdfEditorConfiguration,
) : DisposableEffectResult {
    override fun dispose() = handler.editorExit(editable, enabled, configuration)
}
