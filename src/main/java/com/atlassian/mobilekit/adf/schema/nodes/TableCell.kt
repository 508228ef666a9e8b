/*
 * Models a table cell with typed accessors for background, spans and column widths, plus a way to
 * pick a cursor position inside the cell. The span accessors fall back from the node's value to
 * the default and throw when neither is an Int. Background and widths give null instead of
 * throwing. The class is open so header cells reuse all of it.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.prosemirror.model.selectionPassthrough as nodeSelectionPassthrough
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection

open class TableCell(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks) {
    val background: String?
        get() = computeAttr("background") as? String

    val colSpan: Int
        get() = computeAttr("colspan") as? Int
            ?: defaultAttr("colspan") as? Int
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute colspan for node ${type.name}" +
                    " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
            )

    @Suppress("UNCHECKED_CAST")
    val colWidth: List<Int>?
        get() = computeAttr("colwidth") as? List<Int>

    val rowSpan: Int
        get() = computeAttr("rowspan") as? Int
            ?: defaultAttr("rowspan") as? Int
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute rowspan for node ${type.name}" +
                    " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
            )

    override val isBlank: Boolean = false

    /**
     * Resolves the end of the cell's last child and searches backwards from there for a text
     * position, so the cursor lands on the last text in the cell. If any step gives null, or the
     * selection found is not a TextSelection, the generic passthrough for the node is used
     * instead.
     */
    fun selectionPassthrough(doc: Node): TextSelection? {
        val innerTextPos = lastChild?.let { doc.resolve(it) }
        val finalPos = innerTextPos?.end()?.let { doc.resolveOrNull(it) }

        val passthroughInnerSelection =
                finalPos
                        ?.let { Selection.findFrom(it, -1, true) }
                        ?.let { it as? TextSelection }

        return passthroughInnerSelection
                ?: nodeSelectionPassthrough(doc)
    }

    override fun hasToolbarItems(): Boolean = true
}
