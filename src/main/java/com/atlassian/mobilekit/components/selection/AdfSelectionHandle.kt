/*
 * Draws the editor's drag handles in Compose: one cursor handle for a collapsed selection, or
 * start and end handles for a range. AdfSelectionHandles uses the selection manager's handle state
 * to choose which to draw. It skips handles for node selections, and for collapsed selections when
 * the editor can't be edited, unless a handle is being dragged. Each handle passes a drag observer
 * from the manager into pointer input and draws only while the manager reports its offset as
 * within bounds. getCursorPosition gives the cursor handle's offset, with a fallback for an empty
 * document.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.atlassian.editor.ui.toPx
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.DefaultCursorThickness
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LocalScrollInfoProvider
import com.atlassian.mobilekit.editor.toolbar.isEmptyDoc
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.prosemirror.state.NodeSelection

@Composable
fun AdfSelectionHandles(
    manager: AdfSelectionManager,
    editorState: AdfEditorState,
) {
    val editable = editorState.editable && editorState.enabled
    val mainSelection = editorState.mainSelection

    // The draggingHandle check stops this early return during a drag, so handles stay on screen
    // while one is being dragged.
    if ((mainSelection.empty && !editable || mainSelection is NodeSelection) && manager.draggingHandle == null) return

    when {
        editorState.selectionManagerState.handleState == HandleState.Cursor ->
            if (mainSelection.empty) AdfEditorCursorHandle(manager, editorState)
        editorState.selectionManagerState.handleState == HandleState.Selection -> {
            val (visibleStart, startOffset) = manager.getHandlePosition(true)
            val (visibleEnd, endOffset) = manager.getHandlePosition(false)
            // The remember is keyed on mainSelection, so the offsets stored on the first
            // composition for a selection are reused until the selection changes; with no
            // selections nothing is kept.
            val (lastRenderedStartOffset, lastRenderedEndOffset) = if (manager.selections().isNotEmpty()) {
                // Keep the positions that were calculate in the last render before we lost the handler placements.
                remember(mainSelection) {
                    startOffset to endOffset
                }
            } else {
                null to null
            }

            // The remembered offsets are used only when both current offsets are null and neither
            // handle is visible; otherwise the current values are used even if one of them is
            // null.
            val finalOffsets = if (
                startOffset == null &&
                endOffset == null &&
                !visibleStart &&
                !visibleEnd
            ) {
                lastRenderedStartOffset to lastRenderedEndOffset
            } else {
                startOffset to endOffset
            }

            finalOffsets.first?.let { start ->
                AdfSelectionHandle(start, true, manager)
            }

            finalOffsets.second?.let { end ->
                AdfSelectionHandle(end, false, manager)
            }
        }
    }
}

@Composable
fun AdfEditorCursorHandle(
    manager: AdfSelectionManager,
    editorState: AdfEditorState,
) {
    // Keying on manager keeps the same observer across recompositions, so the pointerInput block
    // below keeps its key and is not restarted mid-gesture.
    val dragObserver = remember(manager) {
        manager.cursorDragObserver()
    }
    // Without a cursor position, no handle is drawn.
    val handleOffset = getCursorPosition(manager, editorState) ?: return
    val scrollInfoProvider = LocalScrollInfoProvider.current
    val modifiers = manager.cursorTapModifier(
        modifier = Modifier.pointerInput(dragObserver) {
            detectDownAndDragGesturesWithObserver(dragObserver)
        },
    ).semantics {
        // Exposes the handle kind and its offset through semantics so they can be found from
        // outside the composable.
        this[SelectionHandleInfoKey] = SelectionHandleInfo(handle = Handle.Cursor, position = handleOffset)
    }.testTag("CursorHandle")
    // Calculate if the handle position is within the screen when dragging.
    val handleVisible = remember(handleOffset) {
        // derivedStateOf recomputes when state read inside the bounds check changes, such as
        // scrolling, and the remember key makes a new one for each new offset.
        derivedStateOf { manager.isHandleOffsetBounded(handleOffset, scrollInfoProvider) }
    }
    if (handleVisible.value) {
        AdfCursorHandle(
            handlePosition = handleOffset,
            modifier = modifiers,
            null,
        )
    }
}

@Composable
private fun AdfSelectionHandle(
    offset: Offset,
    isStartHandle: Boolean,
    manager: AdfSelectionManager,
) {
    val scrollInfoProvider = LocalScrollInfoProvider.current
    // Start and end handles each get their own observer, rebuilt only if the side or manager
    // changes.
    val dragObserver = remember(isStartHandle, manager) {
        manager.handleDragObserver(isStartHandle)
    }
    val modifier = Modifier
        .pointerInput(dragObserver) {
            detectDownAndDragGesturesWithObserver(dragObserver)
        }.testTag(if (isStartHandle) "StartHandle" else "EndHandle")

    // Calculate if the handle position is within the screen when dragging.
    val handleVisible = remember(offset) {
        derivedStateOf { manager.isHandleOffsetBounded(offset, scrollInfoProvider) }
    }
    if (handleVisible.value) {
        SelectionHandle(
            offset = offset,
            isStartHandle = isStartHandle,
            modifier = modifier,
            null,
        )
    }
}

@Composable
fun getCursorPosition(manager: AdfSelectionManager, editorState: AdfEditorState): Offset? {
    val (_, handleOffset) = manager.getHandlePosition(true)

    return when {
        // An empty document with no handle offset puts the cursor at x 0, one heading line down
        // less 1dp; at density 2 with a 48px line height that is Offset(0, 46).
        handleOffset == null && editorState.doc.isEmptyDoc() -> {
            val lineHeight = with(LocalDensity.current) {
                AtlasTheme.textStyles.editor.headingNormal.lineHeight.toPx()
            }
            Offset(0f, lineHeight - 1.dp.toPx())
        }
        else -> {
            val cursorThickness = DefaultCursorThickness.toPx()
            // Nudges the handle right by 1 plus half the cursor thickness and up by 1px, so a 2px
            // cursor gives a shift of (2, -1); a null offset stays null.
            handleOffset?.plus(Offset(1 + cursorThickness / 2f, -1f))
        }
    }
}
