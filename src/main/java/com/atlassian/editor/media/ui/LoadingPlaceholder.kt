/*
 * Draws a rounded card that fills its parent, using the theme's media file card background, with a
 * 32dp loading indicator centred inside it.
 */
package com.atlassian.editor.media.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.atlassian.editor.ui.media.inlineImage.LoadingIndicator
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

@Composable
internal fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    // The same shape is passed to both shadow and background so the shadow outline follows the
    // filled corners.
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .shadow(8.dp, shape, spotColor = Color.Transparent)
            .background(AtlasTheme.colors.mediaFileCard.background, shape)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The indicator keeps a fixed size however large the placeholder grows.
        LoadingIndicator(
            modifier = Modifier.size(32.dp),
            strokeWidth = 4.dp,
        )
    }
}
