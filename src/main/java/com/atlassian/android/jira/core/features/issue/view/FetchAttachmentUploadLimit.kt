/*
 * Gives the attachment upload size limit from the presenter's mobile config, with
 * IssueItemListPresenter.MAX_FILE_SIZE passed as the default; the coroutine scope argument is not
 * read.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import kotlinx.coroutines.CoroutineScope

internal class FetchAttachmentUploadLimit(private val presenter: ViewIssuePresenter) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long =
        presenter.mobileConfigProvider.getAttachmentUploadLimitOrDefault(IssueItemListPresenter.MAX_FILE_SIZE)
}
