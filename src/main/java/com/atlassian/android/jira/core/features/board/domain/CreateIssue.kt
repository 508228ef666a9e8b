package com.atlassian.android.jira.core.features.board.domain

import rx.Single

/**
 * Creates an issue.
 */
interface CreateIssue {
    /**
     * Creates an issue.
     * @param params - parameters containing the issue's details.
     * @return Single containing the result of creating the issue
     */
    fun execute(params: CreateIssueRequest): Single<CreateIssueResult>
}
