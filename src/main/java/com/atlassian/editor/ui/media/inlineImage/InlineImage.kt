package com.atlassian.editor.ui.media.inlineImage

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import com.atlassian.mobilekit.atlaskit.compose.components.AsyncImage
import java.io.File

/**
 * An image inside a line of text: as tall as [size], as wide as the image's width to height ratio
 * gives. A spinner stands in its place until the file is there and while it decodes.
 */
@Composable
internal fun InlineImage(
    modifier: Modifier,
    file: File?,
    contentDescription: String?,
    size: Dp,
    width: Int,
    height: Int,
) {
    // A zero height would give no ratio: such an image is drawn square.
    val imageWidth = if (height > 0) size * (width.toFloat() / height) else size
    val sizeModifier = modifier.height(size).width(imageWidth)
    if (file == null) {
        LoadingIndicator(sizeModifier)
    } else {
        AsyncImage(
            modifier = sizeModifier,
            file = file,
            contentDescription = contentDescription,
            widthPx = width,
            heightPx = height,
            placeholder = { LoadingIndicator(sizeModifier) },
            contentScale = ContentScale.Fit,
        )
    }
}
