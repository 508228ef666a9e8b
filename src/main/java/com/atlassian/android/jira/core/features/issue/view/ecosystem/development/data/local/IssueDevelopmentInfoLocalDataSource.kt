package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.mobilekit.module.datakit.Expirable

/**
 * Storage interface to write and read to the local device storage.
 */
interface IssueDevelopmentInfoLocalDataSource {

    /**
     * Return [DevelopmentSummary] for the given [IdOrKey.IssueIdOrKey.IssueId]
     */
    suspend fun getDevelopmentSummary(issueId: IdOrKey.IssueIdOrKey.IssueId): Expirable<DevelopmentSummary>

    /**
     * Write [DevelopmentSummary] for the given [IdOrKey.IssueIdOrKey.IssueId]
     */
    suspend fun writeDevelopmentSummary(issueId: IdOrKey.IssueIdOrKey.IssueId, developmentSummary: DevelopmentSummary)
}
