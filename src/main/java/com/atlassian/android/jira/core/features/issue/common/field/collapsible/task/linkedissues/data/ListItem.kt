/*
 * Models each row a linked-issues list can show as a sealed type, so a renderer can branch over
 * every case; the singleton markers carry no data, while the data rows bundle their content with
 * the callbacks they invoke.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

sealed class ListItem {
    object ProgressItem : ListItem()

    object OnboardingItem : ListItem()

    object EmptySearchResult : ListItem()

    data class IssueItem(
        val issue: LinkableIssue,
        val canDelete: Boolean,
        val delete: () -> Unit,
        val select: () -> Unit
    ) : ListItem()

    data class ActionItem(
        val action: Action,
        val perform: () -> Unit
    ) : ListItem() {
        enum class Action {
            SelectIssue,
            AddAnotherIssue;
        }
    }

    /**
     * Row for choosing a link type; select receives the chosen LinkItem from links.
     */
    data class LinkPickerItem(
        val selected: Int,
        val links: List<LinkItem>,
        val select: (LinkItem) -> Unit
    ) : ListItem() {
        data class LinkItem(
            val name: String,
            val title: String,
            val direction: Direction
        )
    }
}
