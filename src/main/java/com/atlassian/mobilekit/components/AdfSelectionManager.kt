/*
 * Manages text selection for a Compose rich-text editor, from hit-testing a pointer position to
 * drawing highlights and handles and showing a floating copy/paste toolbar. Displayed paragraphs
 * and block nodes register themselves, keyed by node id and then composition id, in the editor
 * state's shared `AdfSelectionManagerState`. Taps, long-press drags and handle drags are turned
 * into root-relative offsets and resolved to the paragraph or block under them through a binary
 * search with nearest-neighbour fallbacks. That result then updates the editor state's main
 * selection. The `AdfSelection` composable builds one manager per composition, calls `update` on
 * each recomposition so the manager always reads the latest editor state, and exposes the manager
 * through `LocalAdfSelectionManager`.
 */
package com.atlassian.mobilekit.components

import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.components.clipboard.AdfClipboardManager
import com.atlassian.mobilekit.components.clipboard.LocalAdfClipboardManagerProcessor
import com.atlassian.mobilekit.components.selection.AdfSelectionManagerState
import com.atlassian.mobilekit.components.selection.BlockNodeState
import com.atlassian.mobilekit.components.selection.CursorHandleDragObserver
import com.atlassian.mobilekit.components.selection.Handle
import com.atlassian.mobilekit.components.selection.HandleState
import com.atlassian.mobilekit.components.selection.LongPressDragObserver
import com.atlassian.mobilekit.components.selection.MainSelectionHighlight
import com.atlassian.mobilekit.components.selection.NodeState
import com.atlassian.mobilekit.components.selection.ParagraphSelection
import com.atlassian.mobilekit.components.selection.SelectionHandleDragObserver
import com.atlassian.mobilekit.components.selection.detectDragGesturesAfterLongPressWithObserver
import com.atlassian.mobilekit.components.selection.tapPressEditorModifier
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.components.util.thenNotNull
import com.atlassian.mobilekit.components.util.visibleBounds
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ScrollInfoProvider
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.deleteSelectionExtended
import com.atlassian.mobilekit.editor.toolbar.isEmptyDoc
import com.atlassian.mobilekit.editor.visibleBounds
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UISelectableTextParagraphItem
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Selection controller for one editor surface. `textCursorSize` only sets the toolbar anchor
 * height for an empty document, and `horizontalPadding` trims the root's right edge in
 * hit-testing. `forZoomableTable` is only forwarded to the long-press observer.
 * `useSelectionPerformanceFix` is only forwarded to the editor state's selection queries.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class AdfSelectionManager(
    state: AdfEditorState,
    private val scope: CoroutineScope,
    density: Density,
    private val textCursorSize: Float = 0.0f,
    adfClipboardManager: AdfClipboardManager?,
    private val interactionSource: MutableInteractionSource,
    private val horizontalPadding: Float = 0.0f,
    private val mainSelectionHighlight: MainSelectionHighlight,
    devicePolicyApi: DevicePolicyApi = DevicePolicy,
    forZoomableTable: Boolean = false,
    private val useSelectionPerformanceFix: Boolean = false
) {

    /**
     * Replaced on each `update`, and every lookup reads through this property, so the manager
     * never works on an older editor state once a newer one has been pushed.
     */
    var state: AdfEditorState = state
        private set

    /**
     * Held in Compose state so that composables reading `draggingHandle` recompose when a drag
     * starts or ends.
     */
    private val draggingHandleState = mutableStateOf<Handle?>(null)

    /**
     * Handle size in pixels, for example 50px at density 2. It sizes drag hit areas, shifts handle
     * positions, pads the toolbar anchor below the selection and widens the visible bounds used
     * for handle clipping.
     */
    @Suppress("MagicNumber")
    private val handleSize: Float = with(density) { 25.dp.toPx() }

    /**
     * Non-null only while a delayed re-show of the toolbar is pending. `onGloballyPositioned`
     * treats a non-null value as a reason to keep tracking layout movement.
     */
    private var displayToolbarJob: Job? = null

    // No clipboard access when the device policy restricts clipboard use or data export
    private val adfClipboardManager: AdfClipboardManager? =
        if (devicePolicyApi.enforceClipboardRestriction || devicePolicyApi.enforceDataExportRestriction) {
            null
        } else {
            adfClipboardManager
        }

    /**
     * Snapshot of the first displayed paragraph's root bounds, taken each time the toolbar is
     * shown. Later layout passes compare against it to detect that the content has moved.
     */
    private var firstParagraphBounds: Rect? = null

    /**
     * Assigned from outside. While it is null, every show, hide and status check here is a no-op
     * through safe calls.
     */
    var textToolbar: AdfEditorTextToolbar? = null

    internal var draggingHandle: Handle?
        set(value) {
            draggingHandleState.value = value
        }
        get() = draggingHandleState.value

    /**
     * A getter instead of a stored field, so it follows the editor state that replaced the old one
     * after `update`.
     */
    private val selectionManagerState: AdfSelectionManagerState
        get() {
            return state.selectionManagerState
        }

    /**
     * Declared before `modifier` on purpose, because Kotlin runs property initializers in order
     * and `generateModifier` reads this field. It is also a stable `pointerInput` key, so
     * rebuilding the modifier does not restart the running long-press gesture detector.
     */
    internal val longPressDragObserver = LongPressDragObserver(
        handleSize = handleSize,
        adfSelectionManager = this,
        forZoomableTable = forZoomableTable
    )

    /**
     * Rebuilt on every `update` so that changes to `state.enabled` or `state.focusRequester` take
     * effect.
     */
    var modifier: Modifier = generateModifier(Modifier)
        private set

    /**
     * Always tracks global positioning and taps. Focus handling, focusability and
     * long-press-then-drag gestures are added only when the editor is enabled, so a disabled
     * editor still forwards taps but cannot start a drag selection.
     */
    private fun generateModifier(modifier: Modifier): Modifier {
        return modifier.onGloballyPositioned { onGloballyPositioned(it) }
            .thenIf(
                state.enabled,
                Modifier.thenNotNull(state.focusRequester) { focusRequester(it) }
                    .onFocusEvent { focusState ->
                        state.hasFocus = focusState.hasFocus
                    }.focusable(
                        enabled = true,
                        interactionSource = interactionSource
                    ).pointerInput(
                        key1 = longPressDragObserver,
                        block = {
                            detectDragGesturesAfterLongPressWithObserver(longPressDragObserver)
                        }
                    )
            ).tapPressEditorModifier(interactionSource = interactionSource) { offset ->
                longPressDragObserver.observeTapEvents(offset)
            }
    }

    /**
     * Wraps a modifier, typically the cursor handle's, so that tapping it opens the selection
     * toolbar instead of moving the selection.
     */
    fun cursorTapModifier(modifier: Modifier): Modifier {
        return modifier.tapPressEditorModifier(
            interactionSource = interactionSource
        ) {
            showSelectionToolbar()
        }
    }

    /**
     * Returns a fresh observer on each call. Its callback writes into `draggingHandle`, which
     * `selectionUpdated` checks before hiding handles for an empty selection.
     */
    internal fun cursorDragObserver() = CursorHandleDragObserver(
        adfSelectionManager = this,
        handleSize = handleSize,
        updateDraggingHandle = { draggingHandle = it }
    )

    /**
     * Same as the cursor observer, but for the start or end selection handle chosen by
     * `isStartHandle`.
     */
    internal fun handleDragObserver(isStartHandle: Boolean): SelectionHandleDragObserver {
        return SelectionHandleDragObserver(
            isStartHandle = isStartHandle,
            handleSize = handleSize,
            adfSelectionManager = this,
            updateDraggingHandle = { draggingHandle = it }
        )
    }

    /**
     * Converts a tap from the tapped element's coordinates into the root component's coordinates.
     * If the root has not been positioned yet, the tap is dropped.
     */
    internal fun onTap(
        sourceCoordinates: LayoutCoordinates,
        relativeToSource: Offset
    ) {
        val position = selectionManagerState.rootComponentLayoutCoordinates?.localPositionOf(
            sourceCoordinates = sourceCoordinates,
            relativeToSource = relativeToSource
        ) ?: return

        longPressDragObserver.onTap(position)
    }

    /**
     * Places a collapsed cursor at `offset` and returns true only when the main selection actually
     * changed. It returns false when nothing selectable text lies under the offset or the offset
     * cannot be mapped to a character.
     */
    internal fun moveSelection(
        offset: Offset,
        currentSelection: Selection
    ): Boolean {
        val selectedParagraph = adfFieldStateForOffset(offset) ?: return false
        if (selectedParagraph.paragraphItem !is UISelectableTextParagraphItem) return false

        // The paragraph's top-left relative to the root; Offset.Zero when it is not laid out. For
        // example, with the paragraph at (0,120) and an offset of (40,130), the paragraph-local
        // point is (40,10).
        val rootTopLeft = selectedParagraph.layoutCoordinates?.run {
            bounds(selectionManagerState.rootComponentLayoutCoordinates).topLeft
        } ?: Offset.Zero

        val pos = selectedParagraph.adjustedOffset(offset - rootTopLeft)?.let {
            state.doc.resolve(
                selectedParagraph.paragraphItem.item,
                it
            )
        } ?: return false

        val newSelection = TextSelection(pos)

        // Comparing first avoids writing an identical selection back into the editor state. This
        // keeps repeated drag events over the same character from triggering updates.
        val saveHappened = newSelection != currentSelection
        if (saveHappened) state.mainSelection = newSelection

        return saveHappened
    }

    /**
     * Returns the first non-empty root bounds among registered paragraphs, in the iteration order
     * of `displayedParagraphs`. It serves only as a fingerprint of whether the content has moved,
     * not as the topmost paragraph.
     */
    private fun calculateFirstParagraphBounds(): Rect? {
        return selectionManagerState.displayedParagraphs.asSequence()
            .flatMap { it.value.values.asSequence() }
            .mapNotNull { adfFieldState ->
                adfFieldState.layoutCoordinates?.boundsInRoot()?.takeIf { !it.isEmpty }
            }
            .firstOrNull()
    }

    /**
     * Stores root coordinates twice: the plain field for immediate reads, and the state value so
     * that composables such as handle bounds checks recompose when the root moves.
     */
    internal fun onGloballyPositioned(layoutCoordinates: LayoutCoordinates) {
        selectionManagerState.rootComponentLayoutCoordinates = layoutCoordinates
        selectionManagerState.rootComponentLayoutCoordinatesState.value = layoutCoordinates

        if (displayToolbarJob != null) {
            // If we are displaying the toolbar then we want to continue through to amend its position
        } else if (!state.hasFocus) {
            // Without focus there is no toolbar to reposition
            return
        } else if (textToolbar?.status != TextToolbarStatus.Shown) {
            // The toolbar is not shown, so there is nothing to reposition
            return
        }

        // Any difference in the first paragraph's bounds since the toolbar was last shown, from
        // scrolling or relayout, counts as movement. Null versus non-null also counts.
        val currentParagraphBounds = calculateFirstParagraphBounds()
        if (firstParagraphBounds != currentParagraphBounds) {
            // We have a change in the position of the first paragraph,
            // so hide the toolbar and show it again after a short delay
            hideSelectionToolbar()
            // Cancelling the pending job on each layout pass means continuous scrolling keeps
            // postponing the re-show. The toolbar comes back only 200ms after the last movement.
            displayToolbarJob?.cancel()
            displayToolbarJob = scope.launch {
                @Suppress("MagicNumber")
                delay(200)
                // Re-shows only if this job was not cancelled. Showing recomputes the anchor
                // rectangle from the new layout.
                if (isActive) {
                    showSelectionToolbar()
                    firstParagraphBounds = null
                }

                // A cancelled job throws from `delay` and never reaches this line, so it cannot
                // clear the reference to the newer job that replaced it.
                displayToolbarJob = null
            }
        }
    }

    /**
     * Called on every recomposition of `AdfSelection`. It swaps in the latest editor state and
     * rebuilds the modifier from scratch.
     */
    fun update(state: AdfEditorState) {
        this.state = state
        modifier = generateModifier(Modifier)
    }

    /**
     * Field/selection pairs for the current selection. Callers treat the first pair as the start
     * side and the last pair as the end side, for example for the two handles.
     */
    fun selections(): List<Pair<AdfFieldState, ParagraphSelection>> =
        state.selections(
            mainSelectionHighlight,
            useSelectionPerformanceFix
        )

    /**
     * Single-pair variant. Unlike `selections()` and `selection()`, it does not pass the
     * performance flag.
     */
    fun selectionsSingle(): Pair<AdfFieldState, ParagraphSelection>? =
            state.selectionsSingle(mainSelectionHighlight)

    /**
     * Computes where the floating toolbar should anchor, in the root component's coordinates. It
     * returns null when no laid-out paragraph holds the main selection, in which case no menu is
     * shown. For an empty document it uses a fixed strip at the top: with a cursor size of 24 and
     * a handle size of 50, the strip is (0,0)–(1,74).
     */
    private fun getMenuDisplayRect(): Rect? {
        return if (state.doc.isEmptyDoc()) {
            Rect(
                left = 0f,
                top = 0f,
                right = 1f,
                bottom = textCursorSize + handleSize
            )
        } else {
            // Finds the first and last registered paragraphs that carry part of the main selection
            // and have non-empty laid-out bounds. These give the vertical extent of the selection
            // on screen.
            val displayedBlocks = selectionManagerState.orderedDisplayedParagraphs().map { it.first }
            val firstParagraph = displayedBlocks.firstOrNull {
                it.mainSelection() != null && it.layoutCoordinates?.boundsInRoot()?.isEmpty == false
            } ?: return null
            val lastParagraph = displayedBlocks.asReversed().firstOrNull {
                it.mainSelection() != null && it.layoutCoordinates?.boundsInRoot()?.isEmpty == false
            } ?: return null
            val firstCoordinates = firstParagraph.layoutCoordinates ?: return null
            val lastCoordinates = lastParagraph.layoutCoordinates ?: return null
            val rootCoordinateOffset = firstCoordinates.findRootCoordinates().positionInWindow()
            val lastParagraphPosition = lastCoordinates.positionInWindow()
            // With a range selected, the anchor spans from the first paragraph's selection box
            // down to the last paragraph's selection bottom, plus one handle size so the toolbar
            // clears the handles. Each box is moved into window space by its own paragraph's
            // position. The whole result is then shifted back by the root's window position.
            if (!state.mainSelection.empty) {
                val firstParagraphPosition = firstCoordinates.positionInWindow()
                val firstParagraphSelectionRectangle = firstParagraph.selectionRectangle()?.translate(
                    translateX = firstParagraphPosition.x,
                    translateY = firstParagraphPosition.y
                ) ?: return null
                // If the last paragraph yields no selection box, the first paragraph's box alone
                // defines the bottom.
                val lastParagraphSelectionRectangle =
                    lastParagraph.selectionRectangle()?.translate(
                        translateX = lastParagraphPosition.x,
                        translateY = lastParagraphPosition.y
                    ) ?: firstParagraphSelectionRectangle
                firstParagraphSelectionRectangle.copy(
                    bottom = lastParagraphSelectionRectangle.bottom + handleSize
                ).translate(
                    translateX = -rootCoordinateOffset.x,
                    translateY = -rootCoordinateOffset.y
                )
            } else {
                // With a collapsed cursor, the anchor is the cursor rectangle at the selection end
                // in the last paragraph, or Rect.Zero at the paragraph's origin. Example: cursor
                // (10,0,12,20), handle 50, paragraph at window (0,300) and root at window (0,100)
                // give (10,200,12,270).
                val cursorRect = lastParagraph.mainSelection()?.let { selection ->
                    lastParagraph.getCursorRect(selection.endIndex)
                } ?: Rect.Zero
                cursorRect.copy(bottom = cursorRect.bottom + handleSize)
                    .translate(
                        translateX = lastParagraphPosition.x - rootCoordinateOffset.x,
                        translateY = lastParagraphPosition.y - rootCoordinateOffset.y
                    )
            }
        }
    }

    /**
     * Resolves an offset to a text paragraph in this order: a direct hit, then the right-extending
     * paragraph of the block node under the offset, then (read-only only) a right-extending
     * paragraph on the same line, then the paragraph at the binary search's insertion point. With
     * `alternateSearch` false, it goes straight from a missed hit to the insertion-point
     * paragraph.
     */
    @Suppress("NestedBlockDepth")
    internal fun adfFieldStateForOffset(
        offset: Offset,
        alternateSearch: Boolean = true
    ): AdfFieldState? {
        val displayedParagraphs = selectionManagerState.orderedDisplayedParagraphs()
        if (displayedParagraphs.isEmpty()) return null
        val displayedParagraphIndex = findDisplayedParagraphForOffset(displayedParagraphs, offset)
        return if (displayedParagraphIndex >= 0) {
            displayedParagraphs[displayedParagraphIndex].first
        } else if (alternateSearch) {
            // Takes the block under the offset that sorts last by top and then left. That block's
            // node is then matched against right-extending paragraphs.
            val blockNode = findBlockNodeForOffset(offset)?.item
            val paragraph = if (blockNode != null) {
                displayedParagraphs.firstOrNull {
                    it.first.paragraphItem.extendSelectionsRight &&
                        it.first.paragraphItem.item == blockNode
                }
            } else if (!state.editable) {
                // Read-only: take a right-extending paragraph on the offset's line, right of its left edge
                displayedParagraphs.firstOrNull {
                    it.first.paragraphItem.extendSelectionsRight &&
                        offset.y >= it.second.top &&
                        offset.y <= it.second.bottom &&
                        offset.x >= it.second.left
                }
            } else {
                null
            }

            // We did not find a specific displayedParagraph,
            // so find the nearest one.
            paragraph?.first ?: findNearestDisplayedParagraphForOffset(displayedParagraphs, displayedParagraphIndex)
        } else {
            findNearestDisplayedParagraphForOffset(displayedParagraphs, displayedParagraphIndex)
        }
    }

    /**
     * First paragraph in display order that holds part of the main selection, or null when none is
     * displayed.
     */
    fun firstSelectionFieldState(): AdfFieldState? {
        return selectionManagerState.orderedDisplayedParagraphs().firstOrNull { adfFieldState ->
            adfFieldState.first.mainSelection() != null
        }?.first
    }

    /**
     * Matches by highlight type. Any `MainSelectionHighlight` instance qualifies, not only this
     * manager's own paint.
     */
    fun AdfFieldState.mainSelection(): ParagraphSelection? =
        selection(this)?.firstOrNull { it.highlight is MainSelectionHighlight }

    fun selection(state: AdfFieldState) = this.state.selection(
        state,
        mainSelectionHighlight,
        useSelectionPerformanceFix
    )

    /**
     * Records a selectable text paragraph under its node id and composition id. Several
     * compositions of the same node can coexist. Re-registering the identical field state returns
     * early and skips the selection re-apply below. Other paragraph kinds are not stored but still
     * reach the re-apply step.
     */
    fun register(composeId: Int, fieldState: AdfFieldState) {
        if (fieldState.paragraphItem is UISelectableTextParagraphItem) {
            val nodeId = fieldState.paragraphItem.item.nodeId
            val compositions =
                selectionManagerState.displayedParagraphs.getOrPut(nodeId) { LinkedHashMap() }
            if (compositions[composeId] == fieldState) {
                return
            }
            compositions[composeId] = fieldState
        }

        // With an empty selection in an editable document, re-apply the main selection
        // when it lies in the field being registered.
        if (state.editable && state.mainSelection.empty) {
            selections().firstOrNull()?.let { selection ->
                if (selection.first == fieldState || selection.first.paragraphItem.item == fieldState.paragraphItem.item) {
                    // Assigns the unchanged selection to itself so the editor state's setter runs
                    // again now that the field holding the cursor has been registered.
                    state.mainSelection = state.mainSelection
                }
            }
        }
    }

    /**
     * Removes an entry only when the stored field state for that composition id is this same one,
     * so a late unregister cannot evict a newer registration. Node ids with no compositions left
     * are dropped.
     */
    fun unregister(composeId: Int, fieldState: AdfFieldState) {
        if (fieldState.paragraphItem is UISelectableTextParagraphItem) {
            val nodeId = fieldState.paragraphItem.item.nodeId
            val compositions = selectionManagerState.displayedParagraphs[nodeId] ?: return

            if (compositions[composeId] == fieldState) {
                compositions.remove(composeId)
                if (compositions.isEmpty()) {
                    selectionManagerState.displayedParagraphs.remove(
                        fieldState.paragraphItem.item.nodeId
                    )
                }
            }
        }
    }

    /**
     * Unlike paragraph registration, this overwrites any block node state already stored under the
     * same composition id.
     */
    fun register(composeId: Int, blockNodeState: BlockNodeState) {
        val nodeId = blockNodeState.item.nodeId
        val compositions = selectionManagerState.displayedBlockNodes.getOrPut(nodeId) { LinkedHashMap() }
        compositions[composeId] = blockNodeState
    }

    /**
     * Removal happens only when the stored state for `composeId` is this same instance. The node
     * id is dropped once it has no compositions left.
     */
    fun unregister(composeId: Int, blockNodeState: BlockNodeState) {
        val nodeId = blockNodeState.item.nodeId
        val compositions = selectionManagerState.displayedBlockNodes.getOrPut(nodeId) { LinkedHashMap() }
        if (compositions[composeId] == blockNodeState) {
            compositions.remove(composeId)
            if (compositions.isEmpty()) {
                selectionManagerState.displayedBlockNodes.remove(
                    blockNodeState.item.nodeId
                )
            }
        }
    }

    /**
     * Like `adfFieldStateForOffset`, but it may return the block node itself. The block under the
     * offset is tried before the nearest paragraph, and an empty top-level document yields null.
     */
    @Suppress("NestedBlockDepth")
    fun stateForOffset(offset: Offset): NodeState? {
        if (state.doc.isEmptyTop) return null

        val displayedParagraphs = selectionManagerState.orderedDisplayedParagraphs()
        val displayedParagraphIndex = findDisplayedParagraphForOffset(displayedParagraphs, offset)
        return if (displayedParagraphIndex >= 0) {
            displayedParagraphs[displayedParagraphIndex].first
        } else {
            return findBlockNodeForOffset(offset)
            // We did not find a specific displayedParagraph,
            // so find the nearest one.
                ?: findNearestDisplayedParagraphForOffset(displayedParagraphs, displayedParagraphIndex)
        }
    }

    /**
     * Block bounds are taken relative to the root and replaced by the block's occupied space when
     * it reports one. Blocks that contain the offset (edges included) are sorted by top and then
     * left, and the last one wins. For example, a block at top 0 and a nested block at top 40 both
     * containing the offset resolve to the nested one.
     */
    private fun findBlockNodeForOffset(offset: Offset): BlockNodeState? {
        return selectionManagerState.displayedBlockNodes.values
            // Flatten Map<NodeId, Map<Int, BlockNodeState>>
            .flatMap { it.values }
            .asSequence()
            .filter { it.layoutCoordinates != null }
            .map { it to addSpaceIfNeeded(it.layoutCoordinates!!.bounds(selectionManagerState.rootComponentLayoutCoordinates), it.occupiedSpace) }
            .filter { it.second.containsInclusive(offset) }
            .sortedWith(compareBy<Pair<BlockNodeState, Rect>>({ it.second.top }, { it.second.left }))
            .toList().lastOrNull()?.first
    }

    /**
     * Returns the index of the hit paragraph, or a negative value encoding where the offset would
     * fall. The comparator says a paragraph lies after the offset when the offset is above it or
     * left of it on its line, and before the offset when it is below it or to its right. Being to
     * the right counts only while x is inside the root's padded width; past that, a tap in the
     * right padding still hits the paragraph on that line.
     */
    private fun findDisplayedParagraphForOffset(
        displayedParagraphs: List<Pair<AdfFieldState, Rect>>,
        offset: Offset
    ): Int {
        // Paragraphs are ordered by position, so a binary search finds the one under the offset.
        var index: Int = displayedParagraphs.binarySearch { (_, bounds) ->
            when {
                offset.y < bounds.top -> 1

                offset.y > bounds.bottom -> -1

                offset.x < bounds.left -> 1

                offset.x > bounds.right && isHorizontallyBoundedInRootLayout(offset.x) -> -1

                else -> 0
            }
        }

        // If binarySearch does not find an item it returns the inverted insertion point,
        // so fall back to the last paragraph whose bounds contain the offset.
        if (index < 0) {
            // Linear scan from the end for a paragraph whose bounds include the offset on their
            // edges. This catches cases the binary search missed, such as a point exactly on a
            // boundary. If none is found, the negative insertion point is kept.
            var indexToGetNext: Int = -1
            for (i in displayedParagraphs.indices.reversed()) {
                if (displayedParagraphs[i].second.containsInclusive(offset)) {
                    indexToGetNext = i
                    break
                }
            }
            if (indexToGetNext > -1) {
                index = indexToGetNext
            }
        }
        return index
    }

    /**
     * Occupied space is relative to the node's top-left. For example, bounds at (20,100) and
     * occupied space (0,0,300,40) give (20,100,320,140).
     */
    private fun addSpaceIfNeeded(boundsInRoot: Rect, occupiedSpace: Rect?): Rect {
        return if (occupiedSpace == null) {
            boundsInRoot
        } else {
            occupiedSpace.translate(
                translateX = boundsInRoot.topLeft.x,
                translateY = boundsInRoot.topLeft.y
            )
        }
    }

    /**
     * Decodes a binary-search miss. An index of -3 means insertion point 2, which picks the third
     * paragraph. An insertion point equal to the list size, past the last paragraph, picks the
     * last one.
     */
    private fun findNearestDisplayedParagraphForOffset(
        displayedParagraphs: List<Pair<AdfFieldState, Rect>>,
        index: Int
    ): AdfFieldState? {
        val insertionPoint = -index - 1
        return if (displayedParagraphs.size == insertionPoint) {
            displayedParagraphs.lastOrNull()?.first
        } else {
            displayedParagraphs.getOrNull(insertionPoint)?.first
        }
    }

    /**
     * True when x lies left of the root's right edge minus the horizontal padding. For example,
     * with a root right edge of 1080 and padding of 64, x=1020 is false. It is false whenever the
     * root has not been positioned.
     */
    @VisibleForTesting
    internal fun isHorizontallyBoundedInRootLayout(x: Float): Boolean {
        return selectionManagerState.rootComponentLayoutCoordinates
            ?.boundsInRoot()?.let { it.right - horizontalPadding > x } ?: false
    }

    /**
     * Marks the toolbar as shown before computing the anchor, so layout tracking treats it as
     * shown even when no anchor rectangle is found and no menu appears. It also snapshots the
     * first paragraph's bounds for the movement check. Each action is passed only when its
     * condition holds at this moment, otherwise null; the conditions are not re-checked while the
     * menu stays open.
     */
    internal fun showSelectionToolbar() {
        textToolbar?.status = TextToolbarStatus.Shown

        firstParagraphBounds = calculateFirstParagraphBounds()
        getMenuDisplayRect()?.also { clipRect ->
            adfClipboardManager?.let { clipboard ->
                textToolbar?.showMenu(
                    rect = clipRect,
                    selectionManagerState = selectionManagerState,
                    onCopyRequested = { ->
                        Sawyer.v { "onCopyRequested" }
                        copy(InputMethod.FLOATING_TOOLBAR, clipboard)
                        hideSelectionToolbar()
                    }.takeIf {
                        // Copy is offered only when the main selection is not collapsed.
                        !state.mainSelection.empty
                    },
                    onPasteRequested = { ->
                        Sawyer.v { "onPasteRequested" }
                        paste(InputMethod.FLOATING_TOOLBAR, clipboard)
                        hideSelectionToolbar()
                    }.takeIf {
                        // empty means there's nothing to be pasted
                        state.editable && state.enabled && clipboard.hasText()
                    },
                    onPasteAsPlainTextRequested = { ->
                        Sawyer.v { "onPasteAsPlainTextRequested" }
                        pasteAsPlainText(InputMethod.FLOATING_TOOLBAR, clipboard)
                        hideSelectionToolbar()
                    }.takeIf {
                        // empty means there's nothing to be pasted
                        state.editable && state.enabled && clipboard.hasText() && clipboard.useHtmlProvider()
                    },
                    onCutRequested = { ->
                        Sawyer.v { "onCutRequested" }
                        cut(InputMethod.FLOATING_TOOLBAR, clipboard)
                        hideSelectionToolbar()
                    }.takeIf {
                        state.editable && state.enabled && !state.mainSelection.empty
                    },
                    onSelectAllRequested = { ->
                        Sawyer.v { "onSelectAllRequested" }
                        state.selectAll()
                        hideSelectionToolbar()
                        showSelectionToolbar()
                    }
                )
            } ?: run {
                // With clipboard access withheld by device policy, the menu is still shown at the
                // anchor but with every action absent.
                textToolbar?.showMenu(
                    rect = clipRect,
                    selectionManagerState = selectionManagerState,
                    onCopyRequested = null,
                    onPasteRequested = null,
                    onPasteAsPlainTextRequested = null,
                    onCutRequested = null,
                    onSelectAllRequested = null
                )
            }
        }
    }

    /**
     * A cursor handle stays only when a position is given and the document is empty; any other
     * call removes all handles. It also hides the toolbar.
     */
    internal fun deselect(position: Offset? = null) {
        selectionManagerState.handleState = if (position != null && state.doc.isEmptyDoc()) {
            HandleState.Cursor
        } else {
            HandleState.None
        }
        hideSelectionToolbar()
    }

    /**
     * Copies the selected slice. It then collapses the selection to its `_to` end, so the
     * highlight clears and the cursor sits after the copied text.
     */
    fun copy(
        inputMethod: InputMethod,
        clipboardManager: AdfClipboardManager
    ) {
        clipboardManager.copy(
            inputMethod = inputMethod,
            slice = state.mainSelection.content(),
            selection = state.mainSelection
        )
        state.mainSelection = TextSelection(state.mainSelection._to)
    }

    // This call is accessed from floating toolbar
    private fun paste(
        inputMethod: InputMethod,
        clipboardManager: AdfClipboardManager
    ) {
        // The clipboard's paste is invoked inside the transaction lambda with the clipboard
        // manager in scope, so its paste members act on the transaction being applied.
        state.applyTransaction {
            with(clipboardManager) { paste(inputMethod) }
        }
    }

    // This call is accessed from floating toolbar
    private fun pasteAsPlainText(
        inputMethod: InputMethod,
        clipboardManager: AdfClipboardManager
    ) {
        state.applyTransaction {
            with(clipboardManager) { pasteAsPlainText(inputMethod) }
        }
    }

    /**
     * Copy must run before the deletion, because it reads the slice from the still-present
     * selection. After deleting, the cursor collapses to the `_from` of whatever selection the
     * transaction left.
     */
    fun cut(
        inputMethod: InputMethod,
        clipboardManager: AdfClipboardManager
    ) {
        clipboardManager.copy(
            inputMethod,
            slice = state.mainSelection.content(),
            selection = state.mainSelection
        )
        state.applyTransaction {
            deleteSelectionExtended()
        }
        state.mainSelection = TextSelection(state.mainSelection._from)
    }

    /**
     * Calls `hide` only when the toolbar reports itself as shown.
     */
    internal fun hideSelectionToolbar() {
        if (textToolbar?.status == TextToolbarStatus.Shown) {
            textToolbar?.hide()
        }
    }

    /**
     * Draws the background of every selected range in a paragraph, one layout block at a time. The
     * canvas is shifted to each block's offset and shifted back in `finally`, so an exception
     * while drawing cannot leave later drawing displaced. An index of -1 means the range is open
     * at that end. A collapsed range such as 5..5 is skipped.
     */
    fun highlightSelection(
        scope: DrawScope,
        state: AdfFieldState
    ) {
        state.forEachSelectedTextBlock { selection, results ->
            val layoutResult = results.layoutResult
            val offset = results.offset
            scope.drawContext.transform.translate(
                left = offset.x,
                top = offset.y
            )

            try {
                val start = selection.startIndex.takeIf { it != -1 } ?: 0
                val end = selection.endIndex.takeIf { it != -1 } ?: layoutResult.layoutInput.text.length
                if (start != end || selection.startIndex != selection.endIndex) {
                    selection.highlight?.let { highlight ->
                        with(highlight) { scope.renderBackground(layoutResult.multiParagraph, start, end) }
                    }
                }
            } finally {
                scope.drawContext.transform.translate(
                    left = -offset.x,
                    top = -offset.y
                )
            }
        }
    }

    /**
     * Returns the top-left for drawing a handle, plus a flag. The start handle follows the first
     * selected paragraph's start, and the end handle the last one's end. The position is shifted
     * left by a sixth plus a half of the handle size and up by a half. For example, with a size of
     * 48 the shift is 32 left and 24 up, so (100,200) becomes (68,176). The flag is true only when
     * no position was found and the first selected paragraph's bounds are exactly Rect.Zero.
     */
    internal fun getHandlePosition(isStartHandle: Boolean): Pair<Boolean, Offset?> {
        val handleWidth = handleSize / 6
        val handleSizeOver2 = handleSize / 2
        val selections = selections()

        val handlePosition = if (isStartHandle) {
            selections.firstOrNull()?.let {
                startPositionOffset(
                    selection = it.second,
                    paragraph = it.first
                )
            }
        } else {
            selections.lastOrNull()?.let {
                endPositionOffset(
                    selection = it.second,
                    paragraph = it.first
                )
            }
        }

        val xShift = handleWidth + handleSizeOver2

        // Without a handle position, report whether the first selected paragraph has zero bounds
        val hasZeroBounds = if (handlePosition == null) {
            selections.firstOrNull()?.first?.layoutCoordinates
                ?.bounds(selectionManagerState.rootComponentLayoutCoordinates) == Rect.Zero
        } else {
            false
        }

        return hasZeroBounds to handlePosition?.let {
            Offset(
                x = it.x - xShift,
                y = it.y - handleSizeOver2
            )
        }
    }

    /**
     * True when the position lies within the visible root area widened by half a handle on each
     * side, so a handle partly off-screen still counts. It uses the scroll provider's view of
     * visibility when one is given. It is false before the root is positioned or when no visible
     * bounds exist.
     */
    fun isHandleOffsetBounded(position: Offset, scrollInfoProvider: ScrollInfoProvider?): Boolean {
        val rootCoordinates = selectionManagerState.rootComponentLayoutCoordinatesState.value ?: return false
        val rootBounds = scrollInfoProvider?.visibleBounds(rootCoordinates)
            ?: rootCoordinates.visibleBounds()

        return rootBounds?.inflate(handleSize / 2)?.containsInclusive(position) ?: false
    }

    /**
     * Bottom-left of the cursor at the selection start, in the first layout block whose text
     * length admits that index, moved by the paragraph's top-left and the block's offset. An index
     * of -1 or beyond every block's length yields null.
     */
    private fun startPositionOffset(
        selection: ParagraphSelection,
        paragraph: AdfFieldState
    ): Offset? {
        val layout = paragraph.layoutCoordinates
        val topOffset = if (layout != null) {
            layout.computeTopLeftOffset(
                selectionManagerState = selectionManagerState
            )
        } else {
            null
        }
        return if (topOffset != null) {
            paragraph.layoutResults?.firstNotNullOfOrNull { paragraphLayout ->
                val maxLength = paragraphLayout.layoutResult.layoutInput.text.length
                if (selection.startIndex in 0..maxLength) {
                    paragraphLayout.layoutResult.getCursorRect(selection.startIndex).bottomLeft +
                        topOffset +
                        paragraphLayout.offset
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Mirror of `startPositionOffset` that uses the selection end index.
     */
    private fun endPositionOffset(
        selection: ParagraphSelection,
        paragraph: AdfFieldState
    ): Offset? {
        val layout = paragraph.layoutCoordinates
        val topOffset = if (layout != null) {
            layout.computeTopLeftOffset(
                selectionManagerState = selectionManagerState
            )
        } else {
            null
        }
        return if (topOffset != null) {
            paragraph.layoutResults?.firstNotNullOfOrNull { paragraphLayout ->
                val maxLength = paragraphLayout.layoutResult.layoutInput.text.length
                if (selection.endIndex in 0..maxLength) {
                    paragraphLayout.layoutResult.getCursorRect(selection.endIndex).bottomLeft +
                        topOffset +
                        paragraphLayout.offset
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Bounding box of the combined glyph paths for this paragraph's main selection. Open ends map
     * to 0 and to the text length, or 0 when there is no text. It is null without a main selection
     * or paths.
     */
    internal fun AdfFieldState.selectionRectangle(): Rect? {
        return mainSelection()?.let { selection ->
            val start = selection.startIndex.takeIf { it != -1 } ?: 0
            val end = selection.endIndex.takeIf { it != -1 } ?: (text?.text?.length ?: 0)
            getPathsForRange(
                start,
                end
            )?.reduce { acc, next -> acc.apply { addPath(next) } }?.getBounds()
        }
    }

    /**
     * Calls back once for every pairing of a selected range with a layout block that it overlaps.
     * It does nothing when layout is missing, there is no selection or the field is not
     * selectable.
     */
    @Suppress("NestedBlockDepth")
    internal fun AdfFieldState.forEachSelectedTextBlock(
        callback: (ParagraphSelection, AdfParagraphLayoutResults) -> Unit
    ) {
        val layoutResults = layoutResults ?: return
        val selections = selection(this) ?: return
        if (isSelectable) {
            for (rangeToHighlight in selections) {
                for (layoutResult in layoutResults) {
                    invokeCallbackIfWithinSelection(rangeToHighlight, layoutResult, callback)
                }
            }
        }
    }

    /**
     * Only an editable document's node selection can mark a node as selected. The match is by node
     * id, and a missing id never matches.
     */
    fun isNodeSelected(node: Node): Boolean {
        if (!state.editable) return false
        val mainSelection = state.mainSelection as? NodeSelection
        return mainSelection?.node?.nodeId.let { id ->
            id != null && id == node.nodeId
        }
    }

    /**
     * Rebases a paragraph-level range onto one layout block and skips blocks it does not reach. A
     * start before the block clamps to -1 (open start), and an end past the block clamps to the
     * block's text length. For example, a block with range 10..30 and length 20 turns selection
     * 5..25 into -1..15.
     */
    private fun invokeCallbackIfWithinSelection(
        rangeToHighlight: ParagraphSelection,
        layoutResult: AdfParagraphLayoutResults,
        callback: (ParagraphSelection, AdfParagraphLayoutResults) -> Unit
    ) {
        val selectionStart = rangeToHighlight.startIndex
        val selectionEnd = rangeToHighlight.endIndex
        val layoutResultTextRange = layoutResult.textRange
        if (selectionStart > layoutResultTextRange.end || selectionEnd != -1 &&
            selectionEnd < layoutResultTextRange.start
        ) {
            // If the selection lies outside this layout block, do nothing
        } else {
            val newStartIndex =
                if (selectionStart != -1) maxOf(-1, selectionStart - layoutResultTextRange.start) else selectionStart
            val newEndIndex =
                if (selectionEnd != -1) {
                    minOf(
                        a = selectionEnd - layoutResultTextRange.start,
                        b = layoutResult.layoutResult.layoutInput.text.length
                    )
                } else {
                    selectionEnd
                }
            callback(rangeToHighlight.copy(newStartIndex, newEndIndex), layoutResult)
        }
    }

    fun mainSelectionInFieldState(state: AdfFieldState): ParagraphSelection? {
        return state.mainSelection()
    }

    /**
     * Works on the state passed in rather than `this.state`, so it can run for a state that has
     * not yet been pushed through `update`.
     */
    fun selectionUpdated(state: AdfEditorState) {
        // Keeps the main selection and the handle state in sync: a node selection, or an empty
        // selection while no handle is dragged, sets the handle state to none to hide the handles.
        val handleModelUpdate = state.mainSelection is NodeSelection ||
            draggingHandle == null && state.mainSelection.empty &&
            state.selectionManagerState.handleState == HandleState.Selection
        if (handleModelUpdate) {
            state.selectionManagerState.handleState = HandleState.None
        }

        // If the handle state is set to none, hide the selection toolbar
        if (state.selectionManagerState.handleState == HandleState.None) {
            hideSelectionToolbar()
        }
    }

    companion object
}

/**
 * Null outside an `AdfSelection` content block.
 */
val LocalAdfSelectionManager = compositionLocalOf<AdfSelectionManager?> { null }
private val LocalAndroidClipboardManager = compositionLocalOf<ClipboardManager?> { null }

/**
 * Builds the manager once per composition. Density, padding, line height, clipboard, highlight
 * paint and configuration flags are captured only at that first composition, because they are not
 * keys of `remember`. Only the editor state reaches the manager afterwards, through `update`.
 */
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

    // Sum of the left and right content padding in pixels for the current layout direction. For
    // example, 16dp on each side at density 2 gives 64px.
    val paddingPx = with(density) {
        val layoutDirection = LocalLayoutDirection.current
        (
            contentPadding.calculateLeftPadding(layoutDirection) +
                contentPadding.calculateRightPadding(layoutDirection)
            ).toPx()
    }

    val mainSelectionHighlightPaint = MainSelectionHighlight.create()
    val coroutineScope = rememberCoroutineScope()
    // Line height of the editor heading style in pixels, used as the cursor height for the
    // empty-document toolbar anchor.
    val lineHeight = with(LocalDensity.current) { AtlasTheme.textStyles.editor.headingNormal.lineHeight.toPx() }
    val selectionManager = remember {
        AdfSelectionManager(
            state = state,
            scope = coroutineScope,
            density = density,
            textCursorSize = lineHeight,
            adfClipboardManager = clipboardManager,
            interactionSource = interactionSource,
            horizontalPadding = paddingPx,
            mainSelectionHighlight = mainSelectionHighlightPaint,
            forZoomableTable = forZoomableTable,
            useSelectionPerformanceFix = configuration.useSelectionPerformanceFix,
        )
    }

    // Runs on every recomposition so that the manager and its modifier always reflect the newest
    // editor state.
    selectionManager.update(state)

    CompositionLocalProvider(LocalAdfSelectionManager provides selectionManager) {
        content(selectionManager)
    }
}

/**
 * Builds a clipboard wrapper from the current composition locals. A new wrapper is built on every
 * call, but only the first reaches the remembered manager.
 */
@Composable
private fun adfClipboardManager(
    configuration: AdfEditorConfiguration,
): AdfClipboardManager {
    val context = LocalContext.current
    // Falls back to the system clipboard service when the local provides null.
    val androidClipboardManager = LocalAndroidClipboardManager.current
        ?: context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val localAndroidClipboardManager = LocalClipboardManager.current
    return AdfClipboardManager(
        context = context,
        androidClipboardManager = androidClipboardManager,
        composeClipboardManager = localAndroidClipboardManager,
        eventHandler = LocalEditorEventHandler.current,
        useHtmlProvider = configuration.richTextCopyPasteProvider,
        processor = LocalAdfClipboardManagerProcessor.current
    )
}

/**
 * Bounds relative to the given parent when there is one, otherwise relative to the root.
 */
fun LayoutCoordinates.bounds(parentLayoutCoordinates: LayoutCoordinates?): Rect {
    return parentLayoutCoordinates
        ?.localBoundingBoxOf(this)
        ?: boundsInRoot()
}

/**
 * A text selection spanning from the first valid start position to the last valid end position of
 * the node.
 */
fun Node.selectAll(): Selection =
    TextSelection(
        Selection
            .atStart(this)
            ._from,
        Selection
            .atEnd(this)
            ._to,
    )

/**
 * Selects the whole document. A document whose start and end coincide gives an empty selection and
 * therefore a cursor handle instead of selection handles.
 */
fun AdfEditorState.selectAll() {
    mainSelection = doc.selectAll()
    selectionManagerState.handleState = if (mainSelection.empty) HandleState.Cursor else HandleState.Selection
}

/**
 * Unlike Compose's `Rect.contains`, which leaves out the right and bottom edges, this includes all
 * four edges. For example, x=100 counts as inside a rect spanning 0..100.
 */
fun Rect.containsInclusive(position: Offset): Boolean = left <= position.x &&
    position.x <= right &&
    top <= position.y &&
    position.y <= bottom
