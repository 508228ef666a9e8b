package com.atlassian.editor.ui.media.inlineImage

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spinner shown while media is loading; the modifier sets its size.
 */
@Composable
internal fun LoadingIndicator(modifier: Modifier = Modifier, strokeWidth: Dp = 2.dp) {
    CircularProgressIndicator(modifier = modifier, strokeWidth = strokeWidth)
}
