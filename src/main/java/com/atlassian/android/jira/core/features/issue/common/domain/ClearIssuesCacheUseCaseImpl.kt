/*
 * Clears cached issues by handing the call to the injected issue provider; it does no work of its
 * own.
 */
package com.atlassian.android.jira.core.features.issue.common.domain

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.jira.feature.issue.common.domain.ClearIssuesCacheUseCase
import javax.inject.Inject

class ClearIssuesCacheUseCaseImpl @Inject constructor(
    private val provider: IssueProvider
) : ClearIssuesCacheUseCase {

    /**
     * Returns whatever the provider's clear call returns, suspending until it completes.
     */
    override suspend operator fun invoke() =
        provider.clearIssuesCache()
}
