/*
 * Splits or lifts list items around the current selection by applying steps to the given
 * transaction. Every getter re-reads the selection on each access, using origSelection when it is
 * set and the transaction's own selection otherwise. splitListItem reports each node it creates to
 * the optional event handler. liftListItem picks a block range, reshapes the document so the lift
 * keeps the right structure, and then lifts that range.
 */
package com.atlassian.mobilekit.adf.schema.transforms

import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.prosemirror.transform.ReplaceAroundStep
import com.atlassian.prosemirror.transform.liftTarget

internal class ListTransformer(
    private val tr: Transaction,
    private val eventHandler: EditorEventHandler?,
    private val inputMethod: InputMethod = InputMethod.KEYBOARD,
    private val origSelection: Selection? = null,
) {

    val from: ResolvedPos
        get() = selection._from

    val to: ResolvedPos
        get() = selection._to

    val currentNode: Node
        get() = from.parent

    /**
     * The container one level above the text block's parent, typically the list item that holds
     * the paragraph.
     */
    val parentNode: Node?
        get() = from.nodeOrNull(from.depth - 1)

    /**
     * For a paragraph inside a list item, inside a list, inside a list item, this is the outer
     * list item; anything else means the list is not nested.
     */
    val upperLevel: Node?
        get() = from.nodeOrNull(from.depth - 3)

    val isTopLevel: Boolean
        get() = upperLevel !is ListItem

    /**
     * Only accepts a range whose parent has a list item as its first child, so the range lies
     * directly inside a list.
     */
    val levelRange: NodeRange?
        get() = from.blockRange(to) { node ->
            node.childCount != 0 && node.firstChild is ListItem
        }

    val topLevelRange: NodeRange?
        get() = from.blockRange(to)

    val selection: Selection
        get() = origSelection ?: tr.selection

    fun splitListItem() {
        // The split creates nodes of the two given types, and each inserted node is passed to the
        // handler with the input method.
        tr.splitListItem(listOf<NodeSupport<*>>(ListItemNodeSupport, ParagraphNodeSupport)).forEach { node ->
            eventHandler?.nodeInserted(inputMethod, node)
        }
    }

    fun liftListItem(): Transaction {
        // If the schema has no list item type, the transaction is returned unchanged.
        val nodeType = tr.schema.nodes[ListItemNodeSupport.name]
            ?: return tr

        var range = if (isTopLevel) topLevelRange else levelRange

        // Only lift when the current node sits directly inside a list item.
        val parentNode = parentNode
        if (range != null && parentNode is ListItem) {
            val end = range.end
            val rangeTo = to.end(range.depth)
            // For a nested list whose range stops before its parent ends, the siblings after the
            // range are wrapped into a new list item that holds a copy of the list, so they stay
            // nested under the lifted item.
            if (end < rangeTo && !isTopLevel) {
                val step = ReplaceAroundStep(
                    end - 1,
                    rangeTo,
                    end,
                    rangeTo,
                    Slice(
                        Fragment.from(
                            nodeType.create(null, range.parent.copy()),
                        ),
                        1,
                        0,
                    ),
                    1,
                    true,
                )
                tr.step(step)
                // The range is resolved again against the changed document so the lift uses
                // positions that are valid after the step.
                range = NodeRange(
                    tr.doc.resolve(from.pos),
                    tr.doc.resolve(rangeTo),
                    range.depth,
                )
            } else {
                // When the current node is the first of several children and the next child isn't a paragraph,
                // insert an empty paragraph before lifting.
                if (isTopLevel && parentNode != null &&
                    parentNode.firstChild == currentNode &&
                    parentNode.childCount > 1 &&
                    parentNode.child(1) !is Paragraph
                ) {
                    tr.insert(to.pos, tr.createEmptyParagraph())
                }
            }

            // liftTarget gives the depth the range can be lifted to, or null when no valid lift
            // exists.
            val target = liftTarget(range)
            if (target != null) {
                tr.lift(range, target)
            } else if (isTopLevel) {
                // No valid lift target; lift to a fixed depth instead.
                val newDepth = if (isTopLevel) {
                    to.depth - 3
                } else {
                    from.depth - 4
                }
                tr.lift(range, newDepth)
            }
        }
        return tr
    }
}
