package com.atlassian.mobilekit.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.components.LocalAdfSelectionManager
import com.atlassian.mobilekit.components.selection.BlockNodeState
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry

@Composable
private fun RenderNodeContentAndBringIntoView(
    item: UITextItem<*>,
    state: AdfEditorState,
    content: @Composable () -> Unit
) {
    val bringIntoViewRequester = BringIntoViewRequester()
    var itemLayoutCoordinates: LayoutCoordinates? = null
    Box(
        modifier = Modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onGloballyPositioned { itemLayoutCoordinates = it }
    ) {
        content.invoke()
    }

    val density = LocalDensity.current
    val scrollInfoProvider = LocalScrollInfoProvider.current
    val bottomPaddingPx = if (scrollInfoProvider != null) {
        scrollInfoProvider.scrollToTopPadding
    } else {
        12f.dp.value * density.density
    }

    val fallBackSize = 256f.dp.value * density.density
    val scrollToNodeId = state
        .scrollState
        .nodeToScrollTo
        ?.nodeId
    val scrollToInlineNodeId = state
        .scrollState
        .inlineNodeToScrollTo
        ?.nodeId

    // The effect restarts whenever either target id changes, including a change to null.
    LaunchedEffect(key1 = scrollToNodeId, key2 = scrollToInlineNodeId) {
        val rootComponentCoordinates = state
            .selectionManagerState
            .rootComponentLayoutCoordinates
            ?.takeIf { it.isAttached }

        val size = Size(
            width = rootComponentCoordinates?.boundsInWindow()?.width ?: fallBackSize,
            height = if (scrollInfoProvider != null) {
                scrollInfoProvider.scrollViewHeight()
            } else {
                rootComponentCoordinates?.boundsInWindow()?.height ?: fallBackSize
            }
        )

        // The rect is relative to this node. A top of minus the padding asks the scroll to leave
        // that gap above the node, and the bottom reaches one viewport height below it. At density
        // 2 with no provider, the padding is 24px.
        bringIntoViewRequester.bringIntoView(
            rect = Rect(
                left = 0f,
                top = (-bottomPaddingPx),
                right = size.width / 2,
                bottom = size.height - bottomPaddingPx
            )
        )

        // Without layout coordinates the effect stops here, so the callback neither fires nor gets
        // cleared.
        val coordinates = itemLayoutCoordinates ?: return@LaunchedEffect
        // Runs only when an inline offset exists. It scrolls a second time so that the inline
        // node's y offset inside this block gets the same top gap.
        state.scrollState.inlineNodeOffset()?.let {
            bringIntoViewRequester.bringIntoView(
                rect = Rect(
                    left = 0f,
                    top = it.y - bottomPaddingPx,
                    right = size.width / 2,
                    bottom = it.y + size.height - bottomPaddingPx
                )
            )
        }

        state.scrollState
            .callback
            ?.invoke(item.item, itemLayoutCoordinates ?: coordinates)
        // Clearing the callback makes it fire once per scroll request.
        state.scrollState.callback = null
    }
}

@Composable
fun RenderNodeWithPositionSaved(
    item: UITextItem<*>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry
) {
    // The composite key hash ties the registration to this call site.
    val currentLocalKey = currentCompositeKeyHash
    val selectionManager = LocalAdfSelectionManager.current
    val selectionHandler = remember(item, state) {
        BlockNodeState(item.item).also {
            selectionManager?.register(
                currentLocalKey,
                it
            )
        }
    }

    Box(
        modifier = Modifier
            .onGloballyPositioned {
                selectionHandler.setLayoutCoordinates(it)
            }
    ) {
        RenderNodeContent(item, state, uiRegistry)
    }
    // The keys match the remember above, so the old handler is unregistered whenever a new one
    // replaces it.
    DisposableEffect(key1 = item, key2 = state) {
        onDispose {
            selectionManager?.disposeNodeState(currentLocalKey, selectionHandler)
        }
    }
}
