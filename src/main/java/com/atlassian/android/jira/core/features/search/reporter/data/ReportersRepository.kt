package com.atlassian.android.jira.core.features.search.reporter.data

import com.atlassian.android.jira.core.features.search.data.SearchReporter
import rx.Single

/**
 * The main API for retrieving reporters. Other components of the application
 * use this to retrieve the required information. The repository manages
 * potential sources of data, abstracting it from its clients.
 */
interface ReportersRepository {

    /**
     * Searches users matching a query text
     *
     * @param query: Search parameter.
     * @return A Single containing a List of SearchReporters.
     */
    fun searchAllUsers(query: String): Single<List<SearchReporter>>
}
