/*
 * Contract the view uses for deleting a column: it observes dialog state and one-shot errors, and
 * calls check, submit, cancel or dismiss.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.arch.EventLiveData

interface DeleteColumnViewModelInterface {
    val deleteColumnState: LiveData<DeleteColumnState>
    val deleteColumnError: EventLiveData<DeleteColumnViewModel.DeleteColumnError>

    fun checkDeleteColumn(columnId: Long)
    fun submitDeleteColumn(columnId: Long)
    fun cancelDeleteColumn()
    fun dismissDeleteColumnError()
}
