package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.LayoutColumn
import com.atlassian.mobilekit.adf.schema.nodes.LayoutColumnNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.LayoutSectionNodeSupport
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Schema
import kotlin.math.abs

/**
 * The layouts a layout section can take: its column widths, in percent, from left to right.
 */
internal enum class LayoutType(val widths: List<Float>) {
    TWO_COLUMNS(listOf(50f, 50f)),
    THREE_COLUMNS(listOf(33.33f, 33.33f, 33.33f)),
    RIGHT_SIDEBAR(listOf(66.66f, 33.33f)),
    LEFT_SIDEBAR(listOf(33.33f, 66.66f)),
    THREE_COLUMNS_WITH_SIDEBARS(listOf(25f, 50f, 25f)),
    UNKNOWN(emptyList());

    val numColumns: Int get() = widths.size

    companion object {
        /**
         * The layout whose widths match the section's columns, to within one percent; UNKNOWN
         * when none does.
         */
        fun from(node: Node): LayoutType {
            val columnWidths = node.content.toList().map { (it as? LayoutColumn)?.width ?: return UNKNOWN }
            return entries.firstOrNull { type ->
                type != UNKNOWN &&
                    type.numColumns == columnWidths.size &&
                    type.widths.zip(columnWidths).all { (expected, actual) -> abs(expected - actual) < 1.0 }
            } ?: UNKNOWN
        }

        /**
         * A new section of two equal columns, each holding an empty paragraph.
         */
        fun createDefaultLayoutSection(schema: Schema): Node {
            val columnType = schema.nodeType(LayoutColumnNodeSupport.name)
            val columns = TWO_COLUMNS.widths.map { width ->
                columnType.createAndFill(LayoutColumnNodeSupport.attrs(width.toDouble()))!!
            }
            return schema.nodeType(LayoutSectionNodeSupport.name).create(null, columns)
        }
    }
}
