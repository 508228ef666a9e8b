/*
 * Renders a block smart card with Compose, choosing between a loading row and a full card built
 * from fetched smart card data. BlockCardInternal decides which one to show; the full card passes
 * the data to BlockCardMain, which lays out the icon (BlockCardImage), the title, a status badge,
 * the summary, comment and subscriber counts (AdditionalIcon) and the generator line
 * (GeneratorName). Both branches attach clickableSmartCard with the same data and url. The
 * composables hold no state of their own, so each call draws only from its arguments.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.editor.R as EditorR
import com.atlassian.mobilekit.glideextensions.compose.GlideImage
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.nodes.inline.StatusColor
import com.atlassian.mobilekit.renderer.ui.nodes.inline.renderStatus
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardData
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardFetchData
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardGeneratorData
import com.atlassian.mobilekit.renderer.ui.utils.clickableSmartCard

/**
 * Open so a subclass can override BlockCardInternal; the private helpers below cannot be
 * overridden and stay fixed.
 */
open class CardRenderer {

    @Composable
    open fun BlockCardInternal(fetchData: SmartCardFetchData?, url: String?) {
        val data = fetchData?.smartCardData
        // Nothing fetched yet and no failure reported: show the loading placeholder
        if (fetchData == null || (data == null && !fetchData.fetchFailed)) {
            // In this branch data is always null, because either fetchData is null or the
            // condition required its data to be null; only the url reaches clickableSmartCard.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AtlasTheme.tokens.background.neutral)
                    .clickableSmartCard(data, url),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ak_icon_object_generic_document),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 32.dp)
                        .size(18.dp),
                )
                Text(
                    text = stringResource(EditorR.string.editor_card_loading),
                    modifier = Modifier.padding(vertical = 32.dp),
                    style = AtlasTheme.textStyles.renderer.blockCardBody.copy(color = AtlasTheme.tokens.text.subtle),
                )
            }
        } else {
            // Unlike the loading row, this row has no fillMaxWidth. The Column is its only
            // weighted child, so the 3f value sets no ratio against any sibling.
            Row(
                modifier = Modifier
                    .background(AtlasTheme.colors.renderer.inlineCard.background)
                    .clickableSmartCard(data, url),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier
                        .weight(3f)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    BlockCardMain(data, url)
                }
            }
        }
    }

    @Composable
    private fun BlockCardMain(cardData: SmartCardData?, url: String?) {
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            BlockCardImage(cardData)
            // The title falls back to the url and then to an empty string. Up to 3 lines are
            // allowed for a real title and 10 for the url fallback, so a long link shows more of
            // its text before the ellipsis.
            Text(
                text = cardData?.title ?: url ?: "",
                modifier = Modifier.weight(1f),
                style =
                    if (cardData?.isUndefined == true) {
                        // Cards flagged as undefined get the title style recoloured to the red
                        // accent token.
                        AtlasTheme.textStyles.renderer.blockCardTitle.copy(color = AtlasTheme.tokens.text.accentRed)
                    } else {
                        AtlasTheme.textStyles.renderer.blockCardTitle
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = if (cardData?.title != null) 3 else 10,
            )
            // A real status takes precedence over the undefined badge, so an undefined card that
            // also has a status shows only that status.
            if (cardData?.status != null) {
                renderStatus(color = cardData.status.color, text = cardData.status.name)
            } else if (cardData?.isUndefined == true) {
                // The fixed English label is used here, not a string resource.
                renderStatus(color = StatusColor.BLUE, text = "Undefined")
            }
        }
        // The summary is drawn only when present and is cut to two lines.
        cardData?.summary?.let { summary ->
            Text(
                text = summary,
                style = AtlasTheme.textStyles.renderer.blockCardBody,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // Merging descendants makes each icon's description and its count read as one
        // accessibility element.
        Row(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .semantics(mergeDescendants = true) { },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null count and a count of zero are both skipped, e.g. comments = 0 draws nothing
            // while 5 draws the comment icon and "5".
            cardData?.additionalData?.comments
                ?.takeIf { it != 0 }
                ?.let { comments ->
                    AdditionalIcon(
                        icon = R.drawable.ak_comment_themed,
                        text = "$comments",
                        description = stringResource(EditorR.string.editor_card_comments),
                    )
                }
            cardData?.additionalData?.subscriberCount
                ?.takeIf { it != 0 }
                ?.let { subscribers ->
                    AdditionalIcon(
                        icon = R.drawable.ak_people_themed,
                        text = "$subscribers",
                        description = stringResource(EditorR.string.editor_card_subscribers),
                    )
                }
        }
        // The generator line appears only when the card has a real title, so the url fallback card
        // never shows it.
        cardData?.generator?.let { item ->
            if (cardData.title != null) {
                GeneratorName(item)
            }
        }
    }

    /**
     * The icon is loaded from iconUrl with iconResource as the fallback, at a fixed 16dp. The
     * generator name serves both as the image description and as the single-line label.
     */
    @Composable
    private fun GeneratorName(generator: SmartCardGeneratorData) {
        Row(
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .semantics(mergeDescendants = true) { },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            GlideImage(
                modifier =
                    Modifier
                        .padding(end = 6.dp)
                        .requiredSize(16.dp),
                url = generator.iconUrl,
                contentDescription = generator.name,
                fallbackRes = generator.iconResource,
            )

            Text(
                text = generator.name,
                style = AtlasTheme.textStyles.renderer.blockCardBody,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    /**
     * Emits an Image and a Text straight into the caller's scope without its own container, so the
     * enclosing Row in BlockCardMain arranges them side by side.
     */
    @Composable
    private fun AdditionalIcon(icon: Int, text: String, description: String) {
        // Padding is applied after size, so the 4dp end gap is taken out of the 20dp box instead
        // of being added outside it.
        Image(
            painter = painterResource(id = icon),
            contentDescription = description,
            modifier = Modifier
                .size(20.dp)
                .padding(end = 4.dp),
        )
        Text(
            text = text,
            modifier = Modifier.padding(end = 8.dp),
            style = AtlasTheme.textStyles.renderer.blockCardBody,
        )
    }

    /**
     * The icon comes from iconUrl first, then a non-zero iconResource, then the generic document
     * drawable; null card data always gets the generic drawable.
     */
    @Composable
    private fun BlockCardImage(cardData: SmartCardData?) {
        if (cardData != null) {
            // No content description is passed, so this icon is treated as decorative, like the
            // drawable fallbacks.
            cardData.iconUrl?.let { iconUrl ->
                GlideImage(modifier = Modifier
                    .padding(top = 2.dp)
                    .requiredSize(18.dp),
                    url = iconUrl,
                )
            } ?: run {
                // A resource id of 0 is treated as unset and replaced by the generic document
                // icon.
                val icon =
                    (cardData.iconResource?.takeIf { it != 0 } ?: R.drawable.ak_icon_object_generic_document)
                Image(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .size(18.dp),
                    painter = painterResource(id = icon),
                    contentDescription = null,
                )
            }
        } else {
            Image(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(18.dp),
                painter = painterResource(id = R.drawable.ak_icon_object_generic_document),
                contentDescription = null,
            )
        }
    }
}
