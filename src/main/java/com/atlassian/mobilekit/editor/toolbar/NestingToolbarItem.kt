package com.atlassian.mobilekit.editor.toolbar

/**
 * Nesting toolbar item is a [ToolbarItem] that has a list of [ToolbarActionItem]s that are shown upon selecting the group item
 *
 * @property options the different options shown when the group item is selected
 */

sealed class NestingToolbarItem(
    val options: List<ToolbarActionItem<*>>,
) : ToolbarItem
