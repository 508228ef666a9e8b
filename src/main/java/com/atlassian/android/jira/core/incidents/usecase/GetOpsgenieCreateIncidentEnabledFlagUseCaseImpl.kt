/*
 * Emits the isOpsgenieIncidentEnabled value from each incidents configuration that the
 * repository's flow yields for the given project, and falls back to false if that flow fails.
 */
package com.atlassian.android.jira.core.incidents.usecase

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl @Inject constructor(
    private val incidentsRepository: IncidentsRepository,
) : GetOpsgenieCreateIncidentEnabledFlagUseCase {

    override fun execute(projectId: String): Flow<Boolean> =
        incidentsRepository.getConfigurationThenFetchIfExpired(projectId).transformLatest {
            emitAll(flowOf(it.isOpsgenieIncidentEnabled))
        }.catch {
            emit(DEFAULT_CREATE_INCIDENT_ENABLED_FLAG)
        }

    companion object {
        private const val DEFAULT_CREATE_INCIDENT_ENABLED_FLAG = false
    }
}
