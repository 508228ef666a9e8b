/*
 * Holds the colors, bold flags, text size, cell padding and border width for drawing tables, with
 * from(context) filling every value from the current theme and resources. Colors come from theme
 * attributes, the two bold flags are always false, and the four sizes are resource dimensions.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.renderer.nativerenderer.R

data class TableRenderConfig(
    val headerBgColor: Int,
    val bodyBgColor: Int,
    val headerTextColor: Int,
    val bodyTextColor: Int,
    val borderColor: Int,
    val isHeaderBold: Boolean,
    val isBodyBold: Boolean,
    val textSize: Float,
    val cellPaddingTop: Float,
    val cellPaddingStart: Float,
    val borderStrokeWidth: Float
) {
    companion object {
        /**
         * Resources.getDimension returns pixels for the current display as a Float, so the sizes
         * depend on the context passed in. Both bold flags are passed as false regardless of
         * theme.
         */
        fun from(context: Context): TableRenderConfig = TableRenderConfig(
            context.getColorFromAttributes(R.attr.tableHeaderBackground),
            context.getColorFromAttributes(R.attr.tableBodyBackground),
            context.getColorFromAttributes(R.attr.tableHeaderTextColor),
            context.getColorFromAttributes(R.attr.tableBodyTextColor),
            context.getColorFromAttributes(R.attr.tableBorderColor),
            false,
            false,
            textSize = context.resources.getDimension(R.dimen.table_content_text_size),
            cellPaddingTop = context.resources.getDimension(R.dimen.table_cell_content_padding_top),
            cellPaddingStart = context.resources.getDimension(R.dimen.table_cell_content_padding_start),
            borderStrokeWidth = context.resources.getDimension(R.dimen.table_cell_border_stroke)
        )
    }
}
