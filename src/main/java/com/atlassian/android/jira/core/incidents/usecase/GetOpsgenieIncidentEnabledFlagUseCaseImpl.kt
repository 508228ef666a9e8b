/*
 * Combines each incidents configuration from the repository's flow with the MobileFeatures
 * setting, emitting true only when both allow Opsgenie incidents, and false if the upstream flow
 * fails.
 */
package com.atlassian.android.jira.core.incidents.usecase

import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class GetOpsgenieIncidentEnabledFlagUseCaseImpl @Inject constructor(
    private val incidentsRepository: IncidentsRepository,
    private val mobileFeatures: MobileFeatures,
) : GetOpsgenieIncidentEnabledFlagUseCase {

    override fun execute(projectId: String): Flow<Boolean> =
        incidentsRepository.getConfigurationThenFetchIfExpired(projectId).transformLatest {
            // MobileFeatures is read again for every configuration emitted, so a changed setting
            // shows up only with the next configuration, not on its own.
            emitAll(flowOf(it.isOpsgenieIncidentEnabled && mobileFeatures.isOpsgenieIncidentsEnabled))
        }.catch {
            emit(DEFAULT_INCIDENT_ENABLED_FLAG)
        }

    companion object {
        private const val DEFAULT_INCIDENT_ENABLED_FLAG = false
    }
}
