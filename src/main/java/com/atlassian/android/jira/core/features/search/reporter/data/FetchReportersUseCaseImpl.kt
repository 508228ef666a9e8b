/*
 * Runs the reporter search by passing the query straight to the injected repository and returning
 * its Single unchanged, with no filtering or mapping.
 */
package com.atlassian.android.jira.core.features.search.reporter.data

import com.atlassian.android.jira.core.features.search.data.SearchReporter
import javax.inject.Inject
import rx.Single

internal class FetchReportersUseCaseImpl @Inject constructor(
    private val reportersRepository: ReportersRepository
) : FetchReportersUseCase {

    override fun execute(query: String): Single<List<SearchReporter>> {
        return reportersRepository.searchAllUsers(query)
    }
}
