/*
 * Supplies epic filter options for a board by collecting the epics linked to issues in its cached
 * backlog. The cached backlog stream is mapped into a de-duplicated list, gathered first from
 * future sprints, then from active sprints, then from issues in the backlog itself.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.search.epic.presentation.GetEpicForFilterUseCase

import javax.inject.Inject
import rx.Observable

class GetEpicFromBacklogUseCase @Inject constructor(
    private val boardMeta: BoardMeta,
    private val fetchCachedBacklogUseCase: FetchCachedBacklogUseCase,
) :
    GetEpicForFilterUseCase {
    override fun execute(query: String): Observable<List<FilterEpic>> {
        return fetchCachedBacklogUseCase
            .execute(boardMeta)
            .map { backlog -> extractIssueEpics(backlog) }
    }

    private fun extractIssueEpics(backlog: Backlog): List<FilterEpic> {
        val epicsFromFutureSprints = backlog.futureSprints.flatMap { getIssueEpics(it.issues) }
        val epicsFromCurrentSprints = backlog.activeSprints.flatMap { getIssueEpics(it.issues) }
        val epicsFromBacklog = getIssueEpics(backlog.backlog)

        // distinct() keeps the first occurrence, so an epic found both in a future sprint and in
        // the backlog appears once, at its future-sprint position.
        return (epicsFromFutureSprints + epicsFromCurrentSprints + epicsFromBacklog).distinct()
    }

    /**
     * Issues without an epic are dropped, and each remaining epic becomes a FilterEpic of its key
     * and name.
     */
    private fun getIssueEpics(issues: List<BacklogIssue>): List<FilterEpic> =
        issues.mapNotNull { it.epic }
            .map { FilterEpic(it.key, it.name) }
}
