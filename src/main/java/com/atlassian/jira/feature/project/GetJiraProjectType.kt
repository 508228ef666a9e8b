package com.atlassian.jira.feature.project

import com.atlassian.android.jira.core.features.project.domain.GetProject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether the project with this key is team-managed or company-managed.
 */
interface GetJiraProjectType {
    suspend fun execute(projectKey: String): JiraProjectType
}

/**
 * Reads the project (cached when it is) and tells its type from whether it is simplified.
 */
class DefaultGetJiraProjectType @Inject constructor(
    private val getProject: GetProject
) : GetJiraProjectType {
    override suspend fun execute(projectKey: String): JiraProjectType = withContext(Dispatchers.IO) {
        val project = getProject.execute(projectKey).toBlocking().first()
        if (project.simplified) JiraProjectType.TEAM_MANAGED else JiraProjectType.COMPANY_MANAGED
    }
}
