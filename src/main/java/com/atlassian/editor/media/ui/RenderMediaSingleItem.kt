/*
 * Renders a media-single node as a Compose item, combining the media preview, an optional caption
 * and a comment bubble. Decorator reads the node's load state from the editor state's loaded-data
 * map, keyed by the media node id, and uses a default state when no entry is found. It derives an
 * aspect ratio and a width modifier from the node's attributes, then places the content one of two
 * ways: bare when wrapped, or inside a full-width Row aligned by the node's layout.
 * RenderMediaItem then uses that state to choose the visible card. The caption is drawn through
 * the caller's mapFunction and content lambdas.
 */
package com.atlassian.editor.media.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.atlassian.editor.media.MediaAnnotationSupport
import com.atlassian.editor.media.MediaItemState
import com.atlassian.editor.media.adf.Caption
import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.adf.MediaLayoutType
import com.atlassian.editor.media.adf.MediaSingle
import com.atlassian.editor.media.adf.WidthType
import com.atlassian.editor.media.editor.getDelay
import com.atlassian.editor.media.ui.mediacard.FileCard
import com.atlassian.editor.media.ui.mediacard.MediaError
import com.atlassian.editor.media.ui.mediacard.MediaPreview
import com.atlassian.editor.media.ui.mediacard.MediaUploadingCard
import com.atlassian.mobilekit.adf.schema.nodes.TableCellNodeSupport
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.editor.Clickable
import com.atlassian.mobilekit.editor.WrapType
import com.atlassian.mobilekit.editor.Wrappable
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node
import kotlin.math.max

/**
 * Exposes a MediaSingle as a UITextItem that can also be wrapped and clicked. The media and
 * caption children are drawn inside Decorator rather than being handed back as child items.
 */
internal class RenderMediaSingleItem(
    private val source: MediaSource,
    private val mediaAnnotationSupport: MediaAnnotationSupport,
    private val config: NativeEditorConfiguration,
    override val item: MediaSingle,
    override val mapFunction: (Node) -> UITextItem<out Node>
) : UITextItem<MediaSingle>, Wrappable, Clickable {

    /**
     * WRAP_RIGHT is the only layout that maps to END_TOP. Every other layout, including a null
     * one, falls to START_TOP.
     */
    override val wrapType: WrapType
        get() = when (item.layout) {
            MediaLayoutType.WRAP_RIGHT -> WrapType.END_TOP
            else -> WrapType.START_TOP
        }

    /**
     * Always empty, because Decorator renders the caption itself through mapFunction.
     */
    override val childrenItems: List<UITextItem<out Node>>
        get() = emptyList()

    /**
     * Wrapping needs both the configuration flag and a layout that reports itself as wrapped. A
     * null layout counts as not wrapped.
     */
    override val isWrapped: Boolean
        get() = config.mediaSingleOptions.enableWrap &&
            (item.layout?.isWrapped ?: false)

    @Composable
    override fun Decorator(content: @Composable (uiTextItem: UITextItem<out Node>) -> Unit) {
        val adfEditorState = LocalAdfEditorState.current
        val parentItem = LocalParentNodeProvider.current
        // The item counts as inside a table cell only when its parent node's type name matches the
        // table cell node name. This choice switches the padding and the fixed minimum size in
        // RenderMediaItem.
        val isInsideTableCell = parentItem?.item?.type?.name == TableCellNodeSupport.name

        // A missing width type is treated as a percentage width.
        val widthType = item.widthType ?: WidthType.PERCENTAGE

        val firstChild = item.firstChild
        // The first child must be a Media node, because this cast is unchecked and any other node
        // makes it throw.
        val media = firstChild as Media
        // A missing entry, or an entry of another type, gives a fresh default MediaItemState
        // instead of null.
        val state = (adfEditorState?.nodesLoadedData?.get(media.nodeId) as? MediaItemState)
            ?: MediaItemState()

        TriggerMetadataLoadingIfNeeded(media, state, adfEditorState)

        val lastChild = item.lastChild
        // The caption is optional. The last child is used only when it really is a Caption.
        val caption = lastChild as? Caption

        // The ratio is width divided by height, used only when both are positive. For example,
        // 1920 by 1080 gives about 1.78. A missing or zero dimension falls back to 1.5.
        val aspectRatio =
            media.width?.takeIf { it > 0 }?.let { width ->
                media.height?.takeIf { it > 0 }?.let { height ->
                    width.toFloat() / height
                }
            } ?: 1.5f

        val layoutWidth = item.layoutWidth
        // A pixel width type with a layout width caps the item at that many dp, so 400 gives at
        // most 400.dp. Otherwise the layout width is read as a percentage, defaulting to 75 and
        // floored at 30. So 20 becomes 0.30, null becomes 0.75 and 100 becomes 1.0 of the
        // available width.
        val itemModifier = (
            if (widthType == WidthType.PIXEL && layoutWidth != null) {
                Modifier.widthIn(max = layoutWidth.toFloat().dp)
            } else { // Percentage width, or pixel width without a layout width
                val largestLayoutWidthPercent = max(layoutWidth?.toFloat() ?: 75f, 30f) / 100f
                Modifier.fillMaxWidth(largestLayoutWidthPercent)
            }
        ).let {
            // The selection outline is applied first and the annotation focus outline second. Both
            // use a zero offset so they line up with the item's bounds.
            var modifier = it.nodeSelection(
                shape = RoundedCornerShape(4.dp),
                offset = Offset.Zero
            )

            modifier = with(mediaAnnotationSupport) {
                modifier.drawOutlineOnAnnotationMarkFocus(media, Offset.Zero)
            }

            modifier
        }

        // A wrapped item is emitted without the full-width Row, so nothing stretches it across the
        // line. A non-wrapped item is placed horizontally by its layout, and unknown or wrap
        // layouts are centred.
        if (isWrapped) {
            RenderMediaItem(
                itemModifier,
                aspectRatio,
                media,
                source,
                mediaAnnotationSupport,
                mapFunction,
                isInsideTableCell,
                caption,
                content,
                state
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = when (item.layout) {
                    MediaLayoutType.CENTER -> Arrangement.Center
                    MediaLayoutType.END -> Arrangement.End
                    MediaLayoutType.START -> Arrangement.Start
                    else -> Arrangement.Center
                },
                verticalAlignment = Alignment.Top
            ) {
                RenderMediaItem(
                    itemModifier,
                    aspectRatio,
                    media,
                    source,
                    mediaAnnotationSupport,
                    mapFunction,
                    isInsideTableCell,
                    caption,
                    content,
                    state
                )
            }
        }
    }

    @Composable
    private fun CaptionIfNeeded(
        caption: Caption?,
        content: @Composable (uiTextItem: UITextItem<out Node>) -> Unit,
        mapFunction: (Node) -> UITextItem<out Node>
    ) {
        // Nothing is emitted when there is no caption. Otherwise the caption node is mapped to its
        // UI item and drawn with 6dp of vertical padding.
        if (caption != null) {
            Box(
                modifier = Modifier.padding(vertical = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                content(mapFunction(caption))
            }
        }
    }

    /**
     * Lays out one media card with its caption and comment bubble, picking the card from
     * itemState.
     */
    @Composable
    fun RenderMediaItem(
        modifier: Modifier,
        aspectRatio: Float,
        media: Media,
        mediaSource: MediaSource,
        mediaAnnotationSupport: MediaAnnotationSupport,
        mapFunction: (Node) -> UITextItem<out Node>,
        isInsideTableCell: Boolean,
        caption: Caption?,
        content: @Composable (uiTextItem: UITextItem<out Node>) -> Unit,
        itemState: MediaItemState
    ) {
        // Every card fills the width at the given aspect ratio with a 48dp minimum. Inside a table
        // cell, it is additionally given a fixed size of that same minimum.
        val contentModifier = Modifier
            .mediaContentModifier(aspectRatio)
            .minSize(aspectRatio, isInsideTableCell)

        // Outside a table cell the padding is 4dp horizontal and 6dp vertical, and inside one it
        // is 2dp on every side. The caller's sizing modifier then follows with another 4dp of
        // vertical padding.
        Box(
            modifier = Modifier
                .thenIf(
                    !isInsideTableCell,
                    Modifier.padding(horizontal = 4.dp, vertical = 6.dp)
                )
                .thenIf(
                    isInsideTableCell,
                    Modifier.padding(2.dp)
                )
                .then(modifier.padding(vertical = 4.dp))
                .testTag("MediaSingleItem"),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // An upload in progress overrides any metadata. While uploading, only the progress
                // card is shown, with no caption and no bubble.
                if (!itemState.uploading) { // Show Preview
                    val metadata = itemState.metadata
                    // IMAGE, VIDEO and DOC types get a preview. Null metadata, or a null media
                    // type, gives an error card when the error flag is set, or a loading
                    // placeholder otherwise. Any other type gets a file card.
                    when (metadata?.mediaType) {
                        MediaType.IMAGE,
                        MediaType.VIDEO,
                        MediaType.DOC -> MediaPreview(
                            modifier = contentModifier,
                            media,
                            mediaSource,
                            metadata
                        )
                        null -> {
                            if (itemState.error) {
                                MediaError(
                                    modifier = contentModifier,
                                    mediaNode = media
                                )
                            } else {
                                LoadingPlaceholder(
                                    modifier = contentModifier,
                                )
                            }
                        }
                        else -> {
                            FileCard(
                                file = metadata,
                                modifier = contentModifier
                            )
                        }
                    }

                    CaptionIfNeeded(caption, content, mapFunction)
                } else { // Shows Progress
                    MediaUploadingCard(
                        modifier = contentModifier,
                        itemState = itemState,
                        mediaId = media.nodeId,
                        processingDelay = getDelay(itemState.mediaType)
                    )
                }
            }

            // The bubble is emitted after the Column inside the same Box, so it overlays the
            // card's top-end corner.
            if (!itemState.uploading) {
                CommentBubbleIfNeeded(mediaAnnotationSupport, media)
            }
        }
    }

    /**
     * The minimum width is the larger of 48dp divided by the ratio and 48dp. For example, a ratio
     * of 0.5 gives 96dp, and a ratio of 2 gives 24dp, which is raised to 48dp. The minimum height
     * is always 48dp.
     */
    private fun Modifier.mediaContentModifier(aspectRatio: Float): Modifier =
        fillMaxWidth()
            .aspectRatio(aspectRatio)
            .defaultMinSize(
                minWidth = maxOf(MIN_CLICKABLE_SIZE / aspectRatio, MIN_CLICKABLE_SIZE),
                minHeight = MIN_CLICKABLE_SIZE
            )

    /**
     * When the flag is set, this pins the size to the same width and height pair used as minimums
     * above. Otherwise the modifier is returned unchanged.
     */
    private fun Modifier.minSize(aspectRatio: Float, ensureMinRenderSize: Boolean): Modifier {
        return this.thenIf(
            ensureMinRenderSize,
            size(
                maxOf(MIN_CLICKABLE_SIZE / aspectRatio, MIN_CLICKABLE_SIZE),
                MIN_CLICKABLE_SIZE
            )
        )
    }

    @Composable
    private fun BoxScope.CommentBubbleIfNeeded(
        support: MediaAnnotationSupport,
        media: Media
    ) {
        val adfEditorState = LocalAdfEditorState.current
        // The bubble appears only when an unresolved annotation mark is on the media and an editor
        // state exists. Tapping it passes both the media and the editor state to
        // mediaAnnotationSelected.
        if (support.isUnresolvedAnnotationMarkPresent(media) && adfEditorState != null) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(2.dp),
                onClick = {
                    support.mediaAnnotationSelected(media, adfEditorState)
                },
                content = {
                    Icon(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(R.drawable.ak_icon_comment_bubble_filled_small_atlaskit),
                        contentDescription = "Media comment bubble",
                        tint = Color.Unspecified
                    )
                }
            )
        }
    }

    companion object {
        /**
         * A 48dp touch-target size, shared by both minimum-size helpers.
         */
        private val MIN_CLICKABLE_SIZE = 48.dp
    }
}
