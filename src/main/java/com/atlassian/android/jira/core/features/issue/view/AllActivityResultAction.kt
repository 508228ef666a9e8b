/*
 * Applies one loaded page of all-activity items. It tracks the load, stores the page's end cursor,
 * hydrates approval items against the issue's fields, then inserts the hydrated result by the
 * current sort order.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.feature.issue.activity.domain.AllActivityResult
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder

class AllActivityResultAction(
    private val presenter: ViewIssuePresenter,
    private val allActivityResult: AllActivityResult
) : Function0<Unit> {
    override fun invoke() {
        presenter.analytics.trackAllActivityLoadEvent()
        // The cursor is stored on the presenter before insertion, so a later request for more
        // items continues from the end of this page.
        presenter.allActivityEndCursor = allActivityResult.endCursor

        val hydratedResult =
            presenter.hydrateApprovalItemsUseCase.execute(allActivityResult, presenter.issue.allFields)
        // With OLDEST_FIRST the items go under the header; every other sort order puts them above
        // it.
        if (presenter.currentActivitySortOrder === ActivitySortOrder.OLDEST_FIRST) {
            presenter.addAllActivityUnderHeader(hydratedResult)
        } else {
            presenter.addAllActivityAboveHeader(hydratedResult)
        }
    }
}
