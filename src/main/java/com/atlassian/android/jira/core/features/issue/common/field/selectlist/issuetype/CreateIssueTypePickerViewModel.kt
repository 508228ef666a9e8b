/*
 * Exposes the issue type list state as LiveData, which CreateIssueTypePickerFragment observes in
 * onCreate and feeds to its picker.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

interface CreateIssueTypePickerViewModel {
    val issueTypesState: LiveData<PickerViewModelState<IssueType>>
}
