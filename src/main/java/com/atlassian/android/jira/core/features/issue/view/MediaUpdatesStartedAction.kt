/*
 * Does the same attachment-count update as a no-argument function, with the count fixed at
 * construction and issue presence checked at call time.
 */
package com.atlassian.android.jira.core.features.issue.view

class MediaUpdatesStartedAction(
    private val presenter: ViewIssuePresenter,
    private val mediaItemsCount: Int
) : () -> Unit {

    override operator fun invoke() {
        presenter.attachmentsFieldManager.updateAttachmentsCount(
            mediaItemsCount,
            presenter.nullableIssue != null
        )
    }
}
