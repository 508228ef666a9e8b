/*
 * Grouping object that returns an empty id list for every board.
 */
package com.atlassian.android.jira.core.features.board.data

internal object GetGroupByObjectIdsNone : GetGroupByObjectIds() {
    override fun invoke(board: Board): List<String> = emptyList()
}
