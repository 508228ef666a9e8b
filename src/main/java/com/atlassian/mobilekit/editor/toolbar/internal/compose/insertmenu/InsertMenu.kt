/*
 * Renders a scrollable vertical list of insert-menu entries, one row per PopupItem, each with a
 * tinted icon and a localized label. InsertMenu builds the lazy list and hands every item,
 * together with the single shared click callback, to InsertMenuItem. A row forwards its item to
 * onItemClick only when that item is enabled. The list's height comes from fillHeight: fixed on
 * tablets, filling the available height otherwise.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.compose.insertmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.internal.PopupItem
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureClipboardActions
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongMethod")
@Composable
internal fun InsertMenu(
    isTablet: Boolean,
    insertMenuItems: List<PopupItem>,
    onItemClick: (PopupItem) -> Unit,
) {
    // Rows are composed lazily in list order; an empty list still yields a column of the chosen
    // height.
    LazyColumn(
        modifier =
        Modifier
            .fillHeight(isTablet = isTablet)
            .semantics {
                // Lets UI automation read each row's testTag as a resource id, which is why the
                // function opts into ExperimentalComposeUiApi.
                testTagsAsResourceId = true
            },
    ) {
        items(insertMenuItems) { item ->
            InsertMenuItem(item = item, onItemClick = onItemClick)
        }
    }
}

@Composable
internal fun InsertMenuItem(
    item: PopupItem,
    onItemClick: (PopupItem) -> Unit,
) {
    val text = stringResource(item.label)
    // A single color tints both the icon and the label, so a disabled item is greyed out as a
    // whole.
    val color =
        when (item.isEnabled) {
            true -> AtlasTheme.colors.editor.core.toolbarButton
            false -> AtlasTheme.colors.buttonSet.borderlessTextDisabled
        }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier =
        Modifier
            .testTag(item.label.toString())
            .fillMaxWidth()
            .height(48.dp)
            .clickable(item.isEnabled) { onItemClick(item) }
            .padding(start = 24.dp),
    ) {
        Image(
            painter = painterResource(item.icon),
            contentDescription = text,
            modifier = Modifier.size(dimensionResource(R.dimen.editor_toolbar_menu_icon_size)),
            colorFilter = ColorFilter.tint(color),
        )
        // The label is wrapped with SecureClipboardActions to control copy/paste of its text.
        SecureClipboardActions {
            Text(
                text = text,
                color = color,
                fontSize = 16.sp,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}

/**
 * Tablets get a fixed 480dp list, while other devices take the full maximum height the parent
 * allows.
 */
private fun Modifier.fillHeight(isTablet: Boolean): Modifier = when (isTablet) {
    true -> this.height(480.dp)
    false -> this.fillMaxHeight()
}
