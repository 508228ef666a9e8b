/*
 * Serves issue searches: paged searches through the remote data source, a last-viewed list backed
 * by the local database, and removal of an issue from stored results. The load-more getIssues
 * keeps the last query, the count fetched so far, the total and the next page token in mutable
 * fields. These are written inside the map of the returned Single, so they change only when a page
 * arrives, and the next load-more for the same query continues from them. The suspend searches and
 * the last-viewed fetch choose the V3 request or the older request by a feature flag.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.common.internal.data.expiration.asExpirable
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchRequest
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchRequestV3
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchValidateJQL
import com.atlassian.jira.feature.issue.remotedatasource.data.SearchEndpointApiFeatureFlagConfig
import com.atlassian.jira.feature.issue.remotedatasource.search.data.SearchDefaultValues
import com.atlassian.jira.feature.issue.remotedatasource.search.data.SearchRemoteDataSource
import com.atlassian.jira.feature.issue.search.JQLQuery
import com.atlassian.jira.feature.issue.search.SearchProvider
import com.atlassian.jira.feature.issue.search.data.IssueSearchResult
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.jira.infrastructure.data.cache.cacheThenNetworkIfExpiredFlowSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import com.atlassian.jira.infrastructure.data.cache.toExpirableList
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime
import rx.Single

internal class DefaultSearchProvider(
    private val rest: SearchRemoteDataSource,
    private val db: DbIssueSearchClient,
    private val jqlBuilder: SearchJQLGenerator,
    private val searchTransformer: SearchTransformer,
    private val searchEndpointApiFeatureFlagConfig: SearchEndpointApiFeatureFlagConfig
) : SearchProvider {

    /**
     * Paging state of the last query that returned a page; empty and zero until the first result
     * arrives.
     */
    private var currentQuery: String = ""
    private var currentFetchedResults: Int = 0
    private var currentTotalResults: Int = 0
    /**
     * The token that came with the last page; it is sent back only on load-more for the same
     * query, and null is sent otherwise.
     */
    private var currentNextPageToken: String? = null

    override fun getIssues(query: String, loadMore: Boolean): Single<IssueSearchResult> {
        // Load-more for the same query resumes at the count already fetched, e.g. after two pages
        // of 50 it starts at 100; a new query or loadMore false restarts at 0.
        val startAt = if (loadMore && currentQuery == query) {
            currentFetchedResults
        } else {
            0
        }

        // Calls the four-argument getIssues, which always asks for the new REST search.
        return getIssues(query, startAt, PAGE_SIZE, if (loadMore && currentQuery == query) currentNextPageToken else null)
            .map { result ->
                val issuesFetchedFromServer = result.issues.size
                // Running total for the same query, e.g. 100 already loaded plus a page of 20
                // gives 120; otherwise the count restarts at this page's size.
                val totalIssuesLoaded = if (currentQuery == query && loadMore) {
                    currentFetchedResults + issuesFetchedFromServer
                } else {
                    issuesFetchedFromServer
                }
                currentFetchedResults = totalIssuesLoaded
                currentTotalResults = result.total
                currentQuery = query
                currentNextPageToken = result.nextPageToken

                // All results count as retrieved once the loaded count reaches the server's total,
                // e.g. 120 of 120.
                IssueSearchResult(
                    total = result.total,
                    issues = result.issues,
                    retrievedAllResults = currentFetchedResults >= currentTotalResults,
                    nextPageToken = result.nextPageToken
                )
            }
    }

    override fun getLastViewedIssues(): Flow<List<Issue>> {
        // read turns the rows stored under the last-viewed search id into app issues, stamped with
        // the current time; write stores a list under the same id with the current time as a
        // string.
        val cache = ExpirableFlowSource.Cache<List<Issue>>(
            read = {
                db.getIssuesWithSearchId(LAST_VIEWED_ISSUES_SEARCH_ID).let { searchTransformer.toAppModel(it) }.toExpirableList()
                    .asExpirable(DateTime.now())
            },
            write = { lastViewedIssues ->
                val now = DateTime.now().toString()
                val issues = searchTransformer.toDb(lastViewedIssues)
                db.writeIssueSearch(
                    LAST_VIEWED_ISSUES_SEARCH_ID,
                    now,
                    issues
                )
            }
        )

        // Both branches ask for the same last-viewed JQL with the default expand, in the request
        // form the flag selects.
        val network: suspend () -> List<Issue> = {
            val issues = if (searchEndpointApiFeatureFlagConfig.newRestApiSearchEndpointEnabled) {
                // The V3 request takes expand as one comma-separated string, not a list.
                val expandInStr = SearchDefaultValues.DEFAULT_EXPAND.joinToString(",")
                val searchRequest = RestIssueSearchRequestV3(
                    expand = expandInStr,
                    fieldList = SearchDefaultValues.DEFAULT_FIELDS_V2,
                    jql = LAST_VIEWED_ISSUES,
                )
                rest.searchV2(searchRequest).issues
            } else {
                // The older request validates the JQL with WARN.
                val searchRequest = RestIssueSearchRequest(
                    jql = LAST_VIEWED_ISSUES,
                    validateQuery = RestIssueSearchValidateJQL.WARN,
                    fields = SearchDefaultValues.DEFAULT_FIELDS,
                    expand = SearchDefaultValues.DEFAULT_EXPAND
                )
                rest.search(searchRequest).issues
            }
            issues
        }

        // The cache and the network fetch are combined into one source, and streamData turns it
        // into the returned flow.
        return cacheThenNetworkIfExpiredFlowSource(
            network = network,
            cache = cache
        ).streamData()
    }

    /**
     * Unconfined runs the block on the caller's thread until its first suspension; nextPageToken
     * is passed as the last, positional argument.
     */
    override fun getIssues(query: String, start: Int, maxResults: Int, nextPageToken: String?): Single<IssueSearchResult> = rxSingle(Dispatchers.Unconfined) {
        rest.search(
            useNewRestSearch = true,
            query = query,
            start = start,
            max = maxResults,
            fieldList = SearchDefaultValues.DEFAULT_FIELDS,
            expand = SearchDefaultValues.DEFAULT_EXPAND,
            nextPageToken
        )
    }

    override suspend fun getIssuesSuspend(query: IssueSearchParams, start: Int, maxResults: Int, nextPageToken: String?): IssueSearchResult {
        // Builds JQL from the search params, then delegates with fields left out, so the defaults
        // for the chosen endpoint apply; note the delegate takes nextPageToken before maxResults.
        val jql = jqlBuilder.generateJQL(query).let { JQLQuery(it) }

        return getIssuesSuspend(jql, start, nextPageToken, maxResults)
    }

    override suspend fun getIssuesSuspend(
        jqlQuery: JQLQuery,
        start: Int,
        nextPageToken: String?,
        maxResults: Int,
        fields: List<String>?
    ): IssueSearchResult {
        // The flag picks the endpoint. V3 pages by nextPageToken and gets no start offset. The
        // older request pages by start and gets no token. Without fields of its own, a search asks
        // for a result row's, as the other searches here do (the site's default fields come in
        // forms the issue reader does not take, such as a description as a document).
        return if (searchEndpointApiFeatureFlagConfig.newRestApiSearchEndpointEnabled) {
            val searchRequest = RestIssueSearchRequestV3(
                jql = jqlQuery,
                nextPageToken = nextPageToken,
                maxResults = maxResults,
                fieldList = fields ?: SearchDefaultValues.DEFAULT_FIELDS_V2
            )
            rest.searchV2(searchRequest)
        } else {
            val searchRequest = RestIssueSearchRequest(
                jql = jqlQuery,
                start = start,
                maxResults = maxResults,
                fields = fields ?: SearchDefaultValues.DEFAULT_FIELDS
            )
            rest.search(searchRequest)
        }
    }

    override suspend fun deleteIssueFromSearchResults(issueId: Long) {
        // Only the database copy is changed; the in-memory paging counts stay as they are.
        db.deleteIssueFromSearchResults(issueId)
    }

    companion object {
        /**
         * Prefix shared by search ids stored in the database.
         */
        private const val SEARCH_UNIQUE_SEARCH_ID = "JIRA_ANDROID_SEARCH.SEARCH."

        /**
         * JQL for the user's issue history, most recently viewed first.
         */
        const val LAST_VIEWED_ISSUES = "issuekey in issueHistory() ORDER BY lastViewed DESC"
        /**
         * The key under which the last-viewed list is read and written in the database.
         */
        const val LAST_VIEWED_ISSUES_SEARCH_ID = SEARCH_UNIQUE_SEARCH_ID + "LAST_VIEWED"

        /**
         * Number of issues asked for on each load-more page.
         */
        const val PAGE_SIZE = 50
    }
}
