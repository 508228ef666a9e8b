/*
 * Lists one prefixed section id per board person, then appends the literal "All other".
 */
package com.atlassian.android.jira.core.features.board.data

internal object GetAssigneeIds : GetGroupByObjectIds() {
    override fun invoke(board: Board): List<String> {
        return (board.people.values.map {
            it.groupByObjectId
        }) + "All other"
    }
}
