/*
 * Contract between the issue-type picker fragment and its view model: the state is exposed as
 * LiveData, and searches, selection changes and clear-all come in through these calls.
 */
package com.atlassian.android.jira.core.features.search.issuetype.presentation

import androidx.lifecycle.LiveData

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

interface IssueSearchTypePickerViewModel {

    val issueTypesState: LiveData<PickerViewModelState<IssueType>>

    fun issueTypeSearch(query: String)

    fun addSelectedIssueType(issueType: IssueType)

    fun removeSelectedIssueType(issueType: IssueType)

    fun clearIssueTypes()

    fun onCleared()
}
