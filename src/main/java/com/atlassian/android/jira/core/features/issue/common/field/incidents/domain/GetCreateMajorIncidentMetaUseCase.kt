package com.atlassian.android.jira.core.features.issue.common.field.incidents.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.rx.Single
import com.atlassian.android.jira.core.incidents.data.IncidentCreateMeta
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import rx.Scheduler
import rx.Single as RxSingle

/**
 * Loads the incident creation metadata for a project as an rx Single.
 */
open class GetCreateMajorIncidentMetaUseCase(
    private val incidentsRepository: IncidentsRepository,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) {

    open fun getCreateMeta(projectId: String): RxSingle<IncidentCreateMeta> = Single { incidentsRepository.getCreateMeta(projectId) }
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)


}
