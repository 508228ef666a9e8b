/*
 * Informs an issue's stakeholders by packing the subject and message into one request body and
 * posting it on the IO dispatcher.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.InformStakeholderRequest
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InformStakeholderUseCaseImpl @Inject constructor(
    private val api: StakeholderApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : InformStakeholderUseCase {

    override suspend fun execute(issueId: Long, emailSubject: String, emailMessage: String) {
        // Subject and message are passed by position, so reordering the request's constructor
        // parameters would swap them in the body without a compile error. Failures propagate to
        // the caller.
        withContext(ioDispatcher) { api.informStakeholders(issueId, InformStakeholderRequest(emailSubject, emailMessage)) }
    }
}
