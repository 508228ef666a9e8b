/*
 * Receives each pair of display-item lists and adds an expand row when extra items exist. Once the
 * presenter's lifecycle is started, it marks the state normal and hands the lists over.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import androidx.lifecycle.withStarted
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField
import kotlinx.coroutines.flow.FlowCollector

internal class DisplayItemsCollector(
    private val presenter: CreateIssuePresenter
) : FlowCollector<CreateIssuePresenter.DisplayItems> {

    override suspend fun emit(items: CreateIssuePresenter.DisplayItems) {
        // Appends to the mutable line list before the key comparison below, so the expand row
        // counts as part of the new items.
        if (items.moreItems.isNotEmpty()) {
            items.lineItems.add(
                presenter.newDisplayItem(
                    ExpandField.from(
                        false,
                        presenter
                    )
                )
            )
        }

        presenter.lifecycle.withStarted {
            presenter.currentState = CreateIssuePresenter.State.NORMAL
            presenter.items?.let {
                // Data is pushed on the first emission, or when the field keys differ from the
                // stored items.
                if (!it.hasSameFieldItemKeysAs(items)) {
                    presenter.setData(items.lineItems, items.moreItems)
                }
            } ?: presenter.setData(items.lineItems, items.moreItems)


            presenter.items = items
        }
    }
}
