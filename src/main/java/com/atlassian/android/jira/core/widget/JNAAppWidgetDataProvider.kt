/*
 * Builds the widget's list of filters, each paired with its issue count. Filter ids are read from
 * preferences keyed by widget id and account. On first use, four default filters are chosen and
 * stored instead. Stored ids are matched against network-loaded saved filters plus the defaults.
 * Each filter's first query is then counted in one blocking repository call.
 */
package com.atlassian.android.jira.core.widget

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent
import com.atlassian.android.jira.core.features.filter.data.DEFAULT_WIDGET_FILTERS
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import com.atlassian.android.jira.core.widget.common.getSavedFiltersIdsFromPref
import com.atlassian.android.jira.core.widget.common.saveFilterIdsToPref
import com.atlassian.jira.feature.widget.issue.counter.widget.data.JnaAppWidgetDataProvider
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class JNAAppWidgetDataProvider @Inject constructor(private val acc: Account, private val applicationContext: Context) : AccountEntryPoint, JnaAppWidgetDataProvider {

    /**
     * Assigned by the injection in init, so it is ready once construction finishes.
     */
    @Inject
    lateinit var filtersRepository: FiltersRepository

    val authenticatedComponent: AuthenticatedComponent by lazy {
        JiraApp.from(applicationContext).authenticatedComponentFor(account)
    }

    /**
     * Exposes the constructor account through AccountEntryPoint; authenticatedComponent reads it
     * to pick the component.
     */
    override val account: Account by lazy { acc }

    /**
     * Reading authenticatedComponent here forces its lazy lookup for this account, so injection
     * happens during construction.
     */
    init {
        authenticatedComponent.inject(this@JNAAppWidgetDataProvider)
    }

    fun loadList(widgetId: Int): List<WidgetItem> = loadFilters(widgetId)

    private fun loadFilters(widgetId: Int): List<WidgetItem> {
        // Extract stored filter from shared pref
        val filterAsString: String? = getSavedFiltersIdsFromPref(applicationContext, widgetId, acc.uniqueId)
        // Retrieve filters
        val filters = if (filterAsString.isNullOrEmpty()) {
            // The four ids are stored as one comma-joined string, e.g. "1,2,3,4", which later
            // loads split back apart.
            DEFAULT_WIDGET_FILTERS.take(4).apply {
                val filtersIds = this.map { it.id }.joinToString(separator = ",")
                saveFilterIdsToPref(applicationContext, widgetId, filtersIds, acc.uniqueId)
            }
        } else {
            val storedFiltersIds = filterAsString.split(",")
            // Blocks the calling thread; a failed fetch is rethrown here and propagates out of
            // loadList.
            val allFilters = runBlocking { getAllFilters() }
            // Keeps the stored order and drops ids with no match. If an id occurs twice in
            // allFilters, the saved filter wins because saved filters come before the defaults.
            val savedFilters = storedFiltersIds.mapNotNull { storedFilterId ->
                allFilters.firstOrNull { it.id == storedFilterId }
            }
            savedFilters
        }
        // Retrieve each filter's count
        return getIssuesWithCount(filters)
    }

    private fun getIssuesWithCount(filters: List<Filter>?): List<WidgetItem> {
        if (filters == null) {
            return emptyList()
        }

        val queries = filters.map { it.queries[0] }
        // Blocks until every query has a result; results are read back in the same order as the
        // queries.
        val queriesWithCount = runBlocking { filtersRepository.queryFilterWithCount(queries) }
        return parseAndSendIssueCount(queriesWithCount, filters)
    }

    private fun parseAndSendIssueCount(list: List<RestIssueSearchResult>, filters: List<Filter>): List<WidgetItem> {
        // Pairs by position: result 0 gets filters[0], and its total becomes that widget item's
        // count.
        return list.mapIndexed { index, restIssueSearchResult -> WidgetItem(filters[index], restIssueSearchResult.total) }
    }

    /**
     * Turns the subscription callbacks into a suspend call that resumes once, with either the
     * combined list or the error.
     */
    private suspend fun getAllFilters(): List<Filter> = suspendCancellableCoroutine { cont ->
        filtersRepository.getSavedAndDefaultFilters(ResultSource.NETWORK_ONLY)
            .subscribe({
                cont.resume(it + DEFAULT_WIDGET_FILTERS)
            }, {
                cont.resumeWithException(it)
            })
    }
}
