package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * A titled grouping of items for multi-section lists.
 *
 * @see MultiSelectView
 *
 * @property title The title of the group.
 * @property items The items that will populate the list of this group.
 */
data class MultiSelectGroup(
    val title: String,
    val items: List<MultiSelectItem>
)
