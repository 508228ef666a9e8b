/*
 * Loads an issue's stakeholders on the IO dispatcher, asking the repository for network-only
 * results and taking the single emitted list.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.withContext

class GetStakeholdersUseCase @Inject constructor(
    private val stakeholderRepository: StakeholderRepository,
    @Scheduler(Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getStakeholders(issueId: Long): List<Stakeholder> =
        withContext(ioDispatcher) {
            // single() waits for the flow to finish and throws if it emits no value or more than
            // one, so the repository must emit exactly one list here.
            stakeholderRepository.getStakeholders(issueId, ResultSource.NETWORK_ONLY).single()
        }
}
