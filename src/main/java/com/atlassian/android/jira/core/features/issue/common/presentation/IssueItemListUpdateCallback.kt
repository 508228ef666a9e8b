/*
 * Keeps one section of a RecyclerView list in step with a set of collapsible fields. Line items
 * are held per manager; when a manager reports new items, the old and new flattened lists are
 * spliced into the shared lineItems list at offset. DiffUtil then turns the difference into notify
 * calls on the view, each shifted by offset. onIssueUpdated refreshes the items of every manager
 * without notifying the view.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.IssueAction
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField

internal class IssueItemListUpdateCallback @JvmOverloads constructor(
    private val managers: List<CollapsibleField>,
    private val target: () -> IssueItemListPresenter.IssueItemListMvpView,
    private val lineItems: () -> MutableList<FieldLineItem<*>>,
    private val onUpdate: () -> Unit = {},
    var offset: Int = 0
) : ListUpdateCallback {

    // One slot per manager, in the same order as managers, empty until onIssueUpdated or a state
    // change fills it.
    private var items: List<List<FieldLineItem<*>>> = List(managers.size) { emptyList() }

    init {
        // Each callback captures its manager's index, so a change replaces only that manager's
        // slot.
        managers.forEachIndexed { index, manager ->
            manager.onStateChanged = { newItems ->
                onItemsChanged(index, newItems)
            }
        }
    }

    private fun onItemsChanged(index: Int, newItems: List<FieldLineItem<*>>) {
        val newItemsList = items.mapIndexed { i, item -> if (i == index) newItems else item }

        onUpdate(items.flatten(), newItemsList.flatten())

        items = newItemsList
    }

    fun onIssueUpdated(issue: Issue) {
        items = managers.map { manager ->
            manager.updateIssue(issue)
            manager.lineItems
        }
    }

    fun getLineItems(): List<FieldLineItem<*>> = items.flatten()

    // Expects lineItems to hold oldItems starting at offset: with offset 3, 2 old and 4 new items,
    // positions 3 and 4 are cleared, the 4 new items go in at 3, and DiffUtil positions are
    // reported shifted by 3.
    fun onUpdate(oldItems: List<FieldLineItem<*>>, newItems: List<FieldLineItem<*>>) {
        lineItems().subList(offset, oldItems.size + offset).clear()
        lineItems().addAll(offset, newItems)
        DiffUtil.calculateDiff(FieldLineItemDiffCallback(oldItems, newItems), true).dispatchUpdatesTo(this)

        onUpdate.invoke()
    }

    fun handleIssueAction(action: IssueAction) {
        managers.forEach { it.handleAction(action) }
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        target().notifyItemChanged(position + offset, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        target().notifyItemMoved(fromPosition + offset, toPosition + offset)
    }

    override fun onInserted(position: Int, count: Int) {
        target().notifyItemRangeInserted(position + offset, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        target().notifyItemRangeRemoved(position + offset, count)
    }
}
