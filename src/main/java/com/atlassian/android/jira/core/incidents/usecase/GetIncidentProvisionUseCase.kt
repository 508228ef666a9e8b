/*
 * Loads the incident provision settings for one issue from the incidents repository, running the
 * call on the injected IO dispatcher instead of the caller's context.
 */
package com.atlassian.android.jira.core.incidents.usecase

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetIncidentProvisionUseCase @Inject constructor(
    private val incidentsRepository: IncidentsRepository,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) {

    data class GetIncidentProvisionUseCaseParams(val issueId: Long)

    /**
     * withContext switches to the IO dispatcher for the repository call and suspends the caller
     * until it returns; any exception the repository throws reaches the caller unchanged.
     */
    suspend fun execute(params: GetIncidentProvisionUseCaseParams): IncidentProvisionSettings = withContext(ioDispatcher) {
        incidentsRepository.getIncidentProvision(params.issueId)
    }
}
