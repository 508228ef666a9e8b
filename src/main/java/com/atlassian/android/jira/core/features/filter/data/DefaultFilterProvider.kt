/*
 * Supplies issue filters and their search results. It merges built-in default filters, the user's
 * saved filters from the REST filter client, and cached copies held in a key-value store and an
 * issue search database. Filter lists and single filters go through ExpirableDataSource, which
 * combines a network call, a cached read and a write-back according to the requested ResultSource.
 * Running a filter records its last-visited time in authenticated shared preferences, and
 * getFilters later sorts by that time. It then searches every query of the filter in parallel and
 * hands the merged issues to IssueListWrapper, which stores them under a per-filter search id.
 */
package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.android.common.model.utils.ExpirableList
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.depricated.JiraPersistenceWrapper
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.common.internal.data.remote.depricated.RestClient
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.android.jira.core.common.internal.util.`object`.ModelConversionUtils
import com.atlassian.android.jira.core.common.internal.util.rx.identity
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.filter.data.local.DbFilter
import com.atlassian.android.jira.core.features.filter.data.local.DbFilters
import com.atlassian.android.jira.core.features.filter.data.remote.RestFilter
import com.atlassian.android.jira.core.features.filter.data.remote.RestFilterClient
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueConversionUtils
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import com.atlassian.android.jira.core.features.search.data.SearchRemoteDataSource
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.joda.time.DateTime
import rx.Observable
import rx.Scheduler
import rx.Single
import java.util.concurrent.TimeUnit

/**
 * Maximum number of issues requested for each query of a filter in queryFilter.
 */
private const val PAGE_SIZE: Int = 150
private const val FILTERS_ID_PREFIX = "JIRA_ANDROID_SEARCH.FILTERS."

/**
 * Issue fields requested for every filter search. queryFilter adds caller-supplied fields to these
 * and removes duplicates through a set.
 */
internal val DEFAULT_FIELDS: List<String> = listOf(
    "summary",
    "issuetype",
    "status",
    "resolutiondate",
    "duedate",
    "updated",
    "created",
    "lastViewed",
    "parent"
)

/**
 * Search expansions asking the server to return field names and schema. queryFilter copies both
 * into each returned issue.
 */
internal val DEFAULT_EXPAND: List<String> = listOf(
    RestIssueClient.IssueExpand.NAMES.value,
    RestIssueClient.IssueExpand.SCHEMA.value
)

class DefaultFilterProvider(
    restClient: RestClient,
    private val searchRemoteDataSource: SearchRemoteDataSource,
    private val dbIssueSearchClient: DbIssueSearchClient,
    private val defaultFilters: List<Filter>,
    private val accountId: String?,
    private val ioScheduler: Scheduler,
    private val keyValueDao: KeyValueDao,
    private val authenticatedSharedPrefs: AuthenticatedSharedPrefs,
    private val buildApplicationID: String
) : FilterProvider {
    // Cache key for one filter. getFilters writes each fetched filter under this key, so getFilter
    // can read a single cached filter without loading the whole list.
    private fun filterKey(filterId: String) =
        ExpirableKey("filter_id_$filterId", DbFilter::class.java)

    // Cache key for the whole list of the user's filters.
    private fun filtersKey() = ExpirableKey("filter_filters_my", DbFilters::class.java)

    private val restFilter: RestFilterClient = restClient.filters

    private val issueWrapper = IssueListWrapper(dbIssueSearchClient)

    // Expiration applied to every filter write. It is built from one second and thirty days,
    // converted to milliseconds (1,000 and 2,592,000,000).
    private val filterExpiration: Expiration = Expiration(TimeUnit.SECONDS.toMillis(1), TimeUnit.DAYS.toMillis(30))

    // Single.just reads the preference when this method is called, not when the Single is
    // subscribed. A later change is therefore not seen by an existing Single.
    override fun getUsersSelectedFilter() =
        Single.just(authenticatedSharedPrefs.get(AuthenticatedSharedPrefs.currentSelectedFilterId))

    override fun setUsersSelectedFilter(filterId: String?) {
        authenticatedSharedPrefs.put(AuthenticatedSharedPrefs.currentSelectedFilterId, filterId)
    }

    // Emits the default filters followed by the user's filters, reordered by last-visited time.
    // Each emission comes from the network or the cache, depending on source.
    override fun getFilters(source: ResultSource): Observable<List<Filter>> {
        val key = filtersKey()

        // On a network result, every filter is written under its own key, and only after that bulk
        // write completes is the whole list written under the list key. Both network and cached
        // data are converted to models with the current account id.
        return ExpirableDataSource(
            restFilter.getMyFilters(true),
            keyValueDao.get(key),
            resultSourceStrategy<List<RestFilter>, DbFilters>(source) { network ->
                // Besides the list, each filter is stored on its own key for faster single-filter lookups
                val filters = network.toDb()
                val individualFiltersKeyValues = filters.filters.map { filterKey(it.id) to it }
                keyValueDao.writeBulk(individualFiltersKeyValues, filterExpiration)
                    .andThen(keyValueDao.write(key, filters, filterExpiration))
            },
            ModelConversions({ network ->
                network.toModel(accountId)
            }, { data ->
                data.toModel(accountId)
            })
        ).getData().map { (defaultFilters + it).sortedByDescending { f -> authenticatedSharedPrefs.get(AuthenticatedSharedPrefs.filterLastVisitedTime(f.id)) } }
    }

    // Default and widget filters resolve immediately without touching network or cache. Any other
    // id goes through ExpirableDataSource and is cached under its own key with filterExpiration.
    override fun getFilter(filterId: String, source: ResultSource): Single<Filter> {
        // filterIdMapper maps name-based default filter ids to the ids of the current default filters
        val defaultFilter = defaultFilters.firstOrNull { it.id == filterIdMapper(filterId) }
            ?: DEFAULT_WIDGET_FILTERS.firstOrNull { it.id == filterId }

        // The default list is checked with the mapped id. The widget list is checked with the raw
        // id as given.
        return if (defaultFilter != null) {
            Single.just(defaultFilter)
        } else {
            val key = filterKey(filterId)

            return ExpirableDataSource(
                restFilter.getFilter(filterId),
                keyValueDao.get(key),
                resultSourceStrategy<RestFilter, DbFilter>(source) { keyValueDao.write(key, it.toDb(), filterExpiration) },
                ModelConversions({ network -> network.toModel(accountId) }, { data ->
                    data.toModel(accountId)
                })
            ).singleData
        }
    }

    // Maps an id of the form "<buildApplicationID>.<name>" to the id of the default filter with
    // the matching type. For example, with an application id "app", "app.assigned" resolves to the
    // id of the ASSIGNED entry in defaultFilters. An id outside the ten listed names yields no
    // type, and when no default filter matches, the input id is returned unchanged.
    private fun filterIdMapper(inputId: String): String {
        val buildType = buildApplicationID + "."

        val mappedType = mapOf(
            buildType + "assigned" to Filter.Type.ASSIGNED,
            buildType + "reported" to Filter.Type.REPORTED,
            buildType + "viewed" to Filter.Type.VIEWED,
            buildType + "all" to Filter.Type.ALL,
            buildType + "open" to Filter.Type.OPEN,
            buildType + "created_recently" to Filter.Type.CREATED_RECENTLY,
            buildType + "resolved_recently" to Filter.Type.RESOLVED_RECENTLY,
            buildType + "updated_recently" to Filter.Type.UPDATED_RECENTLY,
            buildType + "done" to Filter.Type.DONE,
            buildType + "watching" to Filter.Type.WATCHING
        ).get(inputId)

        return defaultFilters.firstOrNull { it.type == mappedType }?.id ?: inputId
    }

    override fun queryFilter(filter: Filter, source: ResultSource): Observable<List<Issue>> =
        queryFilter(filter, source, emptyList())

    // Runs every query with a page size of zero, so no issues are fetched, and suspends until all
    // searches finish. Results keep the order of queries. The first failure resumes the coroutine
    // with that exception.
    override suspend fun queryFilterWithCount(queries: List<String>) = suspendCancellableCoroutine<List<RestIssueSearchResult>> { continuation ->
        val fields = DEFAULT_FIELDS.toSet().toList()
        // Each search is subscribed on ioScheduler, so Single.zip runs them concurrently and
        // combines them only when all have succeeded.
        Single.zip(queries.map { searchRemoteDataSource.search(it, 0, 0, expand = DEFAULT_EXPAND, fields = fields, returnTotalCount = false).subscribeOn(ioScheduler) }) { it.map { it as RestIssueSearchResult } }
            .subscribe({
                continuation.resume(it)
            }, {
                continuation.resumeWithException(it)
            })
    }

    // Returns cached issues for the filter, if any, and fresh search results, merged by
    // IssueListWrapper according to source.
    override fun queryFilter(
        filter: Filter,
        source: ResultSource,
        additionalFields: List<String>
    ): Observable<List<Issue>> {
        // Runs on every call, before any subscription, so merely building the Observable moves
        // this filter up in getFilters ordering.
        updateFilterLastAccessedTimestamp(filter)

        // Fire-and-forget call to the filter client; its result does not affect the returned
        // Observable.
        restFilter.saveFilter(filter.id).subscribeWithNoErrorHandling()

        // Set union removes duplicates. For example, additionalFields ["status", "labels"] adds
        // only "labels" to DEFAULT_FIELDS.
        val fields = (DEFAULT_FIELDS.toSet() + additionalFields).toList()

        // Search id under which results for this filter are read from and written to the issue
        // search database.
        val searchId = "JIRA_ANDROID_SEARCH.FILTERS.${filter.id}"
        // When extra fields are requested, cached issues are trimmed to the requested field keys,
        // so disk results carry the same field set as the network query.
        val disk = dbIssueSearchClient.getIssuesWithSearchId(searchId, null)
            .map { dbIssues ->
                if (additionalFields.isNotEmpty()) {
                    dbIssues.filterOnlyQueriedFields(fields)
                } else {
                    dbIssues
                }
            }
            .toObservable()
            .filter(List<DbIssue>::isNotEmpty)
        // Empty cached results are dropped, so an empty cache emits nothing rather than an empty
        // list.
        val network = Single.zip(filter.queries.map {
            searchRemoteDataSource.search(it, 0, PAGE_SIZE, expand = DEFAULT_EXPAND, fields = fields, returnTotalCount = false).subscribeOn(ioScheduler)
        }) {
            // Copy each search result's field names and schema into its issues
            it.flatMap { searchResult ->
                val issuesRest = searchResult as RestIssueSearchResult
                (issuesRest.issues ?: emptyList()).map { restIssue -> RestIssue.copyWithNameAndSchema(restIssue, issuesRest.names, issuesRest.schema) }
            }
        }.toObservable()

        // All queries run in parallel. Their issues are concatenated in query order, so for a
        // two-query filter, issues from the first query come before those of the second.
        return issueWrapper.wrap(searchId, disk, network, source).map(identity<List<Issue>>())
    }

    // Stores the current wall-clock time in milliseconds under a per-filter preference key;
    // getFilters reads it as the sort key.
    private fun updateFilterLastAccessedTimestamp(filter: Filter) {
        authenticatedSharedPrefs.put(
            AuthenticatedSharedPrefs.filterLastVisitedTime(filter.id),
            System.currentTimeMillis()
        )
    }

    // Rebuilds each DbIssue with the same identity, dates, parent, attachments, transitions and
    // details flag, keeping only issue fields whose key is in fields.
    private fun List<DbIssue>.filterOnlyQueriedFields(fields: List<String>) = map {
        DbIssue(it.id, it.key, it.receivedDate, it.parentIssueId, it.attachments, it.transitions, it.issueFields.filter { field -> fields.contains(field.key) }, it.hasFullDetails())
    }

    // Links the generic persistence wrapper to issue lists: REST results and stored rows are each
    // converted to expirable issue lists, and REST results are written to the search database.
    private class IssueListWrapper(private val dbClient: DbIssueSearchClient) : JiraPersistenceWrapper<List<Issue>, List<DbIssue>, List<RestIssue>>() {

        override fun convertRest(input: List<RestIssue>): ExpirableList<Issue> =
            IssueConversionUtils.restToIssues(input)

        override fun convertDisk(input: List<DbIssue>): ExpirableList<Issue> =
            ModelConversionUtils.dbToIssues(input)

        /**
         * Each store records the current time as the search date together with all converted
         * issues under the given search id.
         */
        override fun store(searchId: String, input: List<RestIssue>) {
            val date = DateTime.now().toString()

            val dbIssues = ModelConversionUtils.restToDbIssues(input, false)
            dbClient.writeIssueSearch(searchId, date, *dbIssues)
        }
    }
}
