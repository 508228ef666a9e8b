package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.selection.BlockNodeState

/**
 * Unregisters a table cell's block state from the selection manager once the cell leaves
 * composition.
 */
internal class CellDisposableEffect(
    private val selectionManager: AdfSelectionManager?,
    private val compositeKeyHash: Int,
    private val blockState: BlockNodeState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose {
            selectionManager?.unregister(compositeKeyHash, blockState)
        }
}
