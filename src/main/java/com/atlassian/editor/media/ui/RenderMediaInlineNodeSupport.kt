/*
 * Renders a media-inline node as annotated text that holds one inline composable slot. The slot
 * shows a loading indicator until metadata arrives, a scaled image when the file is an image and
 * inline images are allowed, and a file-type icon otherwise. In that non-image case the file name
 * (or a loading label) follows the slot as plain text, and renderBackground draws a card
 * background behind exactly that span. The slot and the text sit inside one string annotation
 * keyed by the node id. For images, LoadMediaFile writes into remembered state that InlineImage
 * reads.
 */
package com.atlassian.editor.media.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.atlassian.editor.media.MediaFileMetadata
import com.atlassian.editor.media.R
import com.atlassian.editor.media.adf.MediaInline
import com.atlassian.editor.media.fileLocator
import com.atlassian.editor.ui.toPx
import com.atlassian.editor.ui.media.inlineImage.InlineImage
import com.atlassian.editor.ui.media.inlineImage.LoadingIndicator
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.renderer.ui.nodes.inline.SelectableInlineNodeRender
import com.atlassian.mobilekit.renderer.ui.nodes.inline.drawInlineCardBackground
import com.atlassian.prosemirror.model.NodeId

internal class RenderMediaInlineNodeSupport internal constructor(
    private val mediaSource: MediaSource,
    selectionHighlight: HighlightSelection,
    private val allowInlineImages: Boolean,
    private var backgroundColor: Color
) : SelectableInlineNodeRender<MediaInline>(selectionHighlight) {
    @Composable
    override fun toAnnotatedString(
        node: MediaInline,
        data: Any?
    ): AnnotatedString {
        // A safe cast, so data that is absent or of another type gives null, which is treated as
        // "still loading".
        val metadata = data as? MediaFileMetadata
        return buildAnnotatedString {
            // The annotation covers the slot and any file-name text until pop() below, tying the
            // whole run to this node id.
            pushStringAnnotation("com.atlassian.mobilekit.renderer.ui.inlineContent", node.nodeId.value)
            // The slot gets its own node and data, so it chooses what to show from inlineData
            // rather than from the outer metadata.
            append { inlineNode, inlineData ->
                val inlineMetadata = inlineData as? MediaFileMetadata
                when {
                    inlineMetadata == null -> {
                        LoadingIndicator(Modifier.padding(horizontal = 4.dp).size(14.dp))
                    }
                    // Both conditions are needed; an image with inline images disabled falls to
                    // the icon branch.
                    inlineMetadata.mediaType == MediaType.IMAGE && allowInlineImages -> {
                        val paragraphNormal = AtlasTheme.textStyles.renderer.paragraphNormal
                        // With no parent style the ratio is 1 and the size is exactly 20.dp; for
                        // example, a 24sp parent over a 16sp paragraphNormal gives 30.dp.
                        val parentStyle = LocalParentNodeProvider.current?.getStyle()
                        // Scale the 20dp base size by the parent font size relative to the normal paragraph
                        val paragraphSize = (parentStyle ?: paragraphNormal).fontSize.value * 20.dp /
                            paragraphNormal.fontSize.value
                        // Node width and height are used when present; otherwise each falls back
                        // to the scaled paragraph size converted to pixels.
                        RenderInlineImage(
                            inlineNode.nodeId,
                            inlineMetadata,
                            inlineNode.fileLocator(),
                            paragraphSize,
                            inlineNode.width ?: paragraphSize.toPx(),
                            inlineNode.height ?: paragraphSize.toPx()
                        )
                    }
                    else -> {
                        val painter = painterResource(getIcon(inlineMetadata))
                        Image(
                            painter = painter,
                            contentDescription = stringResource(R.string.filetype_icon_content_description),
                            modifier = Modifier.padding(horizontal = 4.dp).size(14.dp)
                        )
                    }
                }
            }
            // This is the same condition renderBackground uses, so the card background spans
            // exactly this text. When metadata is null, mediaType is null and therefore not IMAGE,
            // so the loading label is added.
            if (metadata?.mediaType != MediaType.IMAGE || !allowInlineImages) {
                // Zero width no-break space placed before the file name
                append("\uFEFF")
                append(metadata?.name ?: stringResource(R.string.inline_media_loading))
                // The trailing space is part of the annotated span and so gets the card background
                // too.
                append(" ")
            }
            // Closes the annotation opened at the top, after both the slot and the optional text.
            pop()
        }
    }

    @Composable
    private fun RenderInlineImage(id: NodeId, metadata: MediaFileMetadata, locator: FileLocator, paragraphSize: Dp, width: Int, height: Int) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // remember keeps the state across recompositions. It starts as null, so InlineImage
            // gets no file until LoadMediaFile sets one.
            val fileResult: MutableState<MediaFileState?> = remember { mutableStateOf(null) }
            LoadMediaFile(id, mediaSource, locator, width, height, fileResult)
            InlineImage(
                Modifier,
                fileResult.value?.file,
                // The alt text for accessibility is the file name
                metadata.name,
                paragraphSize,
                width,
                height
            )
        }
    }

    override fun DrawScope.renderBackground(
        node: MediaInline,
        paragraph: MultiParagraph,
        start: Int,
        end: Int,
        data: Any?
    ) {
        // Images do not have background.
        val metadata = data as? MediaFileMetadata
        // An empty range is skipped. The image check mirrors toAnnotatedString, so an inline image
        // gets no card behind it.
        if (start != end && (metadata?.mediaType != MediaType.IMAGE || !allowInlineImages)) {
            drawInlineCardBackground(
                paragraph,
                start,
                end,
                backgroundColor
            )
        }
    }
}
