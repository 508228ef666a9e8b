/*
 * Holds the live state of one rich-text editor around an immutable PMEditorState kept in Compose
 * snapshot state, so assigning a new pmState recomposes readers of the document, selection and
 * history. Selection changes, undo and redo here each build a transaction and reassign pmState
 * with pmState.apply, while update(doc) rebuilds the state from a new document and keeps the
 * current plugin list. A transaction listener, installed only when the editor is editable at
 * construction, drops bookkeeping entries for nodes that have left the document. Focus methods act
 * only after the host supplies a FocusRequester and FocusManager through update(focusRequester,
 * focusManager), and the keyboard only once inputSession is set. ScrollState records a node for
 * the UI to scroll to, and the selection helpers delegate to AdfSelectionManagerState.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextInputSession
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.components.AdfFieldState
import com.atlassian.mobilekit.components.keyboard.CompositionEditProcessor
import com.atlassian.mobilekit.components.keyboard.KeyCommand
import com.atlassian.mobilekit.components.selection.AdfSelectionManagerState
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.components.selection.MainSelectionHighlight
import com.atlassian.mobilekit.components.selection.noSelection
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.prosemirror.listener.TransactionListener
import com.atlassian.prosemirror.history.historyKey
import com.atlassian.prosemirror.history.redo
import com.atlassian.prosemirror.history.undo
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.Plugin
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The incoming doc is passed through editableSupportRegistry.processRawValue when a registry is
 * given. The editable argument decides once, at construction, whether the transaction listener is
 * added; setting editable later neither adds nor removes it.
 */
class AdfEditorState(
    doc: Node,
    editable: Boolean = true,
    enabled: Boolean = true,
    val processor: CompositionEditProcessor = CompositionEditProcessor(),
    additionalPlugins: List<Plugin<*>> = listOf(),
    expanded: Boolean = false,
    @Suppress("PrivatePropertyName")
    private val editableSupportRegistry: EditableSupportRegistry? = null,
) {
    @Suppress("PrivatePropertyName")
    private val LOG_TAG = "AdfEditorState"

    /**
     * These maps are keyed by node id. updateUnsubmittables prunes ids whose nodes are gone from
     * nodesLoadedData, nodesLoadedKeys and unsubmittableNodes together.
     */
    var nodesLoadedData: SnapshotStateMap<NodeId, Parcelable> = mutableStateMapOf()
    var nodeMarksLoadedData: SnapshotStateMap<MarkId, Parcelable> = mutableStateMapOf()
    var nodesLoadedKeys: MutableMap<NodeId, String?> = mutableMapOf()
    /**
     * Any entry here makes canSubmit return reasons instead of null.
     */
    var unsubmittableNodes: SnapshotStateMap<NodeId, UnsubmittableReason> = mutableStateMapOf()
    private var focusManager: FocusManager? = null
    internal var inputSession: TextInputSession? = null
    internal var visibleZoomableTableId: String? by mutableStateOf(null)

    /**
     * Does nothing until a FocusRequester has been supplied, when focus is already held, or when
     * the editor is disabled. An IllegalStateException from the request is only logged at debug
     * level, so the caller gets no signal that focus failed.
     */
    fun requestFocus() {
        try {
            if (!hasFocus && enabled) {
                focusRequester?.requestFocus()
            }
        } catch (e: IllegalStateException) {
            Sawyer.d(LOG_TAG, e, "Failed to request focus")
        }
    }

    /**
     * The focus clear is posted through runOnMainThread, while the keyboard is hidden at once
     * through the current input session, if there is one.
     */
    fun clearFocus() {
        focusManager?.let { focusManager -> runOnMainThread { focusManager.clearFocus() } }
        inputSession?.hideSoftwareKeyboard()
    }

    internal var updatedDocListener: ((Node) -> Unit)? = null
    internal var focusRequester: FocusRequester? = null
        private set
    var editable: Boolean by mutableStateOf(editable)
        internal set
    var enabled: Boolean by mutableStateOf(enabled)
        internal set

    @set:Deprecated("This is being abused to know if a field was in a full screen, in most cases this isn't true. Very dangerous")
    var expanded by mutableStateOf(expanded)

    /**
     * The initial plugins are additionalPlugins plus, only when editable is true, the listener
     * that prunes unsubmittable entries.
     */
    var pmState by mutableStateOf(
        PMEditorState.create(
            EditorStateConfigImpl(
                doc.type.schema,
                editableSupportRegistry?.processRawValue(doc) ?: doc,
                plugins = additionalPlugins +
                    listOfIf(editable, transactionListener()),
            ),
        ),
    )
    var previousComposition: Pair<ResolvedPos?, ResolvedPos?>? = null
    var previousKeyCommand: KeyCommand? = null
    var compositionStart: ResolvedPos? = null
    var compositionEnd: ResolvedPos? = null
    /**
     * With storeComposition true the current start and end are kept as previousComposition before
     * being cleared; otherwise previousComposition is dropped as well.
     */
    fun clearComposition(storeComposition: Boolean = false) {
        previousComposition = if (storeComposition) Pair(compositionStart, compositionEnd) else null
        compositionStart = null
        compositionEnd = null
    }

    internal var hasFocus by mutableStateOf(false)

    /**
     * Only the case of exactly one step-free transaction is skipped; a batch of several
     * transactions always triggers a rescan, even if none has steps.
     */
    private fun transactionListener() = TransactionListener { transactions: List<Transaction>, pmEditorState: PMEditorState ->
        // A lone transaction without steps leaves the document unchanged
        if (transactions.size == 1 && transactions.first().steps.isEmpty()) {
            return@TransactionListener
        }
        updateUnsubmittables(pmEditorState.doc)
    }

    /**
     * Walks the document and crosses off every id it meets from a copy of the unsubmittable keys;
     * the walk stops descending and ends once nothing is left to find. Ids still left belong to
     * nodes no longer in the document. Example: unsubmittable ids {A, B} with only A in the
     * document leaves {B}, so B is removed from all three maps.
     */
    fun updateUnsubmittables(doc: Node) {
        // Skips the document walk entirely when nothing is tracked.
        if (unsubmittableNodes.isEmpty()) {
            return
        }
        val toBeSubmitted = unsubmittableNodes.keys.toMutableSet()
        doc.nodesBetween(0, doc.content.size, { node, _, _, _ ->
            toBeSubmitted.remove(node.nodeId)
            toBeSubmitted.isNotEmpty()
        }, stopPredicate = { toBeSubmitted.isEmpty() })
        if (toBeSubmitted.isNotEmpty()) {
            unsubmittableNodes.keys.removeAll(toBeSubmitted)
            nodesLoadedData.keys.removeAll(toBeSubmitted)
            nodesLoadedKeys.keys.removeAll(toBeSubmitted)
        }
    }

    /**
     * Null means submission is allowed; otherwise one reason per tracked node, in map order.
     */
    fun canSubmit(): List<UnsubmittableReason>? =
        if (unsubmittableNodes.isEmpty()) null else unsubmittableNodes.values.toList()

    /**
     * Focus is requested before the document changes. The cursor offset is resolved against the
     * document now held, so an offset that does not resolve leaves the selection as it is; it is
     * still applied when update(doc) returned early for a matching node id.
     */
    fun update(doc: Node, cursorPosition: Int?, requestFocus: Boolean) {
        if (requestFocus) {
            requestFocus()
        }
        update(doc)
        cursorPosition?.let { this.doc.resolveOrNull(it) }?.let { mainSelection = TextSelection(it) }
    }

    /**
     * A document with the same node id as the current one is ignored, even if its content differs.
     */
    fun update(doc: Node) {
        if (doc.nodeId == this.doc.nodeId) {
            return
        }
        val updatedDoc = editableSupportRegistry?.processRawValue(doc) ?: doc
        val plugins = pmState.plugins

        // The state is created fresh from the processed document with the same plugin instances,
        // so the previous selection is not carried over.
        pmState = PMEditorState.create(
            EditorStateConfigImpl(
                doc.type.schema,
                updatedDoc,
                plugins = plugins,
            ),
        )
        unsubmittableNodes.clear()
        // The listener receives the raw doc argument, not the registry-processed one.
        updatedDocListener?.invoke(doc)
    }

    fun selectNode(node: Node) {
        requestFocus()
        // Does nothing when the node cannot be resolved in the current document.
        doc.resolve(node)?.let { mainSelection = NodeSelection(it, !editable) }
    }

    fun clearMainSelection() {
        mainSelection = noSelection(doc)
    }

    /**
     * After 100 ms focus and editability are checked again, so the keyboard appears only if focus
     * is still held at that moment.
     */
    fun showSoftKeyboard(scope: CoroutineScope) {
        scope.launch {
            delay(100)
            if (hasFocus && editable) {
                inputSession?.showSoftwareKeyboard()
            }
        }
    }

    val undoRedoState: UndoRedoState
        get() {
            val historyState = historyKey.getState(pmState)
            // Elvis binds tighter than the comparison, so this reads (eventCount ?: 0) > 0; a
            // state without history yields false.
            val hasDone = historyState?.done?.eventCount ?: 0 > 0
            val hasRedo = historyState?.undone?.eventCount ?: 0 > 0
            return UndoRedoState(hasDone, hasRedo)
        }

    /**
     * Throws a NullPointerException when the node cannot be resolved in the current document.
     * Inline nodes and leaf blocks return the resolved position itself; other nodes return the
     * position before the node at the resolved depth.
     */
    fun pos(node: Node): Int {
        val position = pmState.doc.resolve(node, 0)!!
        return when {
            node.isInline -> position.pos
            node.isLeaf && node.isBlock -> position.pos
            else -> position.before(position.depth)
        }
    }

    /**
     * Extra highlight ranges passed only to the single-field selection() call.
     */
    val highlights = mutableStateListOf<Pair<Selection, HighlightSelection>>()

    var mainSelection: Selection
        get() = pmState.selection
        set(selection: Selection) {
            // A caret moving from 5 to 5 keeps the composition range; moving from 5 to 8 clears
            // it.
            if (selection.to != pmState.selection.to) {
                clearComposition()
            }
            val transaction = pmState.tr.setSelection(selection)
            // The same selection set again (as a paragraph registers) keeps the marks stored for
            // the text typed next, such as a colour picked in the toolbar.
            if (selection.eq(pmState.selection)) transaction.setStoredMarks(pmState.storedMarks)
            pmState = pmState.apply(transaction)
        }

    fun scrollToNode(callback: ((Node, LayoutCoordinates) -> Unit)?, selector: (Node) -> Boolean) {
        scrollState.scrollToNode(callback, selector)
    }

    /**
     * Must run before requestFocus or clearFocus can do anything.
     */
    fun update(
        focusRequester: FocusRequester,
        focusManager: FocusManager,
    ) {
        this.focusRequester = focusRequester
        this.focusManager = focusManager
    }

    val doc: Node
        get() = pmState.doc

    var stateAction = StateAction(this)

    fun undo() {
        undo.invoke(pmState) { transaction -> pmState = pmState.apply(transaction) }
    }

    fun redo() {
        redo.invoke(pmState) { transaction -> pmState = pmState.apply(transaction) }
    }

    val scrollState = ScrollState()

    inner class ScrollState {
        var callback: ((Node, LayoutCoordinates) -> Unit)? = null
        var nodeToScrollTo: Node? by mutableStateOf(null)
        var inlineNodeToScrollTo: Node? by mutableStateOf(null)

        // Both targets are reset first, so a selector that matches nothing leaves no target and
        // keeps the previous callback. The walk runs in document order and stops at the first
        // match. An inline match targets its parent node for scrolling and keeps the inline node
        // separately for the offset.
        fun scrollToNode(callback: ((Node, LayoutCoordinates) -> Unit)?, selector: (Node) -> Boolean) {
            var nodeToScroll: Node? = null
            var parentNodeToScroll: Node? = null
            nodeToScrollTo = null
            inlineNodeToScrollTo = null
            doc.nodesBetween(
                0,
                doc.content.size,
                { node, _, parent, _ ->
                    if (selector(node)) {
                        nodeToScroll = node
                        parentNodeToScroll = parent
                    }
                    nodeToScroll == null
                },
                stopPredicate = { nodeToScroll != null },
            )
            nodeToScroll?.let {
                this.callback = callback
                if (it.isInline) {
                    nodeToScrollTo = parentNodeToScroll
                    inlineNodeToScrollTo = it
                } else {
                    nodeToScrollTo = it
                    inlineNodeToScrollTo = null
                }
            }
        }

        // Locates the inline node inside its parent, then asks that paragraph's layout for the
        // cursor rectangle there and returns its top-left corner; a missing target, position,
        // paragraph or rectangle each yields null.
        fun inlineNodeOffset(): Offset? {
            if (inlineNodeToScrollTo == null) {
                return null
            }
            val nodeToScroll = nodeToScrollTo
            if (nodeToScroll == null) {
                return null
            }

            val nodePos = nodeToScroll.resolve(inlineNodeToScrollTo!!, 0)?.pos ?: return null
            val paragraph = selectionManagerState.paragraph(nodeToScroll) ?: return null
            return paragraph.getCursorRect(nodePos)?.topLeft
        }
    }

    val selectionManagerState = AdfSelectionManagerState()

    /**
     * The flag chooses the selection manager's newer path, which is not given the document, or its
     * legacy path, which is.
     */
    internal fun selections(highlightSelection: HighlightSelection, useSelectionPerformanceFix: Boolean) =
        if (useSelectionPerformanceFix) {
            selectionManagerState.selections(mainSelection, highlightSelection)
        } else {
            selectionManagerState.selectionsLegacy(doc, mainSelection, highlightSelection)
        }

    internal fun selectionsSingle(mainSelectionHighlight: MainSelectionHighlight) = selectionManagerState.selectionsSingle(doc, mainSelection, mainSelectionHighlight)

    internal fun selection(state: AdfFieldState, mainSelectionHighlight: MainSelectionHighlight, useSelectionPerformanceFix: Boolean) =
        if (useSelectionPerformanceFix) {
            selectionManagerState.selection(
                mainSelection,
                mainSelectionHighlight,
                highlights,
                state,
            )
        } else {
            selectionManagerState.selectionLegacy(
                doc,
                mainSelection,
                mainSelectionHighlight,
                highlights,
                state,
            )
        }

    fun selectionsSingleNoHighlight() = selectionManagerState.selectionsSingleNoHighlight(doc, mainSelection)

    companion object
}
