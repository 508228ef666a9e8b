package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

/**
 * Node representation for the "table row" node type.
 */
class TableRow(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(
    type = type,
    attrs = attrs,
    content = content,
    marks = marks
) {
    /**
     * Never assigned in this class, so isBlank always returns false.
     */
    private var blank = false

    /**
     * Sums colSpan over TableCell children only. For example, cells spanning 1 and 2 give 3.
     */
    fun columnCount() : Int{
        var columnCount = 0
        content.asSequence().filterIsInstance<TableCell>().forEach {
            columnCount += it.colSpan
        }
        return columnCount
    }

    override val isBlank: Boolean get() = blank
}
