package com.atlassian.mobilekit.editor

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.atlassian.editor.ui.toPx
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.AdfSelection
import com.atlassian.mobilekit.components.LocalAdfEditorTextToolbar
import com.atlassian.mobilekit.components.util.contains
import com.atlassian.mobilekit.components.util.flip
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import kotlinx.collections.immutable.PersistentList

@Composable
private fun RenderTopLevelChildNodesActionLazyLayoutSupport(
    groupedChildrenItems: PersistentList<PersistentList<UITextItem<*>>>,
    rowsHeights: IntArray,
    rowsDisplayedRangeState: MutableState<IntRange>,
    lazyLayoutOptions: LazyLayoutOptions,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry,
) {
    // This is read once, so every row and its positioning callback compare against the same range.
    val rowsDisplayedRange = rowsDisplayedRangeState.value

    val defaultHeight = Dp(lazyLayoutOptions.defaultSpacerHeightDp).toPx()

    val scrollInfoProvider = LocalScrollInfoProvider.current

    groupedChildrenItems.forEachIndexed { index, list ->
        var forceDisplay = rowsDisplayedRange.contains(index, lazyLayoutOptions.preloadParagraphsOutsideCount)
        if (!forceDisplay) {
            val nodeToScrollTo = state.scrollState.nodeToScrollTo?.nodeId
            forceDisplay = nodeToScrollTo != null && list.any { item ->
                item.item.nodeId == nodeToScrollTo
                    || item.item.deepContains(state.scrollState.nodeToScrollTo)
            }
        }
        // A stored height is reused only when it is positive, so a missing or zero entry falls
        // back to the default spacer height. For example, an entry of 0 gives defaultHeight.
        val height = rowsHeights.getOrNull(index)?.takeIf { it > 0 } ?: defaultHeight
        Box(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    // Forget the height once it's currently displayed (it may change).
                    // We only use previous heights when row is not displayed (i.e not currently in scroll)
                    rowsHeights[index] = (if (forceDisplay) null else rowsHeights.getOrNull(index))
                        ?: coordinates.size.height

                    // With no scroll provider, a row counts as displayed when its bounds in the
                    // root are not empty.
                    val displayed = scrollInfoProvider?.isDisplayed(coordinates)
                        ?: !coordinates.boundsInRoot().isEmpty
                    val rowIsPaintedInCurrentState = rowsDisplayedRange.contains(index)

                    // The state is written only when painting and visibility disagree, so a row
                    // already in the right state causes no recomposition. The second argument to
                    // flip is true when the row is visible or lies above the viewport, meaning its
                    // top is at or above y = 0 when no scroll provider is present.
                    if (rowIsPaintedInCurrentState != displayed) {
                        // We must take into account current state of displayed index to know
                        // if the row was added or removed form displayed state
                        rowsDisplayedRangeState.value = rowsDisplayedRange.flip(
                            index,
                            displayed || (scrollInfoProvider?.isAbove(coordinates)
                                ?: (coordinates.localToRoot(Offset.Zero).y <= 0f))
                        )
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            RenderTopLevelItem(forceDisplay, height, list, state, uiRegistry)
        }
    }
}

@Composable
fun AdfEditorArea(
    modifier: Modifier,
    state: AdfEditorState,
    contentProcessor: AdfContentProcessor,
    imeOptions: ImeOptions,
    contentPadding: PaddingValues,
    backgroundColor: Color,
    autoFocus: Boolean,
    configuration: AdfEditorConfiguration,
    hint: String? = null,
) {
    val view = LocalView.current
    val textToolbar = remember(view) { AdfEditorTextToolbar(view) }
    // Editor content is always laid out left to right. providesDefault lets an outer toolbar
    // provider take precedence over this one.
    CompositionLocalProvider(
        LocalAdfEditorState provides state,
        LocalAdfEditorTextToolbar providesDefault textToolbar,
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        val localAdfEditorTextToolbar = LocalAdfEditorTextToolbar.current
        AdfSelection(
            configuration,
            state,
            contentPadding,
            false,
        ) {
            AdfEditorAreaContent(
                localAdfEditorTextToolbar = localAdfEditorTextToolbar,
                modifier = modifier,
                backgroundColor = backgroundColor,
                contentPadding = contentPadding,
                state = state,
                imeOptions = imeOptions,
                contentProcessor = contentProcessor,
                autoFocus = autoFocus,
                configuration = configuration,
                hint = hint,
            )
        }
    }
}
