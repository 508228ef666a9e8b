/*
 * Tells DiffUtil how to match and compare ListItem rows between two lists. getId decides whether
 * two rows are the same item, and equals on the items decides whether a matched row needs
 * rebinding.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import androidx.recyclerview.widget.DiffUtil

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem

internal class ListItemDiffCallback(
    private val oldItems: List<ListItem>,
    private val newItems: List<ListItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return getId(oldItems[oldItemPosition]) == getId(newItems[newItemPosition])
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * Issues match by issue key, so an edited issue counts as changed rather than removed and
     * reinserted. Picker, action and onboarding rows use their class as the id, so any two rows of
     * the same kind match. Progress and empty-result rows use the item itself, so they match only
     * when equal.
     */
    private fun getId(item: ListItem): Any =
        when (item) {
            is ListItem.IssueItem ->
                item.issue.issueKey
            is ListItem.LinkPickerItem ->
                ListItem.LinkPickerItem::class

            is ListItem.ProgressItem ->
                item
            is ListItem.EmptySearchResult ->
                item
            is ListItem.ActionItem ->
                ListItem.ActionItem::class
            is ListItem.OnboardingItem ->
                ListItem.OnboardingItem::class
        }
}
