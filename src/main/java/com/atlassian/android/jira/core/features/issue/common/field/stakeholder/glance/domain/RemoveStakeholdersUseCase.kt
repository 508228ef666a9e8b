/*
 * Removes stakeholders from an issue through the stakeholder repository on the injected IO
 * dispatcher. Unlike adding, it passes the full Stakeholder objects rather than their ari values.
 * Failures reach the caller as RemoveStakeholdersNetworkException, with the original as cause.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain

import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.data.RemoveStakeholdersNetworkException
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoveStakeholdersUseCase @Inject constructor(
    private val stakeholderRepository: StakeholderRepository,
    @Scheduler(Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher,
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun removeStakeholders(issueId: Long, removedStakeholders: List<Stakeholder>) {
        withContext(ioDispatcher) {
            try {
                // An empty list skips the repository call, so removing nothing succeeds silently.
                if (removedStakeholders.isNotEmpty()) {
                    stakeholderRepository.removeStakeholders(issueId, removedStakeholders)
                }
            } catch (e: Exception) {
                // Any Exception from the repository is wrapped, so callers catch one type for
                // every removal failure.
                throw RemoveStakeholdersNetworkException(e)
            }
        }
    }
}
