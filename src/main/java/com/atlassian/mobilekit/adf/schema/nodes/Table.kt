/*
 * Represents a table node, exposing the width of its widest row and whether the number column is
 * on; a table is never reported blank, whatever its cells hold.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class Table(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks) {
    /**
     * Asks every TableRow child for its column count and keeps the largest; for example, rows of
     * 3, 5 and 4 columns give 5. maxOf throws when the table has no TableRow child.
     */
    fun maxColumns(): Int {
        return content.asSequence().filterIsInstance<TableRow>().maxOf { it.columnCount() }
    }

    override val isBlank: Boolean = false

    val isNumberColumnEnabled: Boolean
        get() = computeAttr("isNumberColumnEnabled") as? Boolean
            ?: defaultAttr("isNumberColumnEnabled") as? Boolean
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute isNumberColumnEnabled for node ${type.name}" +
                    " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
            )
}
