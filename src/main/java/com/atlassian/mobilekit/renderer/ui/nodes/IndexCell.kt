/*
 * Composable for a row-number cell: a 32 dp wide box with 8 dp vertical padding that shows a
 * centered number. When the first row is a header, index 0 gets an empty box and the other rows
 * show their index unchanged. Otherwise the numbering starts at 1.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.components.grid.GridItemScope

private class IndexCell(
    private val firstRowIsHeader: Boolean,
    private val index: Int,
    private val paragraphStyle: TextStyle,
) : @Composable (GridItemScope) -> Unit {
    @Composable
    override fun invoke(p1: GridItemScope) {
        Box(
            modifier = Modifier.padding(vertical = 8.dp).width(32.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Example: with a header row, index 0 shows nothing and index 3 shows "3"; without
            // one, index 0 shows "1" and index 3 shows "4".
            if (firstRowIsHeader) {
                // For the header row the box is still laid out at full width and padding, just
                // with no text inside.
                if (index > 0) {
                    Text(
                        text = index.toString(),
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).align(Alignment.Center),
                        style = paragraphStyle,
                    )
                }
            } else {
                Text(
                    text = (index + 1).toString(),
                    modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).align(Alignment.Center),
                    style = paragraphStyle,
                )
            }
        }
    }
}
