package com.atlassian.android.jira.core.features.search.reporter.data

import com.atlassian.android.jira.core.features.search.data.SearchReporter
import rx.Single

/**
 * FetchReportersUseCaseImpl forwards the query unchanged to ReportersRepository.
 */
internal interface FetchReportersUseCase {

    /**
     * Interactor to search reporters by a query text.
     *
     * @return A Single containing a List of fetched Reporters.
     */

    fun execute(query: String): Single<List<SearchReporter>>
}
