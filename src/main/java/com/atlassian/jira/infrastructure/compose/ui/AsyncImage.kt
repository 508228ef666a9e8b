package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

import com.atlassian.mobilekit.atlaskit.compose.components.AsyncImage as AdsAsyncImage

/**
 * How a loaded image is cut.
 */
sealed class ImageTransform {

    object None : ImageTransform()

    object Circle : ImageTransform()

    data class RoundedCorners(val radius: Dp) : ImageTransform()
}

private fun Modifier.transform(transform: ImageTransform): Modifier = when (transform) {
    ImageTransform.None -> this
    ImageTransform.Circle -> clip(CircleShape)
    is ImageTransform.RoundedCorners -> clip(RoundedCornerShape(transform.radius))
}

/**
 * An image loaded from its URL at the given size; [placeholder] is painted while it loads, and
 * [fallback] is shown in its place when there is no URL.
 */
@Composable
fun AsyncImage(
    url: String?,
    contentDescription: String?,
    size: Dp,
    modifier: Modifier = Modifier,
    transform: ImageTransform = ImageTransform.None,
    placeholder: Painter? = null,
    fallback: @Composable () -> Unit = {}
) {
    if (url == null) {
        Box(modifier = modifier.size(size)) { fallback() }
    } else {
        AdsAsyncImage(
            url = url,
            contentDescription = contentDescription,
            imageSize = size,
            modifier = modifier
                .size(size)
                .transform(transform),
            placeholder = placeholder
        )
    }
}
