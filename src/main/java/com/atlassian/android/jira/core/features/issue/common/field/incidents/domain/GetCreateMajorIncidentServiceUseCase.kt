/*
 * Fetches incident services from the repository on the IO scheduler and delivers them on the main
 * scheduler, while tracking a paging offset and a flag that says whether another page may be
 * requested. searchServices with an empty query resets paging through loadInitialServices, and a
 * non-empty query turns paging off. Callers should check canPaginate before calling
 * loadMoreServices, since every request clears the flag until it succeeds.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.rx.Single
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import com.atlassian.android.jira.core.incidents.domain.Service
import rx.Scheduler
import rx.Single

open class GetCreateMajorIncidentServiceUseCase(
    private val incidentsRepository: IncidentsRepository,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) {

    /**
     * Offset for the next loadMoreServices call; an initial load resets it to 10, so successive
     * page loads request start 10, then 20, and so on.
     */
    private var paginationStart = 10
    private var canPaginate = true

    private fun loadInitialServices(): Single<List<Service>> {
        paginationStart = 10
        // Cleared while the request is in flight, and set again only when the result is non-empty,
        // so an empty page ends paging.
        canPaginate = false
        return Single { incidentsRepository.getServices() }
            .subscribeOn(ioScheduler)
            .doOnSuccess { canPaginate = it.isNotEmpty() }
            .observeOn(mainScheduler)
    }

    open fun loadMoreServices(): Single<List<Service>> {
        canPaginate = false
        return Single { incidentsRepository.getServices(start = paginationStart) }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                // Advanced only on success, so after a failure the next call retries the same
                // offset.
                paginationStart += 10
                canPaginate = it.isNotEmpty()
            }
            .doOnError { canPaginate = true }
            .observeOn(mainScheduler)
    }

    open fun searchServices(query: String): Single<List<Service>> {
        return when {
            query.isEmpty() -> loadInitialServices()
            else -> {
                // Search results are a single response with no further pages.
                canPaginate = false
                Single { incidentsRepository.getServices(query) }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
            }
        }
    }

    open fun canPaginate(): Boolean = canPaginate
}
