/*
 * Compose pieces for a grouped list: a lazy column that lays out an optional header, then each
 * group's heading and items through caller-supplied renderers, plus a plain heading and a plain
 * clickable row for those renderers to use. The list itself keeps no selection; what an item shows
 * and does when clicked is left to listItemRenderer.
 */
package com.atlassian.jira.infrastructure.compose.ui.singleselectlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * A group of a grouped list: its heading and its items.
 */
data class JiraSingleSelectGroupedListEntry<T>(
    val header: String?,
    val items: List<T>
)

/**
 * A list of groups, each drawn as its heading followed by its items; [idSelector] gives each item
 * (with its index in its group) an id that is unique within the group.
 */
@Composable
fun <T> JiraSingleSelectGroupedList(
    header: (@Composable () -> Unit)?,
    listItems: List<JiraSingleSelectGroupedListEntry<T>>,
    contentPadding: PaddingValues,
    idSelector: (Int, T) -> Any,
    headingRenderer: @Composable (String?, List<T>) -> Unit,
    listItemRenderer: @Composable (T) -> Unit,
    modifier: Modifier = Modifier
) {
    /**
     * Every lazy item gets a key, so rows keep their state when groups or items move; keys must be
     * unique across the whole list, or the lazy column throws.
     */
    LazyColumn(modifier = modifier, contentPadding = contentPadding) {
        if (header != null) {
            item(key = "header") { header() }
        }
        // Keys include the group index, so the same id in two groups stays distinct: an item with
        // id 7 in group 2 gets "item-2-7". A heading is emitted for every group, even one with a
        // null header or no items, and the renderer gets both values to decide what to draw.
        listItems.forEachIndexed { groupIndex, entry ->
            item(key = "heading-$groupIndex") { headingRenderer(entry.header, entry.items) }
            itemsIndexed(entry.items, key = { index, item -> "item-$groupIndex-${idSelector(index, item)}" }) { _, item ->
                listItemRenderer(item)
            }
        }
    }
}

/**
 * A group's heading, with an optional action at its end.
 */
@Composable
fun BasicGroupHeading(
    title: String?,
    actionTitle: String? = null,
    onClickAction: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title is shown as empty text, so the row keeps its height; weight(1f) gives the
        // text whatever width the action button leaves.
        Text(
            text = title.orEmpty(),
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
            style = JiraTheme.typography.labelMedium,
            color = JiraTheme.colors.textSecondary
        )
        if (actionTitle != null) {
            TextButton(onClick = onClickAction) {
                Text(text = actionTitle)
            }
        }
    }
}

/**
 * A clickable row of a grouped list.
 */
@Composable
fun BasicListItem(
    title: @Composable () -> Unit,
    onClick: () -> Unit,
    supportingText: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    containerColor: Color = JiraTheme.colors.surface
) {
    ListItem(
        headlineContent = title,
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = supportingText,
        trailingContent = trailing,
        colors = ListItemDefaults.colors(containerColor = containerColor)
    )
}
