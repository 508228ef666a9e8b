/*
 * The contract the controller uses to request column moves, observe failures and release pending
 * work, plus analytics subject ids for the two move buttons.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation

import com.atlassian.android.jira.core.arch.EventLiveData

internal interface ReorderColumnViewModel {

    val reorderColumnError: EventLiveData<ReorderColumnViewModelImpl.ReorderColumnError>

    fun reorderColumn(columnId: Long, direction: ReorderColumnDirection)

    fun onCleared()
}

internal const val REORDER_COLUMN_LEFT_BUTTON = "columnReorderLeftButton"
internal const val REORDER_COLUMN_RIGHT_BUTTON = "columnReorderRightButton"
