package com.atlassian.mobilekit.editor.toolbar

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.editor.scrollToSelectionIfNeeded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Scrolling reads the editor state when the delay ends, not when it is requested.
 */
internal class ScrollHandler(private val state: AdfEditorState, private val scope: CoroutineScope) {
    /**
     * Launches a coroutine to scroll the editor to the main text selection cursor after a specified delay.
     *
     * @param delayBeforeScrollMs The delay (in milliseconds) before performing the scroll operation.
     * @return The [Job] representing the launched coroutine.
     */
    fun scrollToTextCursor(delayBeforeScrollMs: Long): Job = scope.launch {
        delay(delayBeforeScrollMs)
        // Nothing is scrolled when the selection has no node; cancelling the job during the delay
        // skips the scroll.
        state.mainSelection.node()?.let { node ->
            scrollToSelectionIfNeeded(state, node.nodeId, scope)
        }
    }
}
