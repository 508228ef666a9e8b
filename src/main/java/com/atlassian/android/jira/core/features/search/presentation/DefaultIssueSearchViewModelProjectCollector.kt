/*
 * Passes the selected items of every project picker state to the view model's
 * onSelectedProjectsChanged. An empty selection is passed on as well, because no emission is
 * filtered out here.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultIssueSearchViewModelProjectCollector(private val model: DefaultIssueSearchViewModel) : FlowCollector<PickerViewModelState<out BasicProject>> {

    override suspend fun emit(value: PickerViewModelState<out BasicProject>) {
        model.onSelectedProjectsChanged(value.selectedItems)
    }
}
