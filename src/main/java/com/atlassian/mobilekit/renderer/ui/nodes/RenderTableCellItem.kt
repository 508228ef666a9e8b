/*
 * Renders a table cell as a themed bordered box, with its children drawn top-start aligned by the
 * content lambda the caller supplies.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextTableCell
import com.atlassian.prosemirror.model.Node

class RenderTableCellItem(cell: TableCell, override val mapFunction: (Node) -> UITextItem<*>) :
    UITextTableCell(cell) {
    @Composable
    override fun Decorator(content: @Composable() (UITextItem<*>.() -> Unit)) {
        // Padding is applied before the border, so the 1dp border sits 8dp inside the top and
        // bottom of the cell's space rather than on its edges.
        Box(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .border(1.dp, AtlasTheme.colors.table.borderColor),
            contentAlignment = Alignment.TopStart
        ) {
            // The children are drawn inside the border with no inner padding between them and the
            // border.
            content()
        }
    }
}
