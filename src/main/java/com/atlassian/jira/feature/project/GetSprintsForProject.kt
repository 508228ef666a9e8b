package com.atlassian.jira.feature.project

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.AllSprintSuggestions
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SearchSprints
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The active and future sprints whose names match the query.
 */
interface GetSprintsForProject {
    suspend fun execute(query: String): AllSprintSuggestions
}

class DefaultGetSprintsForProject @Inject constructor(
    private val searchSprints: SearchSprints
) : GetSprintsForProject {
    override suspend fun execute(query: String): AllSprintSuggestions = withContext(Dispatchers.IO) {
        searchSprints.execute(query).toBlocking().value()
    }
}
