/*
 * Groups a table cell with flags telling whether it spans several columns and several rows.
 */
package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.mobilekit.adf.schema.nodes.TableCell

data class SpanInfo(
    val tableCell: TableCell,
    val isColSpanned: Boolean,
    val isRowSpanned: Boolean
)
