/*
 * Declares the remote issue operations: fetching an issue, its transitions, rich-text field
 * content and links, and applying transitions. Five methods are suspend functions, and
 * transitionIssue, getIssueLinks and getIssueLinkTypes return RxJava Completable or Single
 * instead. Callers must therefore use a coroutine or an Rx subscription depending on the method.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.jira.feature.issue.IssueFieldKey
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes as AnalyticsScreenType
import com.atlassian.mobilekit.module.editor.content.Content
import rx.Completable
import rx.Single

interface IssueRemoteDataSource {
    /**
     * Gets the Issue using the [issueId] provided.
     */
    suspend fun getIssue(issueId: IdOrKey.IssueIdOrKey, updateHistory: Boolean = false): Issue

    /**
     * Takes a numeric issue id, whereas getIssue accepts an id or a key.
     */
    suspend fun getTransitions(issueId: Long): List<Transition>

    fun transitionIssue(issueId: Long, request: TransitionRequest): Completable

    /**
     * Unlike transitionIssue, this variant suspends and also takes the analytics screen type as
     * requestSource.
     */
    suspend fun transitionIssueV3(issueId: Long, transitionRequest: TransitionRequest, requestSource: AnalyticsScreenType)

    /**
     * The rich-text content of the given fields of the issue, by field key.
     */
    suspend fun getIssueFieldByKeys(issueId: String, fieldKeys: List<String>): Map<IssueFieldKey, Content>

    suspend fun getIssueLink(linkId: String): IssueLink

    /**
     * Needs both the issue id and a link id as strings, whereas getIssueLink suspends and takes
     * only the link id.
     */
    fun getIssueLinks(issueId: String, linkId: String): Single<IssueLinks>

    fun getIssueLinkTypes(): Single<List<IssueLinkType>>
}
