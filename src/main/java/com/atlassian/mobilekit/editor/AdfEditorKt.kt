/*
 * Composables that drive the editor's rendering, data loading, scrolling, selection reporting and
 * text input. loadDataForNode walks a node tree and fills batch maps with fetched node and mark
 * data. The RenderNode wrappers let rendered items be scrolled into view or tracked by the
 * selection manager. The top-level row renderer keeps per-row heights and a displayed range for
 * lazy layout. AdfEditor passes its arguments to AdfEditorRoot inside withEventHandler, while
 * AdfEditorArea provides composition locals and places AdfEditorAreaContent inside AdfSelection;
 * AdfEditorState is the shared state that all of them read and write.
 */
package com.atlassian.mobilekit.editor

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.atlassian.editor.ui.toPx
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.AdfSelection
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.LocalAdfEditorTextToolbar
import com.atlassian.mobilekit.components.LocalAdfSelectionManager
import com.atlassian.mobilekit.components.keyboard.updateProcessorIfNeeded
import com.atlassian.mobilekit.components.selection.BlockNodeState
import com.atlassian.mobilekit.components.table.TableEventHandler
import com.atlassian.mobilekit.components.util.contains
import com.atlassian.mobilekit.components.util.flip
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.configuration.LocalAdfExperiments
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider
import com.atlassian.mobilekit.module.mentions.MentionProvider
import com.atlassian.mobilekit.renderer.ui.LocalUiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.ZoomableTableEventHandler
import com.atlassian.mobilekit.renderer.ui.utils.BatchUpdatingMap
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.state.TextSelection
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch

// Composition locals for the editor's listeners and parent node provider,
// and a helper that loads data for nodes and their marks.


@Composable
internal fun loadDataForNode(
    nodeDataMap: BatchUpdatingMap<NodeId, Parcelable>,
    markDataMap: BatchUpdatingMap<MarkId, Parcelable>,
    nodeKeyMap: MutableMap<NodeId, String?>,
    node: Node
) {
    // The registry comes from a composition local, so the UiNodesRegistry provided higher in the
    // tree decides which fetchers exist.
    val registry = LocalUiNodesRegistry.current
    // Node data is refetched when the fetcher gives no key, when the key differs from the one
    // stored in nodeKeyMap, or when nothing is stored yet. For example, stored key "a" with a
    // fetcher key of "b" triggers a reload.
    registry.withDataFetcher(node) {
        // key of node could change dynamically, so when it does we always want to fetch new data
        if (it.getKey(node) == null ||
            it.getKey(node) != nodeKeyMap[node.nodeId] ||
            !nodeDataMap.contains(node.nodeId)
        ) {
            // An expected request is counted before loading. The let ends in a Boolean and never
            // yields null, so the elvis branch undoes the count only when loadNodeData returns
            // null.
            nodeDataMap.addExpectedRequest()
            it.loadNodeData(node)?.let { data ->
                nodeDataMap.insert(node.nodeId, data)
                // Storing the key lets the next pass skip the fetch while the key stays the same.
                nodeKeyMap[node.nodeId] = it.getKey(node)
                nodeDataMap.contains(node.nodeId)
            } ?: nodeDataMap.removeExpectedRequest()
        }
    }
    // Marks have no key check, so each mark with a fetcher is loaded again on every call.
    node.marks.forEach { mark ->
        registry.withDataFetcher(mark) {
            markDataMap.addExpectedRequest()
            it.loadMarkData(mark)?.let { data ->
                markDataMap.insert(mark.markId, data)
                markDataMap.contains(mark.markId)
            } ?: markDataMap.removeExpectedRequest()
        }
    }
    // Children are visited depth-first, and each child is handled by another composable call of
    // this same function.
    for (i in 0 until node.childCount) {
        loadDataForNode(nodeDataMap, markDataMap, nodeKeyMap, node.child(i))
    }
}

@Composable
internal fun RenderNodeContentAndBringIntoView(
    item: UITextItem<*>,
    state: AdfEditorState,
    content: @Composable () -> Unit
) {
    // Remembered so that the same requester stays attached to the Box across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // A plain local that is not remembered: it starts as null on each composition and is set by
    // the positioning callback before the effect reads it.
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
    // Padding in px comes from the provider when there is one; otherwise 12dp is converted by
    // hand, for example 24px at density 2.
    val bottomPaddingPx = if (scrollInfoProvider != null) {
        scrollInfoProvider.scrollToTopPadding
    } else {
        12f.dp.value * density.density
    }

    // Used when the root bounds are unknown; 256dp is 768px at density 3.
    val fallBackSize = 256f.dp.value * density.density
    val scrollToNodeId = state
        .scrollState
        .nodeToScrollTo
        ?.nodeId
    val scrollToInlineNodeId = state
        .scrollState
        .inlineNodeToScrollTo
        ?.nodeId

    // Restarts when either scroll target id changes. It also runs once when the item first enters
    // composition, even if both ids are null.
    LaunchedEffect(key1 = scrollToNodeId, key2 = scrollToInlineNodeId) {
        val rootComponentCoordinates = state
            .selectionManagerState
            .rootComponentLayoutCoordinates
            ?.takeIf { it.isAttached }

        // The width always comes from the root's window bounds or the fallback; the height comes
        // from the provider when one is present.
        val size = Size(
            width = rootComponentCoordinates?.boundsInWindow()?.width ?: fallBackSize,
            height = if (scrollInfoProvider != null) {
                scrollInfoProvider.scrollViewHeight()
            } else {
                rootComponentCoordinates?.boundsInWindow()?.height ?: fallBackSize
            }
        )

        // The rect is in the item's own coordinates: it starts the padding above the item's top
        // and spans one viewport height. For example, padding 24 and height 1000 give top -24 and
        // bottom 976.
        bringIntoViewRequester.bringIntoView(
            rect = Rect(
                left = 0f,
                top = (-bottomPaddingPx),
                right = size.width / 2,
                bottom = size.height - bottomPaddingPx
            )
        )

        // If the item was never positioned, the inline-node scroll and the callback are both
        // skipped.
        val coordinates = itemLayoutCoordinates ?: return@LaunchedEffect
        // The second request moves the same window down by the inline node's y offset, so that
        // node gets into view rather than the item's top.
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

        // The callback gets the item's node and its coordinates. It is then cleared so that it
        // fires only once per request.
        state.scrollState
            .callback
            ?.invoke(item.item, itemLayoutCoordinates ?: coordinates)
        state.scrollState.callback = null
    }
}

@Composable
internal fun RenderNodeWithPositionSaved(
    item: UITextItem<*>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry
) {
    // The composite key hash identifies this call site in the composition and is used as the
    // registration key with the selection manager.
    val currentLocalKey = currentCompositeKeyHash
    val selectionManager = LocalAdfSelectionManager.current
    // A new BlockNodeState is created and registered only when item or state changes. With no
    // selection manager it is created but not registered.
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
                // Updated on every layout pass, so the selection state always holds the latest
                // bounds.
                selectionHandler.layoutCoordinates = it
            }
    ) {
        RenderNodeContent(item, state, uiRegistry)
    }
    // Uses the same keys as the remember above, so the handler registered for an item and state
    // pair is unregistered when either changes or the node leaves composition.
    DisposableEffect(key1 = item, key2 = state) {
        onDispose {
            selectionManager?.unregister(currentLocalKey, selectionHandler)
        }
    }
}

@Composable
internal fun RenderTopLevelChildNodesActionLazyLayoutSupport(
    groupedChildrenItems: PersistentList<PersistentList<UITextItem<*>>>,
    rowsHeights: IntArray,
    rowsDisplayedRangeState: MutableState<IntRange>,
    lazyLayoutOptions: LazyLayoutOptions,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry,
) {
    // Reading the value here makes this composable recompose whenever the displayed range is
    // replaced.
    val rowsDisplayedRange = rowsDisplayedRangeState.value

    // This height reserves space for rows that are not rendered and have no measured height yet.
    val defaultHeight = Dp(lazyLayoutOptions.defaultSpacerHeightDp.toFloat()).toPx()

    val scrollInfoProvider = LocalScrollInfoProvider.current

    // Each inner list is one row, and the row's index is used in both rowsHeights and the
    // displayed range.
    groupedChildrenItems.forEachIndexed { index, list ->
        var forceDisplay = rowsDisplayedRange.contains(index, lazyLayoutOptions.preloadParagraphsOutsideCount)
        // Otherwise a row is still forced when it holds the scroll target, either as a row item or
        // as a descendant of one.
        if (!forceDisplay) {
            val nodeToScrollTo = state.scrollState.nodeToScrollTo?.nodeId
            forceDisplay = nodeToScrollTo != null && list.any { item ->
                item.item.nodeId == nodeToScrollTo
                    || item.item.deepContains(state.scrollState.nodeToScrollTo)
            }
        }
        // A stored height of zero or below, or an index past the array, falls back to the default.
        // For example, rowsHeights[3] = 0 uses defaultHeight.
        val height = rowsHeights.getOrNull(index)?.takeIf { it > 0 } ?: defaultHeight
        Box(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    // Forget the height once it's currently displayed (it may change).
                    // We only use previous heights when row is not displayed (i.e not currently in scroll)
                    rowsHeights[index] = (if (forceDisplay) null else rowsHeights.getOrNull(index))
                        ?: coordinates.size.height

                    // Without a provider, a row counts as displayed when its bounds in the root
                    // are not empty.
                    val displayed = scrollInfoProvider?.isDisplayed(coordinates)
                        ?: !coordinates.boundsInRoot().isEmpty
                    // This check leaves out the preload count, so it reflects only rows that are
                    // actually in the range.
                    val rowIsPaintedInCurrentState = rowsDisplayedRange.contains(index)

                    // State is written only when painting and visibility disagree, so steady
                    // layouts cause no state writes. The flip flag is true when the row is visible
                    // or lies above the viewport.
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
            // Forced rows are rendered in full; other rows get the reserved height.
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
    // One toolbar is kept per host View.
    val textToolbar = remember(view) { AdfEditorTextToolbar(view) }
    // providesDefault keeps any toolbar already provided by an outer caller, and the layout
    // direction is forced to left-to-right for all content.
    CompositionLocalProvider(
        LocalAdfEditorState provides state,
        LocalAdfEditorTextToolbar providesDefault textToolbar,
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        // Reads the toolbar that was actually resolved, which is either the outer one or the one
        // created here.
        val localAdfEditorTextToolbar = LocalAdfEditorTextToolbar.current
        AdfSelection(
            configuration,
            state,
            contentPadding,
            false,
        ) {
            // AdfEditorAreaContent returns a function, which is called with the argument that
            // AdfSelection passes to this lambda.
            AdfEditorAreaContent(
                currentContextToolbar = localAdfEditorTextToolbar,
                modifier = modifier,
                backgroundColor = backgroundColor,
                contentPadding = contentPadding,
                state = state,
                imeOptions = imeOptions,
                contentProcessor = contentProcessor,
                autoFocus = autoFocus,
                configuration = configuration,
                hint = hint,
            )(it)
        }
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun processSelectionListener(
    selectionManager: AdfSelectionManager,
    state: AdfEditorState,
) {
    val adfExperiments = LocalAdfExperiments.current
    val selectionListener = LocalSelectionListener.current

    val mainSelection = state.mainSelection
    // The block runs only when the selection bounds change. Its true result is the saved value, so
    // after a state restore the block is skipped until the bounds change again.
    rememberSaveable(mainSelection.from, mainSelection.to) {
        // Experiments are told about every selection change, even when no listener is set.
        adfExperiments?.selectionChanged(mainSelection, state)
        if (selectionListener == null) return@rememberSaveable true
        // Each pair from the selection manager becomes one paragraph record, holding the paragraph
        // item, its selection and its layout coordinates.
        val paragraphSelections = selectionManager.selections()
            .map {
                ParagraphSelectionData(
                    paragraphItem = it.first.paragraphItem,
                    selection = it.second,
                    itemRect = it.first.layoutCoordinates,
                )
            }
        val processed = selectionListener.selectionChanged(mainSelection, paragraphSelections)
        // In a read-only editor, the main selection is cleared when the listener reports that it
        // handled the change.
        if (!state.editable && processed) {
            state.clearMainSelection()
        }
        true
    }
}

@Composable
fun AdfEditorState.reloadDataForNode(
    node: Node,
) {
    // Unlike loadDataForNode, this always fetches, does no expected-request counting, does not
    // recurse, and writes straight into the state's loaded-data and key maps.
    LocalUiNodesRegistry.current.withDataFetcher(node) { nodeDataFetcher: NodeDataFetcher<Node> ->
        nodeDataFetcher.loadNodeData(node)?.also { data ->
            nodesLoadedData.put(node.nodeId, data)
            nodesLoadedKeys.put(node.nodeId, nodeDataFetcher.getKey(node))
        }
    }
}

@Composable
internal fun scrollToTextSelectionIfNeeded(
    state: AdfEditorState,
) {
    // Only a TextSelection gives a node id; other selection types leave it null, so no scroll
    // happens.
    val nodeId = state.mainSelection
        .let { it as? TextSelection }
        ?.node()
        ?.nodeId

    val view = LocalView.current
    nodeId?.let {
        // Debounced on the node id, so fast selection moves inside one node do not cause repeated
        // scrolls.
        useDebounce(it) { nodeId, coroutineScope ->
            val insets = ViewCompat.getRootWindowInsets(view)
            // When the IME is visible, the scroll is called directly; otherwise it is launched on
            // the debounce coroutine scope.
            if (insets?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
                scrollToSelectionIfNeeded(state, nodeId, coroutineScope)
            } else {
                coroutineScope.launch {
                    scrollToSelectionIfNeeded(state, nodeId, coroutineScope)
                }
            }
        }
    }
}


@SuppressLint("ComposableNaming")
@Composable
internal fun updateInputSession(
    state: AdfEditorState,
    selectionManager: AdfSelectionManager,
    autoFocus: Boolean,
    imeOptions: ImeOptions,
    contentProcessor: AdfContentProcessor,
    configuration: AdfEditorConfiguration,
) {
    // Runs while the editor is enabled, or whenever it is not editable.
    if (state.enabled || !state.editable) {
        val processor = updateProcessorIfNeeded(
            state,
            selectionManager,
            configuration,
        )
        // The processor is updated before this check, so it stays current even when no text input
        // service is available.
        val textInputService = LocalTextInputService.current ?: return
        val adfExperiments = LocalAdfExperiments.current
        try {
            val selection = state.pmState.selection
            // For example, a selection of 0..0 in a document with at least one child closes and
            // drops any open session.
            if (selection.from == 0 && selection.to == 0 && state.doc.content.childCount > 0) {
                // Selection sits at the very start of a non-empty document: close the input session
                state.inputSession?.dispose()
                state.inputSession = null
            } else {
                // && binds tighter than ||. A session opens when the editor has focus and its
                // session is closed, or when there is no session and either autoFocus or focus
                // holds.
                if (state.hasFocus && state.inputSession?.isOpen == false || state.inputSession == null && (autoFocus || state.hasFocus)
                ) {
                    state.inputSession =
                        textInputService.startInput(
                            value = processor,
                            imeOptions = imeOptions,
                            onEditCommand = { ops ->
                                applyTextCommands(
                                    contentProcessor = contentProcessor,
                                    state = state,
                                    ops = ops,
                                    adfExperiments = adfExperiments,
                                )
                            },
                            onImeActionPerformed = { Sawyer.d { "Ime action performed: imeAction=$it" } },
                        )
                }
            }
        } catch (e: Exception) {
            Sawyer.e(e) { "Error while updating text InputSession" }
            // The error is logged and then rethrown, so the caller still sees the failure.
            throw e
        }
    }
}

@Composable
fun AdfEditor(
    state: AdfEditorState,
    modifier: Modifier = Modifier,
    enabled: Boolean = state.enabled,
    editable: Boolean = state.editable,
    expanded: Boolean = state.expanded,
    onValueChange: ((AdfEditorState) -> Unit)? = null,
    configuration: AdfEditorConfiguration = NativeEditorConfiguration(),
    uiRegistry: UiNodesRegistry? = null,
    editableRegistry: EditableSupportRegistry? = null,
    textToolbar: AdfEditorTextToolbar? = null,
    stateManagers: List<AdfStateManager>? = null,
    eventHandler: EditorEventHandler? = null,
    tableEventHandler: TableEventHandler? = null,
    zoomableTableToolbarFactory: ((View, Table, AdfEditorState, AdfEditorState, AdfEditorTextToolbar, ZoomableTableEventHandler?, (Boolean, MenuItem) -> Unit) -> AdfEditorTextToolbar)? = null,
    zoomableTableSelectionListenerFactory: ((String, () -> Unit, AdfEditorState, AdfEditorState, ZoomableTableEventHandler?) -> SelectionListener)? = null,
    mentionProvider: MentionProvider? = null,
    emojiTypeAheadProvider: EmojiTypeaheadProvider? = null,
    autoFocus: Boolean = true,
    cloudConfig: CloudConfig? = null,
    hint: String? = null,
    selectionListener: SelectionListener? = null,
    unsubmittableListener: ((List<UnsubmittableReason>) -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    backgroundColor: Color? = null,
    adfExperiments: AdfExperiments? = null,
    scrollInfoProvider: ScrollInfoProvider? = null,
) = withEventHandler(state, enabled, editable, configuration, eventHandler) {
    // All arguments are passed through unchanged, with backgroundColor renamed to bgColor; the
    // editor body is built only through withEventHandler.
    AdfEditorRoot(
        state = state,
        modifier = modifier,
        enabled = enabled,
        editable = editable,
        expanded = expanded,
        onValueChange = onValueChange,
        configuration = configuration,
        uiNodesRegistry = uiRegistry,
        editableSupportRegistry = editableRegistry,
        textToolbar = textToolbar,
        stateManagers = stateManagers,
        eventHandler = eventHandler,
        tableEventHandler = tableEventHandler,
        zoomableTableToolbarFactory = zoomableTableToolbarFactory,
        zoomableTableSelectionListenerFactory = zoomableTableSelectionListenerFactory,
        mentionProvider = mentionProvider,
        emojiTypeAheadProvider = emojiTypeAheadProvider,
        selectionListener = selectionListener,
        unsubmittableListener = unsubmittableListener,
        contentPadding = contentPadding,
        bgColor = backgroundColor,
        autoFocus = autoFocus,
        cloudConfig = cloudConfig,
        hint = hint,
        adfExperiments = adfExperiments,
        scrollInfoProvider = scrollInfoProvider,
    )
}

/**
 * Whether [node] is this node or one of its descendants, matched by node id.
 */
private fun Node.deepContains(node: Node?): Boolean {
    // A null target never matches.
    if (node == null) return false
    // A match on the node itself returns before any descendants are walked.
    if (nodeId == node.nodeId) return true
    var found = false
    // The callback returns false once a match is found, which keeps the walk from going deeper;
    // the flag stays true for any nodes visited afterwards.
    descendants { child, _, _, _ ->
        if (child.nodeId == node.nodeId) found = true
        !found
    }
    return found
}
