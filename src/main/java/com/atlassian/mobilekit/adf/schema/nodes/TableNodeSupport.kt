/*
 * Defines the table node. create wraps the parts in a Table, and spec sets its rows-only content,
 * its attributes and its HTML mapping. Rendering first checks isValidTable and throws on an
 * invalid table; otherwise it writes a table element holding a tbody that contains the rows.
 * Parsing reads data attributes from a table element, can take the layout from its grandparent,
 * and gives each parsed table a newly generated localId.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBackgroundAccentColorTokensLight
import com.atlassian.mobilekit.editor.actions.nodes.toHexCode
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl
import com.fleeksoft.ksoup.nodes.Element

/**
 * Schema support for the "table" node type.
 */
object TableNodeSupport : NodeSupport<Table> {
    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ): Table {
        // Arguments go to the Table constructor as given.
        return Table(
            type = type,
            attrs = attrs,
            content = content,
            marks = marks,
        )
    }

    override val name: String = "table"

    override val spec: NodeSpecImpl =
        NodeSpecImpl(
            content = "tableRow+",
            marks = "fragment unsupportedMark unsupportedNodeAttribute",
            group = "block",
            isolating = true,
            attrs = mutableMapOf<String, AttributeSpecImpl>(
                "isNumberColumnEnabled" to AttributeSpecImpl(default = false),
                "layout" to AttributeSpecImpl(default = "default"),
                "__autoSize" to AttributeSpecImpl(default = false),
                "localId" to AttributeSpecImpl(default = ""),
            ),
            cellSelectionEnabled = true,
            selectable = true,
            toDOM = { node: Node ->
                if (!isValidTable(node))
                    throw IllegalArgumentException("Table is not valid")
                val tableAttrs: Map<String, Any?> = mapOf<String, Any?>(
                    "style" to "border:1px solid ${adsBackgroundAccentColorTokensLight.graySubtleHovered.toHexCode()};",
                    "data-number-column" to node.attrs["isNumberColumnEnabled"],
                    "data-layout" to node.attrs["layout"],
                    "data-autosize" to node.attrs["__autoSize"],
                    "data-local-id" to node.attrs["localId"],
                    "data-table-width" to node.attrs["width"]
                )
                val nodes = listOf(
                    "tbody",
                    0
                )
                DOMOutputSpec.ArrayDOMOutputSpec(
                    listOf<Any>(
                        "table", tableAttrs,
                        DOMOutputSpec.ArrayDOMOutputSpec(nodes)
                    )
                )
            },
            parseDOM = listOf(
                TagParseRuleImpl(
                    tag = "table",
                    getAttrs = { node: Element ->
                        val parent = node.parent()
                        val grandParent = parent?.parent()
                        val isNumberColumnEnabled = Pair("isNumberColumnEnabled", node.attr("data-number-column") == "true")
                        val layout = Pair(
                            "layout",
                            node.attr("data-layout").takeIf { it.isNotEmpty() }
                                ?: grandParent?.attr("data-layout")?.takeIf { it.isNotEmpty() } ?: "default"
                        )
                        val autoSize = Pair("__autoSize", node.attr("data-autosize") == "true")
                        val localId = Pair("localId", uuidGenerator.next())
                        val width = Pair("width", node.attr("data-width").toFloatOrNull())
                        ParseRuleMatch(
                            mapOf(
                                isNumberColumnEnabled,
                                layout,
                                autoSize,
                                localId,
                                width
                            )
                        )
                    },
                ),
            )
        )

    // A table is valid when all children are rows and every row has the same column count
    internal fun isValidTable(node: Node): Boolean {
        // Filtering and then comparing sizes rejects a table with any child that is not a
        // TableRow.
        val rows = node.content.toList().filterIsInstance<TableRow>()
        if (rows.size != node.content.toList().size)
            return false
        // Holds the first row's column count, or -1 for a table with no rows.
        var firstRow = rows.firstOrNull()?.columnCount() ?: -1
        var rowCount = firstRow
        // Every row must match the first; counts of 3, 3, 2 return false at the third row.
        rows.forEach { row ->
            rowCount = row.columnCount()
            if (rowCount != firstRow)
                return false
            firstRow = rowCount
        }
        // The value -1 remains only when there are no rows, so an empty table is invalid. Rows
        // that all count 0 columns still pass, because 0 != -1.
        return rowCount != -1
    }
}
