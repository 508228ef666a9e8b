/*
 * Fetches a project's service-desk permissions from the incidents repository, running the call on
 * the IO scheduler and delivering the result on the main scheduler.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.rx.Single
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import com.atlassian.android.jira.core.incidents.domain.JsdProjectPermissions
import rx.Scheduler
import rx.Single

open class GetJsdPermissionsUseCase(
    private val incidentsRepository: IncidentsRepository,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) {
    /**
     * The project id is passed straight to the repository.
     */
    open fun getJsdPermissions(projectId: String): Single<JsdProjectPermissions> = Single { incidentsRepository.getPermissions(projectId) }
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
}
