/*
 * Provider for the selection listener factory of zoomable tables; the factory type is nullable, so
 * this provider can return null instead of a factory.
 */
package com.atlassian.mobilekit.renderer.ui

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.SelectionListener

internal object ZoomableTableSelectionListenerFactoryProvider :
    () ->
    (
    (
        tableId: String,
        onNodeChangedWithSelectionRange: () -> Unit,
        editorState: AdfEditorState,
        otherEditorState: AdfEditorState,
        eventHandler: ZoomableTableEventHandler,
    ) -> SelectionListener
    )?
{
    // No selection listener factory is provided by default.
    override fun invoke() = null
}
