/*
 * Immutable data classes hold a nested create-issue layout: an optional content section lists
 * items, an item may hold a tab layout, and each tab lists field ids.
 */
package com.atlassian.android.jira.core.gira.fragment

data class IssueCreateLayoutFragment(
    val contentSection: ContentSection?
) {
    data class ContentSection(
        val key: String,
        val items: List<Item>
    )

    /**
     * When onJiraTabLayout is null, the item carries only its __typename.
     */
    data class Item(
        val __typename: String,
        val onJiraTabLayout: OnJiraTabLayout?
    )

    data class OnJiraTabLayout(
        val id: String,
        val name: String,
        val items: List<Item1>
    )

    /**
     * Unlike Item, every tab entry carries a field layout item, because that property is non-null.
     */
    data class Item1(
        val __typename: String,
        val onJiraFieldLayoutItem: OnJiraFieldLayoutItem
    )

    data class OnJiraFieldLayoutItem(
        val fieldId: String,
        val id: String
    )
}
