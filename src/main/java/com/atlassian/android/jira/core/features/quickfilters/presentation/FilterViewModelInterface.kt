/*
 * Declares the filtering operations a board filter screen can call, where each update or clear
 * method targets one kind of filter. It exposes the current FilterState through the filterState
 * LiveData and separate one-off notices through filterEvents.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.features.board.data.BoardEpicIssue
import com.atlassian.android.jira.core.features.board.domain.LabelFilterUpdate
import com.atlassian.android.jira.core.features.board.domain.ParentIssueFilterUpdate
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember

interface FilterViewModelInterface {
    fun setSearchQuery(textQuery: String)
    fun updateFlagged(active: Boolean)
    /**
     * Custom quick filters are keyed by a Long id, while setSelectedSwimlane takes a String id.
     */
    fun updateCustomQuickFilters(id: Long, isSelected: Boolean)
    fun updateIssueParentFilters(update: ParentIssueFilterUpdate)
    fun updateIssueLabelFilters(update: LabelFilterUpdate)
    /**
     * The parameter is nullable, so callers may pass null for no sprint.
     */
    fun setSelectedSprint(sprintId: Long?)
    fun updateTeamQuickFilters(teamMember: TeamMember, isSelected: Boolean)
    fun clearAllFilters()
    fun clearTeamFilters()
    fun updateEpicFilterForClassicProject(epic: BoardEpicIssue, isSelected: Boolean)
    fun clearEpicFiltersForClassicProject()
    fun trackFiltersExpanded()
    fun setSelectedSwimlane(swimlaneId: String)
    val filterState: LiveData<FilterState>
    /**
     * The event type is nested in FilterViewModel, so every implementer of this interface depends
     * on that class.
     */
    val filterEvents: EventLiveData<FilterViewModel.Event>
}
