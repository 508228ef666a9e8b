package com.atlassian.jira.feature.issue.media.domain

import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.features.issue.media.data.AttachmentUploadCredentials
import com.atlassian.android.jira.core.features.issue.media.data.IssueAttachmentReadCredentials

/**
 * The media credentials of issues: the tokens that read an issue's attachments and those that
 * upload new ones.
 */
interface MediaRepository {

    /**
     * The issue's read credentials, from the cache while they are fresh.
     */
    suspend fun getIssueReadCredentials(issueIdOrKey: String): IssueAttachmentReadCredentials

    /**
     * Reads the issue's credentials from the network and caches them.
     */
    suspend fun fetchIssueReadCredentials(issueIdOrKey: String)

    suspend fun getAttachmentUploadCredentials(usageType: JiraMediaServicesUsageType): AttachmentUploadCredentials
}
