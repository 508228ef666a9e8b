/*
 * Contract the status picker fragment talks to: search, add, remove and clear calls go in, and the
 * resulting picker state comes back through the statusState LiveData.
 */
package com.atlassian.android.jira.core.features.search.status.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

interface StatusPickerViewModel {

    val statusState: LiveData<PickerViewModelState<Status>>

    fun statusSearch(query: String)

    fun addSelectedStatus(status: Status)

    fun removeSelectedStatus(status: Status)

    fun clearStatuses()

    fun onCleared()
}
