/*
 * Contract for reading filters, running their queries and remembering the user's selected filter.
 * Filter lists and results are Rx streams whose origin follows a ResultSource, while counting
 * queries is a suspend call.
 */
package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import rx.Observable
import rx.Single

interface FilterProvider {
    fun getFilters(source: ResultSource): Observable<List<Filter>>

    fun getFilter(filterId: String, source: ResultSource): Single<Filter>

    fun queryFilter(filter: Filter, source: ResultSource): Observable<List<Issue>>

    fun queryFilter(
        filter: Filter,
        source: ResultSource,
        additionalFields: List<String>
    ): Observable<List<Issue>>

    /**
     * Runs each query and returns one search result per query, in the same order.
     */
    suspend fun queryFilterWithCount(queries: List<String>): List<RestIssueSearchResult>

    fun setUsersSelectedFilter(filterId: String)

    /**
     * Returns the stored id of the filter the user last selected.
     */
    fun getUsersSelectedFilter(): Single<String>
}
