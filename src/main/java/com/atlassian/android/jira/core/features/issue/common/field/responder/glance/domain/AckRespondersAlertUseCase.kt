/*
 * Acknowledges an alert by its id through the incidents repository and returns the repository's
 * response. The call runs on the injected IO dispatcher, so it can be made from a main-thread
 * coroutine.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertResponse
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AckRespondersAlertUseCase @Inject constructor(
    private val incidentsRepository: IncidentsRepository,
    @Scheduler(type = Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Nothing is caught here, so any exception from the repository reaches the caller.
     */
    suspend fun execute(params: AckRespondersAlertUseCaseParams): AckAlertResponse =
        withContext(ioDispatcher) { incidentsRepository.acknowledgeAlert(params.alertId) }

    data class AckRespondersAlertUseCaseParams(
        val alertId: String
    )
}
