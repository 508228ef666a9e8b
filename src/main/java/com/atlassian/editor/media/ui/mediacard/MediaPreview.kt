/*
 * Renders a preview for one media node. Per node id, MediaPreview remembers a file state and a
 * file locator, and works out a thumbnail size capped by a placeholder dimension. LoadMediaFile
 * fills that state. The function then branches first on the metadata's media type and then on the
 * load state. Documents always get a file card, a load error shows MediaError, and videos and
 * images draw the loaded file through AsyncImage with loading and error placeholders. Any other
 * media type draws nothing.
 */
package com.atlassian.editor.media.ui.mediacard

import android.util.Size
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.atlassian.editor.media.R
import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.fileLocator
import com.atlassian.editor.media.MediaFileMetadata
import com.atlassian.editor.media.ui.ErrorPlaceholder
import com.atlassian.editor.media.ui.LoadMediaFile
import com.atlassian.editor.media.ui.LoadingPlaceholder
import com.atlassian.editor.media.ui.MediaFileState
import com.atlassian.editor.media.ui.MediaSource
import com.atlassian.editor.ui.toPx
import com.atlassian.mobilekit.atlaskit.compose.components.AsyncImage
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import java.io.File
import kotlin.math.min

@Composable
fun MediaPreview(
    modifier: Modifier,
    media: Media,
    mediaSource: MediaSource,
    metadata: MediaFileMetadata,
    useSmallPreview: Boolean = false
) {
    // The state is keyed on the node id, so a different node starts again at null instead of
    // showing the previous node's file. LoadMediaFile writes its result into it.
    val mediaFile: MutableState<MediaFileState?> = remember(media.nodeId) { mutableStateOf(null) }
    val mediaFileLocator = remember(media.nodeId) { media.fileLocator() }
    // This is read in pixels on every composition. The thumbnail size below is remembered per node
    // id only, so it keeps the value from the first composition for that node.
    val placeholderSize = dimensionResource(
        if (useSmallPreview) R.dimen.media_thumbnail_size_small else R.dimen.media_thumbnail_size
    ).toPx()
    val thumbnailSize = remember(media.nodeId) { getThumbnailSize(media, placeholderSize) }

    LoadMediaFile(
        nodeId = media.nodeId,
        mediaSource = mediaSource,
        fileLocator = mediaFileLocator,
        width = thumbnailSize.width,
        height = thumbnailSize.height,
        imageState = mediaFile,
    )

    // The DOC check comes before the error check, so documents never show MediaError. The file
    // card gets a null file while loading or after a failure.
    if (metadata.mediaType == MediaType.DOC) {
        FileCardWithPreview(metadata, modifier, mediaFile.value?.file, thumbnailSize.width, thumbnailSize.height)
    } else if (mediaFile.value?.error == true) {
        MediaError(modifier, media)
    } else if (metadata.mediaType == MediaType.VIDEO) {
        // A null file here means the load has not finished, so the placeholder is shown.
        Video(
            modifier = modifier,
            file = mediaFile.value?.file,
            contentDescription = metadata.name,
            width = thumbnailSize.width,
            height = thumbnailSize.height,
            placeholder = { LoadingPlaceholder(modifier) },
            errorPlaceholder = { ErrorPlaceholder(modifier) },
        )
    } else if (metadata.mediaType == MediaType.IMAGE) {
        Image(
            modifier = modifier,
            file = mediaFile.value?.file,
            contentDescription = metadata.name,
            width = thumbnailSize.width,
            height = thumbnailSize.height,
            placeholder = { LoadingPlaceholder(modifier) },
            errorPlaceholder = { ErrorPlaceholder(modifier) }
        )
    }
}

@Composable
private fun Image(
    modifier: Modifier,
    file: File?,
    contentDescription: String?,
    width: Int?,
    height: Int?,
    placeholder: @Composable (() -> Unit)? = null,
    errorPlaceholder: @Composable (() -> Unit)? = null,
) {
    Box(contentAlignment = Alignment.TopStart) {
        // AsyncImage needs a file, so the loading placeholder is drawn directly until one arrives.
        if (file == null) {
            placeholder?.invoke()
        } else {
            // Missing placeholders become empty lambdas because AsyncImage takes non-null slots.
            AsyncImage(
                modifier = modifier,
                file = file,
                contentDescription = contentDescription,
                widthPx = width,
                heightPx = height,
                placeholder = placeholder ?: {},
                errorPlaceholder = errorPlaceholder ?: {},
            )
        }
    }
}

@Composable
private fun Video(
    modifier: Modifier = Modifier,
    file: File?,
    contentDescription: String?,
    width: Int?,
    height: Int?,
    placeholder: (@Composable () -> Unit)? = null,
    errorPlaceholder: (@Composable () -> Unit)? = null,
) {
    // Centering puts the video icon in the middle of the thumbnail.
    Box(contentAlignment = Alignment.Center) {
        if (file == null) {
            placeholder?.invoke()
        } else {
            AsyncImage(
                modifier = modifier,
                file = file,
                contentDescription = contentDescription,
                widthPx = width,
                heightPx = height,
                placeholder = placeholder ?: {},
                errorPlaceholder = errorPlaceholder ?: {},
            )
            // The icon is drawn after AsyncImage so it stacks on top, and only once a file exists.
            Image(
                painter = painterResource(id = R.drawable.mediaservices_ic_placeholder_video),
                contentDescription = stringResource(R.string.filetype_icon_content_description),
                modifier = Modifier.size(getVideoIconSize(width, height)),
            )
        }
    }
}

// Uses the media's own dimensions when known, capped at the placeholder size.
private fun getThumbnailSize(media: Media, placeholderSize: Int): Size {
    // A missing or non-positive dimension falls back to the placeholder size. For example, media
    // of 1200x0 with a 300px placeholder gives min(1200,300) by 300, which is 300x300. Media of
    // 200x50 stays 200x50.
    val width = (media.width?.takeIf { it > 0 }) ?: placeholderSize
    val height = (media.height?.takeIf { it > 0 }) ?: placeholderSize
    return Size(min(width, placeholderSize), min(height, placeholderSize))
}

@Composable
private fun getVideoIconSize(width: Int?, height: Int?): Dp {
    // The 48dp icon is used only if either side is larger than 48dp in pixels, and null sides
    // count as 0. At density 2 the threshold is 96px, so 300x80 gets 48dp and 80x60 gets 24dp.
    val isNormalSizeVideoIcon = normalVideoIconSize.toPx() < (width ?: 0) ||
        normalVideoIconSize.toPx() < (height ?: 0)
    return if (isNormalSizeVideoIcon) normalVideoIconSize else minVideoIconSize
}

private val minVideoIconSize = 24.dp
private val normalVideoIconSize = 48.dp
