/*
 * Renders an inline card node as styled text between two composable inline slots: a leading icon
 * and a trailing status badge, both built from the SmartCardFetchData passed as data. A string
 * annotation holding the node id wraps the whole run so the span can be found again. The text
 * colour and a trailing space depend on whether the fetched card is undefined or has a status. The
 * icon is a URL image, a drawable, the generator's icon, a generic document icon or a progress
 * spinner, depending on which data is present. A background is drawn behind the range only when it
 * is non-empty and the fetch did not fail.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.glideextensions.compose.GlideImage
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardData
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardFetchData
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardStatus

internal class RenderInlineCardInlineNodeSupport(
    selectionHighlight: HighlightSelection,
    private val backgroundColor: Color,
    private val shadowColor: Color
) : SelectableInlineNodeRender<InlineCard>(selectionHighlight) {
    @Composable
    override fun toAnnotatedString(node: InlineCard, data: Any?): AnnotatedString = buildAnnotatedString {
        // This annotation stays open over the icon, the text and the status slot and is closed
        // only by pop() at the end, so all three carry the node id.
        pushStringAnnotation("com.atlassian.mobilekit.renderer.ui.inlineContent", node.nodeId.value)
        val smartCardData = (data as? SmartCardFetchData)?.smartCardData

        // The slot reads its own innerData instead of the outer smartCardData, so the icon follows
        // the data it is rendered with.
        append { _, innerData ->
            val item = innerData as? SmartCardFetchData
            InlineCardIcon(item?.smartCardData, item?.fetchFailed ?: false)
        }

        // Undefined cards use the red accent token; every other case, including missing data, uses
        // the renderer link colour.
        val style = SpanStyle(
            color = if (smartCardData?.isUndefined ?: false) {
                AtlasTheme.tokens.text.accentRed
            } else {
                AtlasTheme.colors.renderer.link
            }
        )
        withStyle(style) {
            append("\uFEFF")
            // The title falls back to the node URL and then to a single space, so the styled run
            // is never empty.
            append(smartCardData?.title ?: node.url ?: " ")
            // The space is added only when no badge will follow, that is, there is no status and
            // the card is not undefined. For example, null data gives the text plus a trailing
            // space.
            if (smartCardData?.status == null && !(smartCardData?.isUndefined ?: false)) {
                append(" ")
            }
        }

        append { _, innerData ->
            InlineCardStatus((innerData as? SmartCardFetchData)?.smartCardData)
        }
        pop()
    }

    @Composable
    private fun InlineCardStatus(status: SmartCardStatus, modifier: Modifier) {
        Box(modifier, contentAlignment = Alignment.TopStart) {
            renderStatus(status.color, status.name)
        }
    }

    @Composable
    private fun InlineCardStatus(data: SmartCardData?) {
        val status = data?.status
        if (status != null) {
            InlineCardStatus(status, Modifier.padding(horizontal = 4.dp, vertical = 2.dp))
        } else {
            val isUndefined = data?.isUndefined ?: false
            if (isUndefined) {
                InlineCardStatus(
                    SmartCardStatus("Undefined", StatusColor.BLUE),
                    Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
                )
            }
        }
    }

    @Composable
    private fun InlineCardIcon(data: SmartCardData?, fetchFailed: Boolean) {
        val iconResFallback = R.drawable.ak_icon_object_generic_document
        // iconRes is used only as the fallback drawable for URL images.
        val iconRes = data?.iconResource ?: iconResFallback
        val modifier = Modifier
            .padding(horizontal = 4.dp)
            .size(14.dp)

        val generator = data?.generator
        val imageUrl = data?.iconUrl
        val imageRes = data?.iconResource

        // A resource id of 0 counts as absent. With no data and a failed fetch, no branch matches
        // and nothing is drawn.
        if (imageUrl != null) {
            UrlImage(modifier, imageUrl, generator?.name ?: "", iconRes)
        } else if (imageRes != null && imageRes != 0) {
            ResourceImage(modifier, imageRes, generator?.name)
        } else if (generator?.iconUrl != null) {
            UrlImage(modifier, generator.iconUrl, generator.name, iconRes)
        } else if (data != null) {
            ResourceImage(modifier, iconResFallback, "")
        } else if (!fetchFailed) {
            // Data is still null and the fetch has not failed, so the card is treated as still
            // loading.
            CircularProgressIndicator(modifier = modifier, strokeWidth = 2.dp)
        }
    }

    @Composable
    private fun ResourceImage(
        modifier: Modifier,
        @DrawableRes iconResource: Int,
        description: String?
    ) {
        val painter = painterResource(iconResource)
        Image(painter, description, modifier)
    }

    @Composable
    private fun UrlImage(
        modifier: Modifier,
        url: String,
        description: String?,
        @DrawableRes fallbackRes: Int
    ) {
        // A null description is passed on as an empty string.
        GlideImage(
            modifier = modifier,
            url = url,
            contentDescription = description.orEmpty(),
            fallbackRes = fallbackRes
        )
    }

    override fun DrawScope.renderBackground(
        node: InlineCard,
        paragraph: MultiParagraph,
        start: Int,
        end: Int,
        data: Any?
    ) {
        val fetchFailed = (data as? SmartCardFetchData)?.fetchFailed ?: false
        // Zero-length ranges and failed fetches get no background.
        if (start != end && !fetchFailed) {
            drawInlineCardBackground(paragraph, start, end, backgroundColor, shadowColor)
        }
    }
}
