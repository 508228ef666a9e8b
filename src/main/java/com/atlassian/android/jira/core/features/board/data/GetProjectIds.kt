/*
 * Maps every project in board.projects to its groupByObjectId, in map order, with no catch-all
 * entry added.
 */
package com.atlassian.android.jira.core.features.board.data

internal object GetProjectIds : GetGroupByObjectIds() {
    override fun invoke(board: Board): List<String> =
        board.projects.map { (_, project) -> project.groupByObjectId }
}
