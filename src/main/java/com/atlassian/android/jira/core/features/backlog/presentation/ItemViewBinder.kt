/*
 * Maps each backlog item kind to a binder object and binds items to views through one untyped
 * entry point. The companion visitor returns the binder for an item; the caller then passes the
 * view and item to bind, which casts both to that binder's types.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.view.View
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.android.jira.core.features.backlog.data.BacklogItemVisitor

/**
 * Binder to bind backlog item data to the itemView itself.
 */
internal sealed class ItemViewBinder<out V : View, in I : BacklogItem> {

    /**
     * The casts are unchecked, so the view and item must be the pair the visitor chose this binder
     * for; a mismatch only fails once the typed binding uses them.
     */
    fun bind(itemView: View, item: BacklogItem) {
        @Suppress("UNCHECKED_CAST")
        bindInternal(itemView as V, item as I)
    }

    protected abstract fun bindInternal(itemView: @UnsafeVariance V, item: I)

    companion object : BacklogItemVisitor<ItemViewBinder<*, *>> {
        override fun visit(item: BacklogItem.HeaderItem) = HeaderItemViewBinder
        override fun visit(item: BacklogItem.IssueItem) = IssueItemItemViewBinder
        override fun visit(item: BacklogItem.CreateIssueItem) = CreateIssueItemViewBinder
        override fun visit(item: BacklogItem.IssueEditItem) = EditIssueItemViewBinder
        override fun visit(item: BacklogItem.IssueCreatingItem) = CreatingIssueItemViewBinder
        override fun visit(item: BacklogItem.BoardHeaderItem) = BoardHeaderItemViewBinder

        // The footer, onboarding and loading visits receive no item and all share the no-op
        // binder.
        override fun visitFooterItem(): ItemViewBinder<View, BacklogItem> = NoOpItemViewBinder
        override fun visitOnboardingItem(): ItemViewBinder<View, BacklogItem> = NoOpItemViewBinder
        override fun visitLoadingItem(): ItemViewBinder<View, BacklogItem> = NoOpItemViewBinder
    }
}
