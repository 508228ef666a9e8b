/*
 * Tracks the paragraphs and block nodes currently on screen, keyed by node id, and turns the
 * editor's main selection and extra highlights into character ranges per paragraph. Every
 * selection method resolves a node id to a displayed paragraph through paragraph(), so nodes with
 * no displayed state drop out of the results. The newer methods rely on nodeSelections and
 * toNodeSelection. The legacy ones walk the document with nodesBetween and convert positions to
 * node-relative offsets themselves.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import com.atlassian.mobilekit.adf.schema.nodes.nodeSelections
import com.atlassian.mobilekit.adf.schema.nodes.toNodeSelection
import com.atlassian.mobilekit.components.AdfFieldState
import com.atlassian.mobilekit.components.bounds
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.state.AllSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import kotlin.math.max

class AdfSelectionManagerState {
    /**
     * Reference layout that orderedDisplayedParagraphs measures each paragraph's bounds against.
     */
    internal var rootComponentLayoutCoordinates: LayoutCoordinates? = null
    /**
     * neverEqualPolicy counts every write as a change, so readers are notified even when the same
     * coordinates instance is set again.
     */
    internal val rootComponentLayoutCoordinatesState = mutableStateOf<LayoutCoordinates?>(null, neverEqualPolicy())

    /**
     * One node id can map to several states under Int keys. LinkedHashMap keeps insertion order,
     * which paragraph() relies on to pick the first one.
     */
    internal val displayedParagraphs = mutableMapOf<NodeId, LinkedHashMap<Int, AdfFieldState>>()
    internal val displayedBlockNodes = mutableMapOf<NodeId, LinkedHashMap<Int, BlockNodeState>>()
    /**
     * Backed by Compose state, so composition that reads it recomposes when it changes; it starts
     * as None.
     */
    internal var handleState by mutableStateOf<HandleState>(HandleState.None)

    fun paragraph(node: Node) = paragraph(node.nodeId)

    /**
     * Returns the earliest inserted state for the id, or null when the id is absent or its inner
     * map is empty.
     */
    fun paragraph(nodeId: NodeId) = displayedParagraphs[nodeId]?.entries?.firstOrNull()?.value

    /**
     * Ordered by top, and secondly by left
     */
    internal fun orderedDisplayedParagraphs(): List<Pair<AdfFieldState, Rect>> =
        displayedParagraphs.values.flatMap { it.values }
            .asSequence()
            .filter {
                // Paragraphs not yet laid out are skipped, which is what makes the non-null
                // assertion below hold.
                it.layoutCoordinates != null
            }.map {
                // Pairs each state with its rectangle relative to the root. Sorting compares top
                // first and uses left only to break ties, so paragraphs on the same row come out
                // left to right.
                it to it.layoutCoordinates!!.bounds(rootComponentLayoutCoordinates)
            }.sortedWith(
                compareBy({ it.second.top }, { it.second.left })
            ).toList()

    @Deprecated("keep for now")
    private fun unwrapSelection(
        selection: Selection,
        doc: Node,
        highlight: HighlightSelection,
        newSelections: MutableMap<NodeId, MutableList<SelectionInNode>>
    ) {
        // Visits every node overlapping the range and records the range relative to that node's
        // start. Returning true descends into children, so a paragraph and each of its ancestors
        // get their own entry.
        doc.nodesBetween(
            selection.from,
            selection.to
        ) { selectedNode: Node, pos: Int, _: Node?, _: Int ->
            if (selection.to < pos) return@nodesBetween false

            // Example: with from=10 and to=25, a node at pos 12 gets from_=0 (clamped) and to_=13,
            // while a node at pos 5 gets 5 and 20. to_ is not clamped to the node's size.
            val from_ = max(0, selection.from - pos)
            val to_ = selection.to - pos

            val nodeId = selectedNode.nodeId
            // The list for this node is created on first visit, and later calls append to it in
            // call order.
            val selection =
                newSelections.getOrPut(nodeId) { mutableListOf() }
            selection.add(
                SelectionInNode(
                    selectedNode.toCharInd(from_),
                    selectedNode.toCharInd(to_),
                    highlight
                )
            )
            true
        }
    }

    internal fun selections(
        mainSelection: Selection,
        mainSelectionHighlight: HighlightSelection
    ): List<Pair<AdfFieldState, ParagraphSelection>> {
        // Nodes whose paragraph is not displayed map to null and are dropped, so the result can be
        // shorter than the node selections.
        return mainSelection.nodeSelections().mapNotNull { (nodeId, nodeSelection) ->
            val paragraph = paragraph(nodeId)
            if (paragraph != null) {
                paragraph to nodeSelection.toParagraphSelection(paragraph, mainSelectionHighlight)
            } else {
                null
            }
        }
    }

    internal fun selectionsLegacy(
        doc: Node,
        mainSelection: Selection,
        mainSelectionHighlight: HighlightSelection
    ): List<Pair<AdfFieldState, ParagraphSelection>> {
        // Only text and all selections carry a highlight; any other kind returns an empty list.
        val highlight = mainSelection.highlightSelection(mainSelectionHighlight)
        return if (highlight != null) {
            val selections = mutableMapOf<NodeId, MutableList<SelectionInNode>>()
            unwrapSelection(mainSelection, doc, highlight, selections)
            selections.mapNotNull { (nodeId, nodeSelection) ->
                val paragraph = paragraph(nodeId)
                if (paragraph != null) {
                    // Only the first recorded range for each node is converted.
                    paragraph to nodeSelection.first().toParagraphSelection(paragraph)
                } else {
                    null
                }
            }
        } else {
            listOf()
        }
    }

    internal fun selectionsSingle(
        doc: Node,
        mainSelection: Selection,
        mainSelectionHighlight: HighlightSelection
    ): Pair<AdfFieldState, ParagraphSelection>? {
        val highlight = mainSelection.highlightSelection(mainSelectionHighlight)
        return if (highlight != null) {
            // Uses the first displayed paragraph in the range and attaches the highlight. The
            // result is null if no displayed paragraph overlaps.
            val textSelection = selectionsSingleNoHighlight(doc, mainSelection)
            if (textSelection != null) {
                textSelection.first to ParagraphSelection(
                    textSelection.second.first,
                    textSelection.second.second,
                    highlight
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Node selections and any other kind map to null, so callers show no range for them.
     */
    private fun Selection.highlightSelection(mainSelectionHighlight: HighlightSelection): HighlightSelection? =
        when (this) {
            is TextSelection, is AllSelection -> mainSelectionHighlight
            else -> null
        }

    internal fun selectionLegacy(
        doc: Node,
        mainSelection: Selection,
        mainSelectionHighlight: HighlightSelection,
        highlights: List<Pair<Selection, HighlightSelection>>,
        state: AdfFieldState
    ): List<ParagraphSelection>? {
        val selections = mutableMapOf<NodeId, MutableList<SelectionInNode>>()

        // The main selection is unwrapped before the highlights, so its range comes first in each
        // node's list.
        mainSelection.highlightSelection(mainSelectionHighlight)?.let {
            unwrapSelection(mainSelection, doc, it, selections)
        }
        highlights.forEach { (selection, highlight) ->
            unwrapSelection(selection, doc, highlight, selections)
        }

        // The whole document is unwrapped, but only this paragraph's ranges are returned. The
        // result is null when none touch it.
        return selections[state.paragraphItem.item.nodeId]?.map { it.toParagraphSelection(state) }
    }

    internal fun selection(
        mainSelection: Selection,
        mainSelectionHighlight: HighlightSelection,
        highlights: List<Pair<Selection, HighlightSelection>>,
        state: AdfFieldState
    ): List<ParagraphSelection> {
        // The main selection comes first, then the highlights in the given order. Any that
        // toNodeSelection maps to null for this paragraph are left out, so the list may be empty.
        return buildList {
            mainSelection
                .toNodeSelection(state.paragraphItem.item)
                ?.let {
                    add(it.toParagraphSelection(state, mainSelectionHighlight))
                }
            highlights.forEach { (selection, highlight) ->
                selection
                    .toNodeSelection(state.paragraphItem.item)
                    ?.let {
                        add(it.toParagraphSelection(state, highlight))
                    }
            }
        }
    }

    /**
     * Transform a main selection into a normalized paragraph selection.
     */
    internal fun selectionsSingleNoHighlight(doc: Node, selection: Selection): Pair<AdfFieldState, Pair<Int, Int>>? {
        var result: Pair<AdfFieldState, Pair<Int, Int>>? = null
        // breakCondition ends the walk as soon as the first displayed paragraph has been found.
        doc.nodesBetween(
            selection.from,
            selection.to,
            f = { selectedNode: Node, pos: Int, _: Node?, _: Int ->
                if (selection.to < pos) return@nodesBetween false

                val paragraphState = paragraph(selectedNode)
                if (paragraphState != null) {
                    // Same clamping as in unwrapSelection: the start is floored at the node's
                    // start, and the end stays relative to it.
                    val from_ = max(0, selection.from - pos)
                    val to_ = selection.to - pos
                    // The character offsets go through the paragraph's adjustPos before they are
                    // stored.
                    val textSelection = paragraphState.adjustPos(
                        selectedNode.toCharInd(from_),
                        selectedNode.toCharInd(to_)
                    )
                    result = paragraphState to (textSelection.first to textSelection.second)
                    // Returning false skips this paragraph's children.
                    false
                } else {
                    // Nodes with no displayed state, such as containers, are descended into to
                    // find a displayed paragraph inside them.
                    true
                }
            },
            breakCondition = {
                result != null
            }
        )
        return result
    }
}
