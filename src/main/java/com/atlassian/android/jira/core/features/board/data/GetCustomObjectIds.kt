/*
 * Lists one prefixed section id per swimlane in the board's swimlane info, with no "All other"
 * entry.
 */
package com.atlassian.android.jira.core.features.board.data

internal object GetCustomObjectIds : GetGroupByObjectIds() {
    override fun invoke(board: Board): List<String> {
        return (board.swimlaneInfo.swimlanes.map {
            it.groupByObjectId
        })
    }
}
