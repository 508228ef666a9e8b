/*
 * Delete flow states: idle, two error dialogs, and a confirmation that carries the id of the
 * column to delete.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation

sealed class DeleteColumnState {
    object Normal : DeleteColumnState()
    object ShowingColumnNotEmpty : DeleteColumnState()
    object ShowingLastColumnError : DeleteColumnState()
    data class ShowingConfirmation(val columnId: Long) : DeleteColumnState()
}
