/*
 * Adds stakeholders to an issue through the stakeholder repository, running the call on the
 * injected IO dispatcher. Only each stakeholder's ari is sent, packed into
 * UpdateStakeholderParams. Callers see any failure as AddStakeholdersNetworkException, so they
 * need to catch only that one type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain

import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.data.AddStakeholdersNetworkException
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.UpdateStakeholderParams

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddStakeholdersUseCase @Inject constructor(
    private val stakeholderRepository: StakeholderRepository,
    @Scheduler(Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher,
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun addStakeholders(issueId: Long, newStakeholders: List<Stakeholder>) {
        withContext(ioDispatcher) {
            try {
                // An empty list returns at once without calling the repository, so nothing is sent
                // and nothing is thrown.
                if (newStakeholders.isNotEmpty()) {
                    val ariList = newStakeholders.map { it.ari }
                    stakeholderRepository.addStakeholders(issueId, UpdateStakeholderParams(ariList))
                }
            } catch (e: Exception) {
                throw AddStakeholdersNetworkException(e)
            }
        }
    }
}
