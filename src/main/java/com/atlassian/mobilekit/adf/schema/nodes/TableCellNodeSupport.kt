/*
 * Declares the schema entry for a body table cell. A cell holds one or more of the listed block
 * nodes. It is isolating, so editing steps such as joins and lifts stay inside the cell. Its
 * attributes are read from a td element and written back to one.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

object TableCellNodeSupport : NodeSupport<TableCell> {
    override val name: String = "tableCell"

    override val spec: NodeSpecImpl = NodeSpecImpl(
        content = "(paragraph | panel | blockquote | orderedList | bulletList | rule | heading | codeBlock | mediaSingle | mediaGroup" +
                " | decisionList | taskList | blockCard | nestedExpand | unsupportedBlock | extension)+",
        selectable = false,
        isolating = true,
        attrs = cellAttrs,
        parseDOM = listOf(
            // Rendered number-column cells are skipped when parsing
            TagParseRuleImpl(tag = ".ak-renderer-table-number-column", ignore = true),
            TagParseRuleImpl(tag = "td", getAttrs = { ParseRuleMatch(getCellAttrs(it)) })
        ),
        toDOM = { DOMOutputSpec.ArrayDOMOutputSpec(listOf("td", getCellDomAttrs(it), 0)) },
        marks = "alignment dataConsumer fragment unsupportedMark unsupportedNodeAttribute"
    )

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): TableCell = TableCell(type, attrs, content, marks)
}
