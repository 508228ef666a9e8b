package com.atlassian.mobilekit.editor

import com.atlassian.prosemirror.model.NodeId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 300 ms and then scrolls to the selection in the target node.
 */
internal suspend fun scrollToTextSelectionAfterDelay(state: AdfEditorState, nodeId: NodeId, scope: CoroutineScope) {
    // If the calling coroutine is cancelled during this wait, no scroll happens.
    delay(300)
    scrollToSelectionIfNeeded(state, nodeId, scope)
}
