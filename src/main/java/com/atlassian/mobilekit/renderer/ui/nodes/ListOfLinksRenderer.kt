/*
 * Renders a block card's list-of-links data inside the document as a table of typed cells, an
 * editor placeholder, an empty state or an error panel. ListOfLinks picks the view from the
 * editor's editable flag and the fetched data. It also creates one ListOfLinksPager per editor
 * state, registry and card, and every retry and load-more action goes through it. ListOfLinksTable
 * builds a Grid whose first row comes from loLHeader; the remaining cells are filled row by row in
 * schema order, and each is dispatched on its field type to one of the cell composables below.
 * LoLFooter sits under the table, shows paging progress, and reports show-more taps to the editor
 * event handler before asking the pager for more rows.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.atlassian.editor.ui.status.Status
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.atlaskit.compose.components.Avatar
import com.atlassian.mobilekit.atlaskit.compose.components.AvatarData
import com.atlassian.mobilekit.atlaskit.compose.components.AvatarGroup
import com.atlassian.mobilekit.atlaskit.compose.components.AvatarSize
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.components.grid.CellBorder
import com.atlassian.mobilekit.components.grid.ColumnInfo
import com.atlassian.mobilekit.components.grid.Grid
import com.atlassian.mobilekit.components.grid.GridOptions
import com.atlassian.mobilekit.components.grid.GridScope
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.components.grid.RowInfo
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.LocalSelectionListener
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.glideextensions.compose.GlideImage
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.LocalUiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.utils.IconSource
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksData
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksField
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksPager
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksProperty
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardFetchData

import java.text.NumberFormat

import kotlin.math.min

/**
 * Chooses what to show for one list-of-links block card, checking cases in order. An editable
 * editor shows the placeholder. Otherwise, data that exists and has either a non-empty schema or
 * no failed fetch goes to the table or the empty state. Everything else shows the error panel,
 * including missing data and a failed fetch with an empty schema. For example, if a page load
 * fails while a schema and rows are already present, the table stays and the failure appears in
 * the footer.
 */
@Composable
internal fun RenderBlockCardItem.ListOfLinks(
    item: BlockCard,
    fetchData: SmartCardFetchData,
) {
    // Without an editor state nothing is rendered at all, since the pager below is built from it.
    val editorState = LocalAdfEditorState.current ?: return
    val uiNodesRegistry = LocalUiNodesRegistry.current

    // Keyed on editor state, registry and card, so one pager instance survives recompositions and
    // is replaced only when one of those changes.
    val pager = remember(editorState, uiNodesRegistry, item) {
        val createListOfLinksPager = ListOfLinksPager(editorState, uiNodesRegistry, item)
        createListOfLinksPager
    }

    when {
        // Editable mode wins before any data is looked at, so no fetched rows are shown while
        // editing.
        editorState.editable -> ListOfLinksInEditor()

        fetchData.listOfLinksData != null && (!fetchData.listOfLinksData.schema.isEmpty() || !fetchData.fetchFailed) ->
            if (fetchData.listOfLinksData.schema.isNotEmpty() && fetchData.listOfLinksData.items.isNotEmpty()) {
                ListOfLinksTable(fetchData, pager)
            } else {
                ListOfLinksEmptyState(
                    onRetry = { pager.retry(fetchData) },
                )
            }

        else -> ListOfLinksError(
            card = item,
            data = fetchData,
            onRetry = { pager.retry(fetchData) },
        )
    }
}

/**
 * Placeholder shown in editable mode instead of a preview: a title and an explanatory line on a
 * rounded, bordered, selectable background.
 */
@Composable
internal fun RenderBlockCardItem.ListOfLinksInEditor() {
    val backgroundColor = AtlasTheme.colors.table.headerBackground
    val cornerDp = 4.dp
    val shape = RoundedCornerShape(cornerDp)
    val headerModifier =
        Modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth()
    Column(
        modifier = headerModifier
            .drawBehind {
                drawRoundRect(
                    color = backgroundColor,
                    cornerRadius = CornerRadius(cornerDp.toPx()),
                )
            }
            .nodeSelection(shape)
            .border(1.dp, AtlasTheme.colors.editor.core.codeBlockGutterBackground, shape)
            .padding(8.dp)
    ) {
        Text(
            stringResource(R.string.list_of_links),
            style =
                AtlasTheme.textStyles.renderer.blockCardTitle.copy(
                    color = AtlasTheme.colors.contentColor.textBody,
                ),
        )
        Text(
            stringResource(R.string.list_of_links_no_preview_while_editing),
            style = AtlasTheme.textStyles.renderer.blockCardBody,
        )
    }
}

/**
 * Draws the data as a grid with a paging footer beneath it; nothing is rendered when the data or
 * its schema is null.
 */
@Composable
fun ListOfLinksTable(
    fetchData: SmartCardFetchData,
    listOfLinksPager: ListOfLinksPager,
) {
    fetchData.listOfLinksData?.let { lolData ->
        lolData.schema?.let { schema ->
            val items = lolData.items
            Column(
                modifier =
                    Modifier
                        .padding(
                            vertical = 4.dp,
                        ),
            ) {
                HorizontalScrollContainer {
                    // Columns come from the schema, one per property, in schema order.
                    Grid(
                        Modifier,
                        // One row per item plus the header row.
                        GridState(
                            schema.map { ColumnInfo() },
                            (0..items.size).map { RowInfo() },
                        ),
                        GridOptions(
                            true,
                            CellBorder(2.dp, AtlasTheme.colors.table.borderColor),
                        ),
                    ) {
                        loLHeader(schema)
                        // Data cells are emitted row by row after the header: for each item, one
                        // cell per schema property in schema order, matching the column count
                        // given to GridState.
                        items.forEach { listOfLinksItem ->
                            schema.forEach { property ->
                                item {
                                    when (val field = listOfLinksItem.fields[property.key]) {
                                        is ListOfLinksField.String -> LoLString(field)
                                        is ListOfLinksField.Number -> Number(field)
                                        is ListOfLinksField.Icon -> LoLIcon(field)
                                        is ListOfLinksField.Boolean -> LoLBoolean(field)
                                        is ListOfLinksField.Status -> LoLStatus(field)
                                        is ListOfLinksField.Tag -> Tag(field)
                                        is ListOfLinksField.Link -> Link(field)
                                        is ListOfLinksField.User -> User(field)
                                        is ListOfLinksField.Date -> Date(field)
                                        is ListOfLinksField.Datetime -> DateTime(field)
                                        is ListOfLinksField.RichText -> RichText(field)
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
                // The footer sits outside the scroll container, so it keeps the column's width
                // while the grid scrolls.
                LoLFooter(fetchData, lolData, listOfLinksPager)
            }
        }
    }
}

/**
 * Error panel with a tappable retry row, used both for missing data and for failed fetches without
 * a schema.
 */
@Composable
private fun ListOfLinksError(
    card: BlockCard,
    data: SmartCardFetchData,
    isEditable: Boolean = false,
    onRetry: () -> Unit,
) {
    val editorEventHandler = LocalEditorEventHandler.current
    val shape = RoundedCornerShape(4.dp)
    Column(
        modifier =
            Modifier
                .padding(vertical = 4.dp)
                .border(1.dp, AtlasTheme.colors.renderer.expand.border, shape)
                .background(AtlasTheme.colors.contentColor.background, shape),
    ) {
        LoLMessage(
            message = stringResource(R.string.list_of_links_something_went_wrong),
            iconRes = com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_error,
            iconColor = AtlasTheme.colors.material.error,
            onClick = onRetry,
        )
        // When the card has a URL, the ordinary block card for it is shown below a divider so the
        // link itself stays reachable.
        if (card.url != null) {
            Divider()
            CardRenderer().BlockCardInternal(data, card.url)
        }
    }
    // SideEffect runs after every successful composition, so the error-shown event is reported
    // each time this panel recomposes, not only when it first appears.
    SideEffect {
        editorEventHandler?.onListOfLinksErrorShown(
            isEditable,
            data.listOfLinksData?.datasourceId,
        )
    }
}

/**
 * Shown when data loaded but its schema or items are empty; tapping the message retries through
 * the pager.
 */
@Composable
private fun ListOfLinksEmptyState(
    onRetry: () -> Unit,
) {
    val shape = RoundedCornerShape(4.dp)
    Column(
        modifier =
            Modifier
                .border(1.dp, AtlasTheme.colors.renderer.expand.border, shape)
                .background(AtlasTheme.colors.contentColor.background, shape),
    ) {
        LoLMessage(
            message = stringResource(R.string.list_of_links_no_results_found),
            iconRes = com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_search,
            iconColor = AtlasTheme.colors.material.onBackground,
            onClick = onRetry,
        )
    }
}

/**
 * Single-line message row with an icon, text and a retry label. The clickable modifier sits
 * between the two paddings: the outer 4 dp vertical padding is outside the touch area and the
 * inner 8 dp padding is inside it. The whole row triggers onClick, not just the retry label.
 */
@Composable
private fun LoLMessage(
    message: String,
    iconRes: Int,
    iconColor: Color,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .padding(vertical = 4.dp)
                .clickable { onClick() }
                .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = iconColor,
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
        )
        // weight(1f) gives the message only the space left between icon and retry label, so a long
        // message ellipsizes while the label keeps its width.
        Text(
            text = message,
            style = AtlasTheme.textStyles.renderer.heading3,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier =
                Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .weight(1f)
                    .align(alignment = Alignment.CenterVertically),
        )

        Text(
            text = stringResource(R.string.list_of_links_retry),
            color = AtlasTheme.colors.renderer.link,
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
        )
    }
}

/**
 * Paging footer. While rows remain, it shows a show-more link or a spinner on the left; a
 * loaded-of-total count is always on the right.
 */
@Composable
private fun LoLFooter(
    data: SmartCardFetchData,
    actualData: ListOfLinksData,
    pager: ListOfLinksPager,
    isEditable: Boolean = false,
) {
    val editorEventHandler = LocalEditorEventHandler.current
    // Number of rows the next page would add, capped by the page size. With pageSize 20 and
    // totalCount 45, 40 loaded items give min(20, 5) = 5, and 10 loaded give min(20, 35) = 20.
    // Without data it is 0.
    val rowsLeft = data.listOfLinksData?.let {
        min(
            it.pageSize,
            it.totalCount - it.items.size
        )
    } ?: 0
    Row(
        modifier =
            Modifier
                .padding(top = 4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Paging controls appear only while fewer items are loaded than the total; once everything
        // is loaded only the count remains.
        if (actualData.items.size < actualData.totalCount) {
            // While loadingMore is set, the link is replaced by a spinner, so it cannot be tapped
            // again until that flag clears.
            if (!actualData.loadingMore) {
                Column(modifier = Modifier) {
                    // After a failed fetch an error line appears above the link, and the same link
                    // then serves as the way to try again.
                    if (data.fetchFailed) {
                        Text(
                            text = stringResource(R.string.list_of_links_error_loading_page),
                            style = AtlasTheme.textStyles.renderer.expandTitle.copy(
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                    }
                    ClickableText(
                        text =
                            AnnotatedString(
                                text = stringResource(R.string.list_of_links_show_more, rowsLeft),
                            ),
                        style =
                            AtlasTheme.textStyles.renderer.paragraphNormal.copy(
                                color = AtlasTheme.colors.renderer.link,
                                fontWeight = FontWeight.Medium,
                            ),
                        onClick = {
                            editorEventHandler?.onClickedListOfLinksShowMore(isEditable)
                            pager.loadMore(data)
                        },
                    )
                }
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                )
            }
        }
        // The spacer takes the leftover width, pushing the count to the end of the row even when
        // no paging control is shown.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            "${actualData.items.size} of ${actualData.totalCount}",
            style = AtlasTheme.textStyles.renderer.paragraphNormal,
        )
    }
}

/**
 * Adds one bold, centred title cell per schema property. ListOfLinksTable calls it before emitting
 * any data cells, and its GridState reserves one extra row for these titles.
 */
internal fun GridScope.loLHeader(schema: List<ListOfLinksProperty>) {
    schema.forEach { header ->
        item {
            Box(
                modifier =
                    Modifier
                        .padding(8.dp),
            ) {
                Text(
                    text = header.title,
                    modifier = Modifier.align(Alignment.Center),
                    style = AtlasTheme.textStyles.renderer.paragraphNormal.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}

/**
 * A string field can hold several values; each is shown on its own line and truncated to one line
 * with an ellipsis.
 */
@Composable
internal fun LoLString(value: ListOfLinksField.String) {
    Column(
        modifier =
            Modifier
                .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        value.data.forEach { str ->
            Text(
                text = str,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AtlasTheme.textStyles.renderer.paragraphNormal,
            )
        }
    }
}

/**
 * Formats the value with the default-locale number format. The result is remembered per value, so
 * formatting reruns only when the data changes.
 */
@Composable
internal fun Number(value: ListOfLinksField.Number) {
    val formattedNumber =
        remember(value.data) {
            try {
                val format = NumberFormat.getNumberInstance().format(value.data)
                format
            } catch (e: IllegalArgumentException) {
                Sawyer.safe.e("ListOfLinksRenderer", e, "Error parsing Number")
                ""
            }
        }
    Box(
        modifier =
            Modifier
                .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = formattedNumber,
            style = AtlasTheme.textStyles.renderer.paragraphNormal,
        )
    }
}

/**
 * Shows the localized true or false label for the field.
 */
@Composable
internal fun LoLBoolean(value: ListOfLinksField.Boolean) {
    Box(
        modifier =
            Modifier
                .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Full intrinsic width plus visible overflow means the label is never truncated by the
        // column; Date and DateTime use the same setup.
        Text(
            text =
                when (value.data) {
                    true -> stringResource(R.string.list_of_links_boolean_true)
                    false -> stringResource(R.string.list_of_links_boolean_false)
                },
            modifier = Modifier.requiredWidth(IntrinsicSize.Max),
            maxLines = 1,
            overflow = TextOverflow.Visible,
            style = AtlasTheme.textStyles.renderer.paragraphNormal,
        )
    }
}

/**
 * Shows a 24 dp icon loaded either from a URL or from raw bytes, both with the same error drawable
 * as fallback; any other icon source leaves the cell empty.
 */
@Composable
internal fun LoLIcon(value: ListOfLinksField.Icon) {
    Box(
        modifier =
            Modifier
                .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        when (value.source) {
            is IconSource.Url -> {
                GlideImage(
                    modifier =
                        Modifier
                            .size(24.dp),
                    contentDescription = value.label,
                    fallbackRes = R.drawable.lol_error_icon,
                    url = value.source.url,
                )
            }

            is IconSource.ByteArray -> {
                GlideImage(
                    modifier =
                        Modifier
                            .size(24.dp),
                    contentDescription = value.label,
                    byteArray = value.source.getBytes(),
                    fallbackRes = R.drawable.lol_error_icon,
                )
            }

            else -> {}
        }
    }
}

/**
 * Shows one link per line, each truncated to one line in link colour.
 */
@Composable
internal fun Link(
    value: ListOfLinksField.Link,
    isEditable: Boolean = false,
) {
    val selectionListener = LocalSelectionListener.current
    val editorEventHandler = LocalEditorEventHandler.current
    Column(
        modifier =
            Modifier
                .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        value.links.forEach { item ->
            val editorState = LocalAdfEditorState.current
            // Taps are handled only when there is no editor state or it is not editable. A tap
            // hands the URL to the selection listener, then reports the click to the editor event
            // handler.
            Text(
                modifier =
                    Modifier
                        .thenIf(
                            editorState?.editable != true,
                            Modifier.clickable(onClick = {
                                selectionListener?.handleLinkClick(item.url)
                                editorEventHandler?.onClickedListOfLinksLink(isEditable)
                            }),
                        ),
                text = item.text,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AtlasTheme.textStyles.renderer.paragraphNormal.copy(color = AtlasTheme.colors.renderer.link),
            )
        }
    }
}

/**
 * Lays users out by count inside AdsTheme. No users renders nothing, one shows a small avatar
 * beside the display name, and two or more show an avatar group.
 */
@Composable
internal fun User(data: ListOfLinksField.User) {
    AdsTheme {
        when (data.userList.size) {
            0 -> {
            }

            1 -> {
                Row(
                    modifier =
                        Modifier
                            .padding(8.dp)
                            .requiredWidth(IntrinsicSize.Max),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    val firstUser = data.userList.firstOrNull()
                    Avatar(
                        ImageModel.URL(firstUser?.avatarSource ?: ""),
                        null,
                        AvatarSize.Small,
                    )
                    // Falls back to the localized unassigned label when the display name is null.
                    Text(
                        text =
                            firstUser?.displayName
                                ?: stringResource(R.string.list_of_links_user_unassigned),
                        modifier =
                            Modifier
                                .padding(start = 8.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = AtlasTheme.textStyles.renderer.paragraphNormal,
                    )
                }
            }

            else -> {
                Box(
                    modifier =
                        Modifier
                            .padding(8.dp)
                            .requiredWidth(IntrinsicSize.Max),
                ) {
                    AvatarGroup(
                        data.userList.map {
                            AvatarData(ImageModel.URL(it.avatarSource), null)
                        },
                        AvatarSize.Small,
                    )
                }
            }
        }
    }
}

/**
 * Shows each tag as a rounded chip on a neutral background, all in one row.
 */
@Composable
internal fun Tag(data: ListOfLinksField.Tag) {
    val editorState = LocalAdfEditorState.current
    val selectionListener = LocalSelectionListener.current
    Row(
        modifier =
            Modifier
                .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        data.tags.forEachIndexed { index, tag ->
            val endPadding = if (index == data.tags.size - 1) 0.dp else 8.dp
            val url = tag.url
            // A chip is tappable only outside editable mode and only when its URL is non-null and
            // non-empty.
            val isClickable = editorState?.editable != true && url != null && url.isNotEmpty()
            // Clip comes before background so the fill follows the rounded corners. The horizontal
            // padding comes last, inside both the fill and the touch area.
            Text(
                text = tag.text,
                maxLines = 1,
                modifier =
                    Modifier
                        .padding(end = endPadding)
                        .clip(shape = RoundedCornerShape(4.dp))
                        .background(color = AtlasTheme.tokens.background.neutral)
                        .thenIf(
                            isClickable,
                            Modifier.clickable {
                                tag.url?.let { tagUrl -> selectionListener?.handleLinkClick(tagUrl) }
                            },
                        )
                        .padding(horizontal = 4.dp),
                style = AtlasTheme.textStyles.renderer.paragraphNormal,
            )
        }
    }
}

/**
 * Stacks each status vertically as a Status label, with text and background colours taken from
 * that status's colour.
 */
@Composable
internal fun LoLStatus(data: ListOfLinksField.Status) {
    Column(
        modifier =
            Modifier
                .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        data.statuses.forEach {
            Status(
                text = it.text,
                textColor = it.color.getTextColor(false),
                backColor = it.color.getBackgroundColor(),
            )
        }
    }
}

/**
 * Shows only the plain-text form of the rich text, on one line with an ellipsis.
 */
@Composable
internal fun RichText(data: ListOfLinksField.RichText) {
    Box(
        modifier =
            Modifier
                .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = data.plainText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AtlasTheme.textStyles.renderer.paragraphNormal,
        )
    }
}

/**
 * Shows the date string exactly as supplied, without formatting, at full intrinsic width so it is
 * never cut off.
 */
@Composable
internal fun Date(data: ListOfLinksField.Date) {
    Box(
        modifier =
            Modifier
                .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = data.data,
            modifier = Modifier.requiredWidth(IntrinsicSize.Max),
            maxLines = 1,
            overflow = TextOverflow.Visible,
            style = AtlasTheme.textStyles.renderer.paragraphNormal,
        )
    }
}

/**
 * Same layout as Date, applied to the date-time string as supplied.
 */
@Composable
internal fun DateTime(data: ListOfLinksField.Datetime) {
    Box(
        modifier =
            Modifier
                .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = data.data,
            modifier = Modifier.requiredWidth(IntrinsicSize.Max),
            maxLines = 1,
            overflow = TextOverflow.Visible,
            style = AtlasTheme.textStyles.renderer.paragraphNormal,
        )
    }
}
