/*
 * Moves one issue inside a Backlog value and returns the result, which is built with copy calls
 * rather than by changing lists in place. perform first removes the operand from the container
 * named by its own container field. It then inserts the operand into the destination list, before
 * or after a relative issue matched by id. Sprint lists are searched in both active and future
 * sprints and change only where the sprint id matches.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint

class BacklogOperation(
    private val operand: BacklogItem.IssueItem,
    private val destination: Destination,
    private val relativeIssue: BacklogIssue?,
    private val rankPosition: Rank.Position?
) {

    fun perform(backlog: Backlog): Backlog = reorderIssueRelative(operand, destination, relativeIssue, rankPosition, backlog)

    /**
     * Removal runs before insertion, so a move within the same list never leaves a duplicate, and
     * the relative index is found in the list without the operand.
     */
    private fun reorderIssueRelative(
        currentIssue: BacklogItem.IssueItem,
        destination: Destination,
        relativeIssue: BacklogIssue?,
        rankPosition: Rank.Position?,
        backlog: Backlog
    ): Backlog = insertIssueIntoBacklog(
        issue = currentIssue.issue,
        destination = destination,
        relativeIssue = relativeIssue,
        rankPosition = rankPosition,
        backlog = removeIssueFromBacklog(currentIssue, backlog)
    )

    private fun insertIssueIntoBacklog(
        issue: BacklogIssue,
        destination: Destination,
        relativeIssue: BacklogIssue?,
        rankPosition: Rank.Position?,
        backlog: Backlog
    ): Backlog = when (destination) {
        is Destination.BacklogSprint -> backlog.copy(
            activeSprints = insertIntoSprints(backlog.activeSprints, destination.sprint, issue, relativeIssue, rankPosition),
            futureSprints = insertIntoSprints(backlog.futureSprints, destination.sprint, issue, relativeIssue, rankPosition)
        )
        Destination.Board -> backlog.copy(
            board = insertIssueRelative(backlog.board, issue, relativeIssue, rankPosition)
        )
        Destination.Backlog -> backlog.copy(
            backlog = insertIssueRelative(backlog.backlog, issue, relativeIssue, rankPosition)
        )
    }

    private fun insertIntoSprints(
        sprintsWithIssues: List<SprintIssues>,
        sprint: Sprint,
        issue: BacklogIssue,
        relativeIssue: BacklogIssue?,
        rankPosition: Rank.Position?
    ): List<SprintIssues> =
        sprintsWithIssues.map {
            // Only the sprint whose id matches gets the issue; because both active and future
            // lists pass through here, the issue lands wherever that sprint lives.
            if (it.sprint.id == sprint.id) {
                it.copy(
                    issues = insertIssueRelative(it.issues, issue, relativeIssue, rankPosition)
                )
            } else it
        }

    // Without a relative issue the issue goes to the top; an unknown relative issue leaves the list unchanged.
    private fun insertIssueRelative(
        issues: List<BacklogIssue>,
        issue: BacklogIssue,
        relativeIssue: BacklogIssue?,
        rankPosition: Rank.Position?
    ): List<BacklogIssue> =
        if (relativeIssue == null || rankPosition == null) {
            // A non-null relative issue with a null rankPosition also takes this branch and puts
            // the issue first.
            listOf(issue) + issues
        } else {
            val indexToInsert = issues.indexOfFirst { it.id == relativeIssue.id }
            if (indexToInsert == NO_POSITION) issues
            else when (rankPosition) {
                // Example: moving A after C in [A, B, C] leaves [B, C] after removal, C sits at
                // index 1, so the result is [B, C] + A + [] = [B, C, A].
                Rank.Position.After -> issues.subList(0, indexToInsert + 1) +
                    issue +
                    issues.subList(indexToInsert + 1, issues.size)
                // Example: moving C before B in [A, B, C] leaves [A, B] after removal, B sits at
                // index 1, so the result is [A] + C + [B] = [A, C, B].
                Rank.Position.Before -> issues.subList(0, indexToInsert) +
                    issue +
                    issues.subList(indexToInsert, issues.size)
            }
        }

    companion object {
        private const val NO_POSITION = -1

        fun removeIssueFromBacklog(issue: BacklogItem.IssueItem, backlog: Backlog): Backlog =
            when (issue.container) {
                is BacklogItem.Container.SprintContainer -> backlog.copy(
                    activeSprints = backlog.activeSprints.removeFromSprints(issue),
                    futureSprints = backlog.futureSprints.removeFromSprints(issue)
                )
                is BacklogItem.Container.BoardContainer -> backlog.copy(board = backlog.board.removeIssueFromList(issue.issue))
                is BacklogItem.Container.BacklogContainer -> backlog.copy(backlog = backlog.backlog.removeIssueFromList(issue.issue))
            }

        private fun List<SprintIssues>.removeFromSprints(issue: BacklogItem.IssueItem): List<SprintIssues> =
            map {
                // The cast holds because this is called only from the SprintContainer branch
                // above.
                if (it.sprint.id == (issue.container as BacklogItem.Container.SprintContainer).sprint.id) {
                    it.copy(issues = it.issues.removeIssueFromList(issue.issue))
                } else {
                    it
                }
            }

        /**
         * Filters by id, so every entry sharing that id is dropped, not just the first.
         */
        private fun List<BacklogIssue>.removeIssueFromList(issue: BacklogIssue) = filter { it.id != issue.id }
    }
}
