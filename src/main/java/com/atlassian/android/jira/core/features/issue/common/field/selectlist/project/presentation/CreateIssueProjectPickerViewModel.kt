/*
 * Contract the project picker fragment talks to. Queries and taps go in through projectSearch and
 * setSelectedProject. Picker state comes out through projectState, and a confirmed choice arrives
 * once on onProjectSelectedEvents.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

interface CreateIssueProjectPickerViewModel {

    val projectState: LiveData<PickerViewModelState<BasicProject>>

    val onProjectSelectedEvents: EventLiveData<OnProjectSelectedEvent>

    fun projectSearch(query: String)

    fun setSelectedProject(selectedProject: BasicProject)

    /**
     * Carries the chosen project together with its issue types, so the receiver gets both in one
     * event.
     */
    data class OnProjectSelectedEvent(
        val project: BasicProject,
        val issueTypes: List<IssueType>
    )
}
