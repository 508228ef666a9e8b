package com.atlassian.jira.feature.issue.common.domain

/**
 * Drops every issue kept on the device, so the next read comes from the site.
 */
interface ClearIssuesCacheUseCase {
    suspend operator fun invoke()
}
