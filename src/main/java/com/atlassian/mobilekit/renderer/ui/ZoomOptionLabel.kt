/*
 * Renders one zoom option as a body1 Text showing the option's text; the RowScope it receives is
 * not used.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ZoomOptionLabel(
    private val option: ZoomOption,
) : @Composable (RowScope) -> Unit
{
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Start padding is zero and the end padding is 32dp, so space is left after the label;
        // 16dp above and below pads the row vertically.
        Text(
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
            text = option.text,
            style = MaterialTheme.typography.body1,
        )
    }
}
