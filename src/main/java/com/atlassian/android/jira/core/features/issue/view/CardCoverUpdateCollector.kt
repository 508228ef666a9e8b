/*
 * Reacts to each emitted issue state by syncing the card cover row on the presenter's screen. When
 * the state has a cover, it updates the existing row in place if both a new item and a keyed row
 * exist, and otherwise redraws the whole screen. It then refreshes the visibility of the
 * edit-cover item.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import kotlinx.coroutines.flow.FlowCollector

class CardCoverUpdateCollector(
    private val presenter: ViewIssuePresenter
) : FlowCollector<IssueState> {

    override suspend fun emit(state: IssueState) {
        presenter.apply {
            if (issueScreenResult != null && !isLoadingIssue && state.cardCover.item != null) {
                val lineItem = createCardCoverItem()
                val cardCoverLineItem = getItemInfo("cardCoverKey")
                if (state.cardCover.item != null && cardCoverLineItem != null && lineItem != null) {
                    updateItem(lineItem.viewInfo)
                } else {
                    displayData(issueScreenResult!!, false, null)
                }
            }

            // With no cover in the state, it redraws only if the first line item is still a card
            // cover, so screens without a cover row are not rebuilt.
            if (state.cardCover.item == null && issueScreenResult != null) {
                if (lineItems.firstOrNull()?.issueFieldType is KnownType.CardCover) {
                    displayData(issueScreenResult!!, false, null)
                }
            }

            if (nullableIssue != null && !isLoadingIssue) {
                updateEditCardCoverItemVisibility()
            }
        }
    }
}
