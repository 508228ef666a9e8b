/*
 * Reads the subject of an issue's latest inform request by calling the API on the IO dispatcher.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.GetLatestInformStakeholderSubjectUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetLatestInformStakeholderSubjectUseCaseImpl @Inject constructor(
    private val api: StakeholderApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : GetLatestInformStakeholderSubjectUseCase {

    /**
     * Suspends the caller while the request runs on the IO dispatcher. A null subject is passed
     * through, and a failed request propagates to the caller.
     */
    override suspend fun execute(issueId: Long): String? =
        withContext(ioDispatcher) { api.getLatestInform(issueId).subject }
}
