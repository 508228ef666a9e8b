package com.atlassian.android.jira.core.incidents.usecase

import com.atlassian.jira.infrastructure.coroutine.Scheduler
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.IncidentProvisionSettings
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.IncidentsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetIncidentProvisionUseCase(
    private val incidentsRepository: IncidentsRepository,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Only the issue id is passed on to the repository.
     */
    data class GetIncidentProvisionUseCaseParams(val issueId: Long)

    /**
     * Switches to the IO dispatcher so a caller on the main thread can await the repository
     * without blocking it; the result is returned unchanged.
     */
    suspend fun execute(params: GetIncidentProvisionUseCaseParams): IncidentProvisionSettings = withContext(ioDispatcher) {
        incidentsRepository.getIncidentProvision(params.issueId)
    }
}
