/*
 * A snapshot the fragment renders. The picker state is only shown when selectedProjects holds
 * exactly one project.
 */
package com.atlassian.android.jira.core.features.search.component.presentation

import com.atlassian.android.jira.core.features.search.component.data.Component
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

data class ComponentSearchState(
    val componentPickerState: PickerViewModelState<Component>,
    val selectedProjects: List<BasicProject>
)
