package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import androidx.lifecycle.LiveData
import com.atlassian.jira.feature.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.picker.PickerViewModelState

/**
 * Supplies the issue type list state that CreateIssueTypePickerFragment observes from onCreate.
 */
interface CreateIssueTypePickerViewModel {
    val issueTypesState: LiveData<PickerViewModelState<IssueType>>
}
