/*
 * Declares the contract for editing a board column's minimum and maximum limits. It covers the
 * one-shot events for opening the editor and reporting a failed update, the user actions that
 * drive them, and a cleanup hook.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation

import com.atlassian.android.jira.core.arch.EventLiveData

interface UpdateColumnLimitViewModel {
    val openUpdateColumnLimitEvent: EventLiveData<OpenUpdateColumnLimitEvent>
    val updateColumnLimitError: EventLiveData<UpdateColumnLimitError>

    fun onUpdateColumnLimitClicked(columnId: Long)
    fun onUpdateColumnCanceled()
    fun updateColumnLimitConfirmed(columnId: Long, minLimit: Int?, maxLimit: Int?)
    fun onCleared()

    data class OpenUpdateColumnLimitEvent(val columnId: Long, val minLimit: Int?, val maxLimit: Int?)
    /**
     * Carries the attempted limits alongside the error, so the screen can show or retry exactly
     * what the user submitted.
     */
    data class UpdateColumnLimitError(val error: Throwable, val columnId: Long, val minLimit: Int?, val maxLimit: Int?)
}
