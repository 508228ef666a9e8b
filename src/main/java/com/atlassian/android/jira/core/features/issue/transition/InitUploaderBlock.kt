/*
 * Starts the presenter's media uploader for the given transition usage type and returns the result
 * of initUploader.
 */
package com.atlassian.android.jira.core.features.issue.transition

import com.atlassian.android.jira.core.common.external.mobilekit.media.TransitionIssueUsageType

internal suspend fun TransitionScreenPresenter.initUploaderBlock(usageType: TransitionIssueUsageType) =
    mediaUploadManager.initUploader(usageType)
