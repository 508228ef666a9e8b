/*
 * Reads the attachment upload limit from the presenter's mobile config provider, passing
 * IssueItemListPresenter.MAX_FILE_SIZE as the default.
 */
package com.atlassian.android.jira.core.features.issue.transition

import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter

internal suspend fun TransitionScreenPresenter.fetchUploadLimit(): Long {
    return mobileConfigProvider.getAttachmentUploadLimitOrDefault(IssueItemListPresenter.MAX_FILE_SIZE)
}
