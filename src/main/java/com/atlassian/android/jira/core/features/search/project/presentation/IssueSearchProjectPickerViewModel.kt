/*
 * Sets the contract the project picker fragment uses: queries go to projectSearch, selections go
 * through the add, remove and clear calls, and results come back through the projectState
 * LiveData.
 */
package com.atlassian.android.jira.core.features.search.project.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

interface IssueSearchProjectPickerViewModel {

    fun projectSearch(query: String)

    val projectState: LiveData<PickerViewModelState<BasicProject>>

    val recentProjects: LiveData<List<BasicProject>>

    fun addSelectedProject(project: BasicProject)

    fun removeSelectedProject(project: BasicProject)

    fun clearSelectedProject()

    fun onCleared()
}
