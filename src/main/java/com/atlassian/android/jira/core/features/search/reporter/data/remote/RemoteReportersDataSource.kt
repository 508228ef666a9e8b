package com.atlassian.android.jira.core.features.search.reporter.data.remote

import com.atlassian.android.jira.core.features.search.data.SearchReporter
import rx.Single

/**
 * Remote side of ReportersRepository; results come from the user-picker API as SearchReporter
 * values.
 */
internal interface RemoteReportersDataSource {
    /**
     * Searches users matching a query text
     *
     * @param query: Search parameter.
     * @return A Single containing a List of SearchReporters.
     */
    fun searchAllUsers(query: String): Single<List<SearchReporter>>
}
