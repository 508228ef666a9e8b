package com.atlassian.mobilekit.components

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import com.atlassian.mobilekit.components.clipboard.AdfClipboardManager
import com.atlassian.mobilekit.components.clipboard.LocalAdfClipboardManagerProcessor
import com.atlassian.mobilekit.components.selection.HandleState
import com.atlassian.mobilekit.components.selection.MainSelectionHighlight
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection

/**
 * Null by default, so code outside AdfSelection gets no selection manager and must handle null.
 */
val LocalAdfSelectionManager = compositionLocalOf<AdfSelectionManager?> { null }
private val LocalAndroidClipboardManager = compositionLocalOf<ClipboardManager?> { null }

@Composable
fun AdfSelection(
    configuration: AdfEditorConfiguration,
    state: AdfEditorState,
    contentPadding: PaddingValues,
    forZoomableTable: Boolean = false,
    content: @Composable (AdfSelectionManager) -> Unit,
) {
    val density = LocalDensity.current
    val interactionSource = remember { MutableInteractionSource() }
    val clipboardManager = adfClipboardManager(configuration = configuration)

    // Combined left and right padding in pixels, e.g. 16dp on each side at density 2 gives 64px.
    val paddingPx = with(density) {
        val layoutDirection = LocalLayoutDirection.current
        (
            contentPadding.calculateLeftPadding(layoutDirection) +
                contentPadding.calculateRightPadding(layoutDirection)
            ).toPx()
    }

    val mainSelectionHighlightPaint = MainSelectionHighlight.create()
    val coroutineScope = rememberCoroutineScope()
    val lineHeight = with(LocalDensity.current) { AtlasTheme.textStyles.editor.headingNormal.lineHeight.toPx() }
    // Built once with no keys. Later changes to density, line height, padding, clipboard or
    // forZoomableTable are not picked up. Only the state is refreshed, below.
    val selectionManager = remember {
        AdfSelectionManager(
            adfEditorState = state,
            coroutineScope = coroutineScope,
            density = density,
            lineHeight = lineHeight,
            clipboardManager = clipboardManager,
            interactionSource = interactionSource,
            horizontalPaddingPx = paddingPx,
            mainSelectionHighlight = mainSelectionHighlightPaint,
            forZoomableTable = forZoomableTable,
            useSelectionPerformanceFix = configuration.useSelectionPerformanceFix,
        )
    }

    // Runs on every recomposition so the remembered manager always works on the current editor
    // state.
    selectionManager.update(state)

    CompositionLocalProvider(LocalAdfSelectionManager provides selectionManager) {
        content(selectionManager)
    }
}

@Composable
private fun adfClipboardManager(
    configuration: AdfEditorConfiguration,
): AdfClipboardManager {
    val context = LocalContext.current
    // Uses the system clipboard service when no manager is provided through the local.
    val androidClipboardManager = LocalAndroidClipboardManager.current
        ?: context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val localAndroidClipboardManager = LocalClipboardManager.current
    return AdfClipboardManager(
        context = context,
        androidClipboardManager = androidClipboardManager,
        localAndroidClipboardManager = localAndroidClipboardManager,
        eventHandler = LocalEditorEventHandler.current,
        richTextCopyPasteProvider = configuration.richTextCopyPasteProvider,
        adfClipboardManagerProcessor = LocalAdfClipboardManagerProcessor.current
    )
}

/**
 * With a parent, bounds are relative to that parent. Without one, they are relative to the root.
 */
fun LayoutCoordinates.bounds(parentLayoutCoordinates: LayoutCoordinates?): Rect {
    return parentLayoutCoordinates
        ?.localBoundingBoxOf(this)
        ?: boundsInRoot()
}

/**
 * Spans from the first to the last valid cursor position, not from 0 to the content size, so both
 * ends land where a text selection is allowed.
 */
fun Node.selectAll(): Selection =
    TextSelection(
        Selection
            .atStart(this)
            .from,
        Selection
            .atEnd(this)
            .to,
    )

fun AdfEditorState.selectAll() {
    mainSelection = doc.selectAll()
    // An empty document gives an empty selection, which shows a cursor handle instead of selection
    // handles.
    selectionManagerState.handleState = if (mainSelection.empty) HandleState.Cursor else HandleState.Selection
}

/**
 * Edges count as inside. Compose's Rect.contains leaves out the right and bottom edges.
 */
fun Rect.containsInclusive(position: Offset): Boolean = left <= position.x &&
    position.x <= right &&
    top <= position.y &&
    position.y <= bottom
