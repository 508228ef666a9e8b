/*
 * Supplies label suggestions for a board by reading its cached backlog through
 * FetchCachedBacklogUseCase and collecting labels from issues in future sprints, active sprints
 * and the backlog list. Each emitted Backlog is mapped to one deduplicated list sorted without
 * regard to case.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.search.label.presentation.GetLabelsUseCase
import rx.Observable

class BacklogGetLabelsUseCase(private val boardMeta: BoardMeta,
                              private val fetchCachedBacklogUseCase: FetchCachedBacklogUseCase) : GetLabelsUseCase {
    override fun execute(query: String): Observable<List<String>> {
        // Every emission of the cached backlog produces a fresh label list.
        return fetchCachedBacklogUseCase.execute(boardMeta).map { extractIssueLabels(it) }
    }

    private fun extractIssueLabels(backlog: Backlog): List<String> {
        val futureSprintLabels = ArrayList<String>()
        backlog.futureSprints.forEach { futureSprintLabels.addAll(getIssueLabels(it.issues)) }

        val futureActiveSprintLabels = ArrayList<String>()
        backlog.activeSprints.forEach { futureActiveSprintLabels.addAll(getIssueLabels(it.issues)) }

        val backlogLabels = getIssueLabels(backlog.backlog)

        // Board issues are not included. Duplicates are removed case-sensitively before sorting,
        // so "Bug" and "bug" both survive; e.g. ["b", "A", "b"] becomes ["A", "b"].
        return (futureSprintLabels + futureActiveSprintLabels + backlogLabels)
            .distinct()
            .sortedWith(String.CASE_INSENSITIVE_ORDER)
    }

    private fun getIssueLabels(issues: List<BacklogIssue>): List<String> {
        return issues.flatMap { it.labels }.distinct()
    }
}
