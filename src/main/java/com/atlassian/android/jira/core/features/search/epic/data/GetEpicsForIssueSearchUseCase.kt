package com.atlassian.android.jira.core.features.search.epic.data

import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.search.epic.presentation.GetEpicForFilterUseCase
import javax.inject.Inject

class GetEpicsForIssueSearchUseCase @Inject constructor() : GetEpicForFilterUseCase {
    override suspend fun execute(query: String): List<FilterEpic> {
        // Always throws, so callers of this implementation never receive an epic list.
        throw UnsupportedOperationException("Epic filter for issue search is not available")
    }
}
