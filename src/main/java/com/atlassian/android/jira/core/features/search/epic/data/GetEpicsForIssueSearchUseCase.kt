/*
 * Implements GetEpicForFilterUseCase for issue search by throwing UnsupportedOperationException
 * from execute for every query, so no Observable is ever returned and callers must treat the call
 * as failing.
 */
package com.atlassian.android.jira.core.features.search.epic.data

import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.search.epic.presentation.GetEpicForFilterUseCase
import javax.inject.Inject
import rx.Observable

class GetEpicsForIssueSearchUseCase @Inject constructor() : GetEpicForFilterUseCase {
    override fun execute(query: String): Observable<List<FilterEpic>> {
        throw UnsupportedOperationException("Epic filter for issue search is not available")
    }
}
