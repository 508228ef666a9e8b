/*
 * Starts the media uploader for the given usage type through the presenter's upload manager and
 * suspends until it yields its string result.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.common.external.mobilekit.media.ViewIssueUsageType
import com.atlassian.kotlinx.coroutines.rx1.await
import kotlinx.coroutines.CoroutineScope

internal class InitAttachmentUploader(
    private val presenter: ViewIssuePresenter,
    private val usageType: ViewIssueUsageType
) : suspend (CoroutineScope) -> String {

    /**
     * await turns the Rx1 result into a suspending call.
     */
    override suspend fun invoke(scope: CoroutineScope): String =
        presenter.mediaUploadManager.initUploader(usageType).await()
}
