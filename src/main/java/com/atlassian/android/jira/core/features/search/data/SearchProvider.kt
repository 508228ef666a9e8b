/*
 * Contract for issue searches by query string or IssueSearchParams, paged by a loadMore flag or by
 * start and maxResults; it also streams last viewed issues and removes an issue from results.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import rx.Completable
import rx.Observable
import rx.Single

interface SearchProvider {
    fun getIssues(query: String, loadMore: Boolean): Single<IssueSearchResult>

    fun getLastViewedIssues(): Observable<List<Issue>>

    fun deleteIssueFromSearchResults(issueId: Long): Completable

    fun getIssues(query: IssueSearchParams, start: Int, maxResults: Int): Single<IssueSearchResult>

    fun getIssues(query: String, start: Int, maxResults: Int): Single<IssueSearchResult>
}
