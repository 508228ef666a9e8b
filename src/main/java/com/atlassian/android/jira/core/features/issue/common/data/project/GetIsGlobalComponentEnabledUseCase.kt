/*
 * Asks the project repository whether global components are enabled for a project and reduces the
 * answer to a plain Boolean.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

class GetIsGlobalComponentEnabledUseCase @Inject constructor(private val projectRepository: ProjectIssueRepository) {

    // Any non-fatal failure is treated as "not enabled"; fatal ones are rethrown.
    suspend fun execute(projectIdOrKey: IdOrKey.ProjectIdOrKey): Boolean =
        try {
            // Wrapping the value in Result lets one getOrElse supply false for the caught
            // non-fatal path.
            Result.success(projectRepository.isGlobalComponentEnabled(projectIdOrKey))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }.getOrElse { false }
}
