/*
 * Creates a major incident and then fetches the created record by the async task id returned from
 * the create call. If that fetch fails with HTTP 404, meaning creation has not finished yet, it
 * waits 500 ms and tries once more. Any other failure, or a second failure, reaches the caller.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.features.issue.common.field.incidents.data.FormInputTransformation
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.FormInput
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import com.atlassian.android.jira.core.incidents.domain.Incident
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException

private const val INCIDENT_NOT_CREATED_YET_ERROR_CODE = 404

private const val RETRY_DELAY_MS = 500L

open class CreateMajorIncidentUseCase(
    private val incidentsRepository: IncidentsRepository,
    private val formInputTransformation: FormInputTransformation,
    @Scheduler(type = Scheduler.Type.Default) private val defaultDispatcher: CoroutineDispatcher
) {

    open suspend fun createMajorIncident(
        projectId: String,
        issueId: String,
        formInput: FormInput
    ): Incident = withContext(defaultDispatcher) {
        // All the steps run on the injected default dispatcher.
        val incidentCreateParams = formInputTransformation.toRequest(formInput, issueId)
        val incident = incidentsRepository.createIncident(projectId, incidentCreateParams)
        try {
            // The create call answers with a task id, not the finished incident, so a second call
            // is needed to get the Incident.
            incidentsRepository.getCreatedIncident(projectId, incident.createIncidentAsyncTaskId)
        } catch (e: HttpException) {
            if (e.code() == INCIDENT_NOT_CREATED_YET_ERROR_CODE) {
                // Only a single retry: if the repeated call throws, including another 404, the
                // exception propagates.
                delay(RETRY_DELAY_MS)
                incidentsRepository.getCreatedIncident(projectId, incident.createIncidentAsyncTaskId)
            } else {
                throw e
            }
        }
    }

}
