package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import rx.Completable
import rx.Single

/**
 * getIssue leaves updateHistory false unless a caller opts in.
 */
interface IssueRemoteDataSource {
    /**
     * Gets the Issue using the [issueId] provided.
     */
    fun getIssue(issueId: IdOrKey.IssueIdOrKey, updateHistory: Boolean = false): Single<Issue>

    /**
     * Transitions are looked up by numeric issue id, not by key.
     */
    fun getTransitions(issueId: Long): Single<List<Transition>>

    fun transitionIssue(issueId: Long, request: TransitionRequest): Completable
}
