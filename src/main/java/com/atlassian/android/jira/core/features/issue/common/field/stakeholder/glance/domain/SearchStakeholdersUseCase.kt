/*
 * Searches the stakeholders of one issue by a text query. The repository call runs on the injected
 * IO dispatcher, so a caller on the main thread is not blocked.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchStakeholdersUseCase @Inject constructor(
    private val repository: StakeholderRepository,
    @Scheduler(type = Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Suspends until the repository returns, then resumes on the caller's dispatcher. Any
     * exception from the repository is rethrown to the caller by withContext.
     */
    suspend fun execute(
        issueId: Long,
        query: String
    ): List<Stakeholder> = withContext(ioDispatcher) {
        repository.searchStakeholders(issueId = issueId, query = query)
    }
}
