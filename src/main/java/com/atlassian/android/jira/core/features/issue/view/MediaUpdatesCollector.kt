/*
 * Passes a new attachment count to the attachments field manager, suspending until the lifecycle
 * is at least STARTED, and says whether an issue is loaded.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.withStarted

class MediaUpdatesCollector(
    private val presenter: ViewIssuePresenter
) {

    suspend operator fun invoke(mediaItemsCount: Int) {
        presenter.lifecycle.withStarted {
            presenter.attachmentsFieldManager.updateAttachmentsCount(
                mediaItemsCount,
                presenter.nullableIssue != null
            )
        }
    }
}
