/*
 * Lists one prefixed section id per board epic issue, then appends "All other".
 */
package com.atlassian.android.jira.core.features.board.data

internal object GetEpicIds : GetGroupByObjectIds() {
    override fun invoke(board: Board): List<String> {
        return (board.epicIssues.map {
            it.groupByObjectId
        }) + "All other"
    }
}
