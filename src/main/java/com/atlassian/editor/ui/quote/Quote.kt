/*
 * Draws a block quote as a row holding a 2 dp line and then the padded content. The row's height
 * is fixed to its intrinsic minimum so that the line can stretch to it.
 */
package com.atlassian.editor.ui.quote

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * A block quote: a vertical line at the start, as tall as the quoted content, then the content.
 */
@Composable
fun Quote(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // IntrinsicSize.Min gives the row a bounded height equal to the content's minimum intrinsic
    // height. Without it, fillMaxHeight on the line would have no bound and the line would not
    // match the content.
    Row(modifier = modifier.height(IntrinsicSize.Min)) {
        Box(
            modifier = Modifier
                .width(2.dp)
                .fillMaxHeight()
                .background(AtlasTheme.colors.renderer.blockQuoteVerticalLine),
        )
        // The content starts 14 dp from the row's start: the 2 dp line plus this 12 dp gap.
        Box(modifier = Modifier.padding(start = 12.dp)) {
            content()
        }
    }
}
