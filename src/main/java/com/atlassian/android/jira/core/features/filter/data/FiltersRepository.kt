/*
 * Declares the filter data operations: turning a filter's JQL queries into issues, counting
 * results for a list of queries, looking up one filter or the combined saved and default filter
 * list, and reading or writing the id of the user's selected filter. Most reads take a
 * ResultSource that chooses between cache and network.
 */
package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import kotlinx.coroutines.flow.Flow
import rx.Observable
import rx.Single

interface FiltersRepository {
    fun queryFilter(filter: Filter, source: ResultSource): Observable<List<Issue>>

    suspend fun queryFilterWithCount(queries: List<String>): List<RestIssueSearchResult>

    fun queryFilter(
        filter: Filter,
        source: ResultSource,
        additionalFields: List<String>
    ): Observable<List<Issue>>

    fun getFilter(filterId: String, source: ResultSource): Single<Filter>

    fun getSavedAndDefaultFilters(source: ResultSource): Observable<List<Filter>>

    fun getSavedAndDefaultFiltersFlow(source: ResultSource): Flow<List<Filter>>

    fun getDefaultFilters(): List<Filter>

    fun getUsersSelectedFilter(): Single<String?>

    fun setUsersSelectedFilter(filterId: String?)
}
