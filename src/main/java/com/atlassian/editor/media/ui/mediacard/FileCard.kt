/*
 * Renders media file attachments as Compose cards with a soft shadow, rounded corners and theme
 * colours. FileCard shows the file's name above a row holding a file-type icon and a readable
 * size. FileCardWithPreview puts an image area above a strip with the name and size. The image
 * area shows the icon placeholder when there is no image file. The icon comes from getIcon for the
 * file, and the size comes from the platform Formatter with the current Context.
 */
package com.atlassian.editor.media.ui.mediacard

import android.text.format.Formatter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.atlassian.editor.media.MediaFileMetadata
import com.atlassian.editor.media.R
import com.atlassian.editor.media.ui.getIcon
import com.atlassian.mobilekit.atlaskit.compose.components.AsyncImage
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

import java.io.File

/**
 * Card without a preview, with the name taking the free height and the icon and size pinned at the
 * bottom.
 */
@Composable
fun FileCard(file: MediaFileMetadata, modifier: Modifier = Modifier) {
    val cardShape = RoundedCornerShape(8.dp)
    // Formatter turns the raw byte count into a short, locale-aware size string, using the
    // composition's Context.
    val fileSize = Formatter.formatFileSize(LocalContext.current, file.size)
    // The caller's modifier is chained after the shadow, background and full width, so its size or
    // padding applies inside the drawn card. The transparent spot colour leaves only the ambient
    // part of the shadow.
    Box(
        modifier =
            Modifier
                .shadow(8.dp, cardShape, spotColor = Color.Transparent)
                .background(AtlasTheme.colors.mediaFileCard.background, cardShape)
                .fillMaxWidth()
                .then(modifier),
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // weight(1f) gives the name whatever height the Column has left after the size row, so
            // a taller card moves the row down. maxLines = 2 caps the name at two lines.
            Text(
                text = file.name,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .weight(1f),
                color = AtlasTheme.colors.mediaFileCard.primaryText,
                maxLines = 2,
            )
            Row(
                modifier = Modifier.padding(bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(getIcon(file)),
                    contentDescription = stringResource(R.string.filetype_icon_content_description),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp),
                )
                Text(
                    text = fileSize,
                    color = AtlasTheme.colors.mediaFileCard.secondaryText,
                )
            }
        }
    }
}

/**
 * The preview area and the text strip share the card's height. A null image, or one that is
 * loading or fails to load, shows the file-type icon instead.
 */
@Composable
fun FileCardWithPreview(
    file: MediaFileMetadata,
    modifier: Modifier = Modifier,
    image: File?,
    widthPx: Int?,
    heightPx: Int?,
) {
    val cardShape = RoundedCornerShape(8.dp)
    // The icon is resolved once and reused by every placeholder branch below.
    val icon = getIcon(file)
    val fileSize = Formatter.formatFileSize(LocalContext.current, file.size)
    Box(
        modifier = Modifier
            .shadow(8.dp, cardShape, spotColor = Color.Transparent)
            .background(AtlasTheme.colors.mediaFileCard.background)
            .clip(cardShape)
            .then(modifier),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // weight(1f) lets the preview fill the height left above the text strip. For example,
            // if the modifier fixes the card at 160dp and the strip measures 56dp, the preview
            // gets 104dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                if (image != null) {
                    // Crop scales the image to cover the whole preview box and trims the overflow.
                    // widthPx and heightPx are passed through unchanged.
                    AsyncImage(
                        modifier = Modifier.fillMaxSize(),
                        file = image,
                        contentDescription = file.name,
                        widthPx = widthPx,
                        heightPx = heightPx,
                        errorPlaceholder = { FileCardPreviewPlaceholder(icon) },
                        placeholder = { FileCardPreviewPlaceholder(icon) },
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    FileCardPreviewPlaceholder(icon)
                }
            }
            Column(
                modifier = Modifier
                    .background(AtlasTheme.colors.contentColor.background)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .fillMaxWidth(),
            ) {
                // The name is held to one line with an ellipsis so the strip keeps a steady
                // height.
                Text(
                    text = file.name,
                    color = AtlasTheme.colors.mediaFileCard.primaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AtlasTheme.textStyles.renderer.blockCardTitle,
                )
                Text(
                    text = fileSize,
                    color = AtlasTheme.colors.mediaFileCard.secondaryText,
                    style = AtlasTheme.textStyles.renderer.blockCardBody,
                )
            }
        }
    }
}

/**
 * Centres a 32dp file-type icon in all the space its parent gives it.
 */
@Composable
fun FileCardPreviewPlaceholder(icon: Int) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = stringResource(R.string.filetype_icon_content_description),
            modifier = Modifier.size(32.dp),
        )
    }
}
