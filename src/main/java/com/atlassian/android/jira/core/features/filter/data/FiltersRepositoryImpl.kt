/*
 * Implements the filter repository on top of a REST filter client, a search remote data source, a
 * local issue-search database, a key-value store and authenticated shared preferences. Saved
 * filters go through ExpirableDataSource, which pairs a network call with a key-value cache entry
 * under a ResultSource strategy. Fetching the full list also writes each filter under its own key,
 * so getFilter can read a single filter from cache. Running a filter does several things: it
 * records the filter's last-visited time, which orders the filter list; it notifies the server; it
 * runs one search per JQL query; and it merges the results through a persistence wrapper keyed by
 * a search id built from the filter id. Default filters come from the constructor list and are
 * matched before any storage lookup.
 */
package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.android.common.model.utils.ExpirableList
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.depricated.JiraPersistenceWrapper
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.common.internal.data.remote.depricated.RestClient
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs.Companion.currentSelectedFilterId
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs.Companion.filterLastVisitedTime
import com.atlassian.android.jira.core.common.internal.util.`object`.ModelConversionUtils.dbToIssues
import com.atlassian.android.jira.core.common.internal.util.`object`.ModelConversionUtils.restToDbIssues
import com.atlassian.android.jira.core.common.internal.util.rx.identity
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.filter.data.Filter.Type.*
import com.atlassian.android.jira.core.features.filter.data.local.DbFilter
import com.atlassian.android.jira.core.features.filter.data.local.DbFilters
import com.atlassian.android.jira.core.features.filter.data.remote.RestFilter
import com.atlassian.android.jira.core.features.filter.data.remote.RestFilterClient
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueConversionUtils.restToIssues
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueWithFields
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import com.atlassian.android.jira.core.features.search.data.SearchRemoteDataSource
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.joda.time.DateTime
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Issue fields requested by every search here; queryFilter adds the caller's extra fields to
 * these, and queryFilterWithCount asks for only these.
 */
private val DEFAULT_FIELDS = listOf(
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
 * Asks the search to also return field names and schema, which queryFilter attaches to each issue
 * before it is converted and stored.
 */
private val DEFAULT_EXPAND = listOf(
    RestIssueClient.IssueExpand.NAMES.value,
    RestIssueClient.IssueExpand.SCHEMA.value
)

/**
 * Per-query limit in queryFilter; results of several queries are concatenated, so a filter with
 * three queries can yield up to 450 issues.
 */
private const val PAGE_SIZE = 150

private const val FILTERS_ID_PREFIX = "JIRA_ANDROID_SEARCH.FILTERS."

@Suppress("LongParameterList")
internal class FiltersRepositoryImpl(
    restClient: RestClient,
    private val searchRemoteDataSource: SearchRemoteDataSource,
    private val dbIssueSearchClient: DbIssueSearchClient,
    private val defaultFilters: List<Filter>,
    private val accountId: String?,
    private val ioScheduler: Scheduler,
    private val keyValueDao: KeyValueDao,
    private val authenticatedSharedPrefs: AuthenticatedSharedPrefs,
    private val buildApplicationID: String
) : FiltersRepository {

    private val restFilter: RestFilterClient = restClient.filters

    /**
     * Persistence wrapper that reads and writes filter result lists in the issue search database,
     * keyed by the search id built in queryFilter.
     */
    private val issueWrapper = IssueListWrapper(dbIssueSearchClient)

    /**
     * Shared by every filter cache write; the two durations reach Expiration in milliseconds, 1000
     * for one second and 2,592,000,000 for thirty days.
     */
    private val filterExpiration =
        Expiration(TimeUnit.SECONDS.toMillis(1L), TimeUnit.DAYS.toMillis(30L))

    override fun getDefaultFilters(): List<Filter> = defaultFilters

    /**
     * The preference is read once when this is called and wrapped, so a Single created earlier
     * does not see a later setUsersSelectedFilter.
     */
    override fun getUsersSelectedFilter(): Single<String?> =
        Single.just(authenticatedSharedPrefs.get(currentSelectedFilterId))

    /**
     * A null id is handed to the preference store as is.
     */
    override fun setUsersSelectedFilter(filterId: String?) {
        authenticatedSharedPrefs.put(currentSelectedFilterId, filterId)
    }

    /**
     * Single cache key for the whole saved-filter list; individual filters use filterKey instead.
     */
    private fun filtersKey() = ExpirableKey(
        identifier = "filter_filters_my",
        type = DbFilters::class.java
    )

    /**
     * Loads saved filters from network or cache as source decides, then puts the default filters
     * in front and sorts everything by last-visited time, most recent first. sortedByDescending is
     * stable, so filters with equal timestamps keep the combined order, with defaults first.
     */
    override fun getSavedAndDefaultFilters(source: ResultSource): Observable<List<Filter>> {
        val key: ExpirableKey<DbFilters> = filtersKey()
        // The save step writes every filter under its own key before writing the list key. andThen
        // starts the list write only after the bulk write completes, and both writes use
        // filterExpiration.
        return ExpirableDataSource<List<RestFilter>, DbFilters, List<Filter>>(
            network = restFilter.getMyFilters(includeFavourites = true),
            data = keyValueDao.get(key),
            conversions = ModelConversions(
                networkToModel = { it.toModel(accountId) },
                dataToModel = { it.toModel(accountId) }
            ),
            strategy = resultSourceStrategy(
                resultSource = source,
                save = { networkMyFiltersModel ->
                    // In addition to storing the list of filters, we store each filter
                    // individually to improve lookup performance (see `getFilter`)
                    val dbFiltersModel = networkMyFiltersModel.toDb()
                    val pairs = dbFiltersModel.filters.map { filterKey(it.id) to it }
                    keyValueDao.writeBulk(pairs, filterExpiration)
                        .andThen(keyValueDao.write(key, dbFiltersModel, filterExpiration))
                }
            )
        )
            .getData()
            .map { savedFilters ->
                (defaultFilters + savedFilters).sortedByDescending { authenticatedSharedPrefs.get(filterLastVisitedTime(it.id)) }
            }
    }

    /**
     * Bridges the Rx observable into a Flow. Each emission is sent with blocking back-pressure, an
     * error cancels the flow's scope with that cause, and completion closes the channel. When the
     * collector stops, awaitClose unsubscribes.
     */
    override fun getSavedAndDefaultFiltersFlow(source: ResultSource): Flow<List<Filter>> = callbackFlow {
        // Subscribing on the io scheduler keeps network and cache work off the collector's thread.
        val subscription = getSavedAndDefaultFilters(source)
            .subscribeOn(ioScheduler)
            .subscribe({ trySendBlocking(it) }, { cancel("API Error", it) }, { channel.close() })
        awaitClose { subscription.unsubscribe() }
    }

    /**
     * Default filters are returned at once, whatever source says. The id is first mapped from its
     * application-prefixed form and compared with the constructor defaults. Failing that, it is
     * compared unchanged with DEFAULT_WIDGET_FILTERS.
     */
    override fun getFilter(filterId: String, source: ResultSource): Single<Filter> {
        // Check if the filter is Jira default filter
        val defaultFilter = getDefaultFilters().firstOrNull { it.id == filterIdMapper(filterId) }
            ?: DEFAULT_WIDGET_FILTERS.firstOrNull { it.id == filterId }
        if (defaultFilter != null) return Single.just(defaultFilter)

        // Otherwise retrieve from saved filters
        val key: ExpirableKey<DbFilter> = filterKey(filterId)
        // Both sources go to ExpirableDataSource, whose strategy from source picks which to use. A
        // network result is saved back under the same per-filter key that
        // getSavedAndDefaultFilters fills.
        val filterSource = restFilter.getFilter(filterId)
        val filterFromDb = keyValueDao.get(key)
        return ExpirableDataSource<RestFilter, DbFilter, Filter>(
            network = filterSource,
            data = filterFromDb,
            conversions = ModelConversions(
                networkToModel = { it.toModel(accountId) },
                dataToModel = { it.toModel(accountId) }
            ),
            strategy = resultSourceStrategy(
                resultSource = source,
                save = { keyValueDao.write(key, it.toDb(), filterExpiration) },
            )
        ).singleData
    }

    // Maps an application-prefixed filter id to the id of the default filter of the same type
    private fun filterIdMapper(inputId: String): String {
        // Example: with buildApplicationID "app", the id "app.assigned" looks up type ASSIGNED,
        // and the id of the first default filter of that type is returned. When no default filter
        // matches the looked-up type, the input comes back unchanged.
        val idPrefix = "$buildApplicationID."
        val ids = mapOf(
            "${idPrefix}assigned" to ASSIGNED,
            "${idPrefix}reported" to REPORTED,
            "${idPrefix}viewed" to VIEWED,
            "${idPrefix}all" to ALL,
            "${idPrefix}open" to OPEN,
            "${idPrefix}created_recently" to CREATED_RECENTLY,
            "${idPrefix}resolved_recently" to RESOLVED_RECENTLY,
            "${idPrefix}updated_recently" to UPDATED_RECENTLY,
            "${idPrefix}done" to DONE
        )

        return getDefaultFilters().firstOrNull { filter ->
            filter.type == ids[inputId]
        }?.id ?: inputId
    }

    override fun queryFilter(filter: Filter, source: ResultSource): Observable<List<Issue>> {
        // Delegates with no extra fields, so only DEFAULT_FIELDS are requested and cached issues
        // are not field-trimmed.
        return queryFilter(filter, source, emptyList())
    }

    /**
     * Runs one search per JQL query with maxResults 0, so no issues are requested, and waits for
     * all of them in parallel through Single.zip. Results follow the order of queries, and one
     * failing search fails the whole call. Cancelling the coroutine unsubscribes every search.
     */
    override suspend fun queryFilterWithCount(queries: List<String>): List<RestIssueSearchResult> = suspendCancellableCoroutine { continuation ->
        val fieldsList = DEFAULT_FIELDS.toSet().toList()

        val queryResults = queries.map { jql ->
            searchRemoteDataSource.search(
                jql = jql,
                startAt = 0,
                maxResults = 0,
                validateQuery = false,
                fields = fieldsList,
                expand = DEFAULT_EXPAND
            ).subscribeOn(ioScheduler)
        }

        val subscription = Single.zip(
            queryResults,
        ) { it.map { it as RestIssueSearchResult } }.subscribe(
            { continuation.resume(it) },
            { continuation.resumeWithException(it) }
        )
        continuation.invokeOnCancellation { subscription.unsubscribe() }
    }

    override fun queryFilter(
        filter: Filter,
        source: ResultSource,
        additionalFields: List<String>
    ): Observable<List<Issue>> {
        // Update the last accessed time.
        updateFilterLastAccessedTimestamp(filter)

        // Inform the back-end service that the user is accessing a filter.
        restFilter.saveFilter(filter.id).subscribeWithNoErrorHandling()

        // The set union drops duplicates: asking again for "summary" adds nothing, while a new
        // field such as "labels" is appended after the defaults.
        val fieldsList = (DEFAULT_FIELDS.toSet() + additionalFields).toList()

        // Search id under which this filter's issues are read from and written to the issue search
        // database; the local read and the wrapper's store must use the same value.
        val jqlSearchId = "JIRA_ANDROID_SEARCH.FILTERS.${filter.id}"
        // Cached issues are read on subscription; an empty cached list is filtered out, so the
        // observable completes without emitting instead of showing an empty result.
        val localFiltersSingle = rxSingle { dbIssueSearchClient.getIssuesWithSearchId(jqlSearchId) }
            // Keep only the queried fields when additional fields were requested
            .map { if (additionalFields.isNotEmpty()) filterOnlyQueriedFields(it, fieldsList) else it }
            .toObservable()
            .filter { it.isNotEmpty() }

        // Each JQL query becomes its own search on the io scheduler. Zip waits for all of them and
        // fails if any one fails, and the issues are concatenated in query order.
        val queryResults = filter.queries.map { jql ->
            searchRemoteDataSource.search(
                jql = jql,
                startAt = 0,
                maxResults = PAGE_SIZE,
                validateQuery = false,
                fields = fieldsList,
                expand = DEFAULT_EXPAND
            ).subscribeOn(ioScheduler)
        }
        val remoteFilterSingle = Single.zip(queryResults) {
            // Associate each Issue with the names and schema it should use
            // when reading/saving to the database.
            it.flatMap { searchResult ->
                val issues = (searchResult as RestIssueSearchResult).issues ?: emptyList()
                issues.map { restIssue ->
                    RestIssue.copyWithNameAndSchema(
                        issue = restIssue,
                        names = searchResult.names,
                        schema = searchResult.schema
                    )
                }
            }
        }.toObservable()

        ExpirableDataSource(
            network = remoteFilterSingle.toSingle(),
            data = localFiltersSingle.toSingle().map {
                ExpirableResult(data = dbToIssues(it), timestamp = DateTime.now().millis).asStaleOrFound()
            },
            conversions = ModelConversions(
                networkToModel = { restToIssues(it) },
                dataToModel = { it.data }
            ),
            strategy = resultSourceStrategy(
                resultSource = ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED,
                save = { network ->
                    rxCompletable {
                        dbIssueSearchClient.writeIssueSearch(
                            jqlSearchId, DateTime.now().toString(), restToDbIssues(network, false)
                        )
                    }
                }
            )
        )

        // Return the persistence-wrapped observable
        return issueWrapper.wrap(
            jqlSearchId,
            localFiltersSingle,
            remoteFilterSingle,
            source
        ).map(identity())
    }

    /**
     * Stored as epoch milliseconds under a per-filter preference key. getSavedAndDefaultFilters
     * sorts by this value, so running a filter moves it to the front of the next list load.
     */
    private fun updateFilterLastAccessedTimestamp(filter: Filter) {
        authenticatedSharedPrefs.put(filterLastVisitedTime(filter.id), System.currentTimeMillis())
    }

    /**
     * Keeps each cached issue but drops every stored field whose key is not in fields. Example:
     * with fields summary and status, an issue holding summary, status and labels keeps only
     * summary and status.
     */
    private fun filterOnlyQueriedFields(input: List<DbIssueWithFields>, fields: List<String>) = input.map {
        it.copy(issueFields = it.issueFields.filter { dbField -> dbField.key in fields })
    }

    /**
     * Per-filter cache key. getSavedAndDefaultFilters writes with it and getFilter reads with it,
     * so both depend on this identifier format.
     */
    private fun filterKey(filterId: String): ExpirableKey<DbFilter> = ExpirableKey(
        identifier = "filter_id_$filterId",
        type = DbFilter::class.java
    )

    // Stores filter search results in the issue search database
    private class IssueListWrapper(private val dbClient: DbIssueSearchClient) :
        JiraPersistenceWrapper<String, List<DbIssueWithFields>, List<RestIssue>, ExpirableList<Issue>>() {

        override fun convertRest(input: List<RestIssue>) =
            restToIssues(input)

        override fun convertDisk(input: List<DbIssueWithFields>) =
            dbToIssues(input)

        // Writes under the given search id, stamped with the current time as text. store is not a
        // suspend function, so runBlocking blocks the calling thread until the database write
        // finishes.
        override fun store(searchId: String, input: List<RestIssue>) {
            runBlocking { dbClient.writeIssueSearch(searchId, DateTime.now().toString(), restToDbIssues(input, false)) }
        }
    }
}
