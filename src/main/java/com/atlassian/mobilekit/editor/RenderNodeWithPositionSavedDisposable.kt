/*
 * Unregisters a block node's state under its id from the selection manager when the Compose effect
 * is disposed; a null manager makes disposal a no-op.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.runtime.DisposableEffectResult

import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.selection.BlockNodeState

internal class RenderNodeWithPositionSavedDisposable constructor(
    private val adfSelectionManager: AdfSelectionManager?,
    private val id: Int,
    private val blockNodeState: BlockNodeState
) : DisposableEffectResult {
    override fun dispose() {
        adfSelectionManager?.unregister(id, blockNodeState)
    }
}
