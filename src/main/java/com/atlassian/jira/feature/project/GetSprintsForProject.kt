package com.atlassian.jira.feature.project

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.AllSprintSuggestions
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SearchSprints
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The active and future sprints whose names match the query, of every project or, given a project
 * key, of that project.
 */
interface GetSprintsForProject {
    suspend fun execute(query: String, projectKey: String? = null): AllSprintSuggestions
}

class DefaultGetSprintsForProject @Inject constructor(
    private val searchSprints: SearchSprints
) : GetSprintsForProject {
    override suspend fun execute(query: String, projectKey: String?): AllSprintSuggestions = withContext(Dispatchers.IO) {
        searchSprints.execute(query, projectKey).toBlocking().value()
    }
}
