/*
 * Contract for the board-level rename flow. OpenRenameColumnEvent carries the same three values
 * that RenameColumnFragment.newInstance takes, renameConfirmed has the same shape as the dialog
 * callback, and RenameColumnError pairs a failure with the column it concerns.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation

import com.atlassian.android.jira.core.arch.EventLiveData

interface RenameColumnViewModel {
    data class RenameColumnError(
        val error: Throwable,
        val columnId: Long,
        val columnName: String
    )

    data class OpenRenameColumnEvent(
        val columnId: Long,
        val columnName: String,
        val otherColumnNames: List<String>
    )

    val renameColumnEvent: EventLiveData<OpenRenameColumnEvent>
    val renameColumnError: EventLiveData<RenameColumnError>

    fun onRenameClicked(columnId: Long)
    fun renameConfirmed(columnId: Long, newName: String)
    fun onRenameCanceled()
    fun onCleared()
}
