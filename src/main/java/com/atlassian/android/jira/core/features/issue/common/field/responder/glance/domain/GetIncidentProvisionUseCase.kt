/*
 * Fetches the incident provision settings for one issue from the incidents repository, switching
 * to the injected IO dispatcher for the call and suspending the caller until it returns.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetIncidentProvisionUseCase @Inject constructor(
    private val incidentsRepository: IncidentsRepository,
    @Scheduler(type = Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun execute(params: GetIncidentProvisionUseCaseParams): IncidentProvisionSettings {
        // Runs the repository call on the IO dispatcher so callers may invoke this from the main
        // thread.
        return withContext(ioDispatcher) {
            // Any exception thrown by the repository propagates through withContext to the caller
            // of execute.
            incidentsRepository.getIncidentProvision(params.issueId)
        }
    }

    /**
     * Carries the issue id, which is passed unchanged to the repository.
     */
    data class GetIncidentProvisionUseCaseParams(
        val issueId: Long
    )
}
