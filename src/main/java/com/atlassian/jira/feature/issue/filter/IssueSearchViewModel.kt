/*
 * The screen calls the methods below as the user acts, reads its whole look from stateFlow and
 * handles one-off results from terminalEventFlow. State nests the basic search, the advanced
 * search and the save dialog as immutable data classes that change only by copying. The lenses at
 * the end reach from State into the basic search's parameters or quick filters, so one nested
 * value can be replaced in a single call.
 */
package com.atlassian.jira.feature.issue.filter

import android.view.View
import arrow.optics.Lens
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchSelectedFilters
import com.atlassian.jira.infrastructure.model.error.ConnectionProblemException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The issue search screen's state holder: a basic search built from the filter bar and the search
 * text, or an advanced (JQL) search, with its results, and the saving of a search as a filter.
 */
interface IssueSearchViewModel {

    /**
     * A StateFlow always holds a current State, so a screen that starts collecting late still gets
     * the latest one at once.
     */
    val stateFlow: StateFlow<State>

    /**
     * What the screen does once: open an issue, a picker or a link, or tell of a save.
     */
    val terminalEventFlow: Flow<TerminalEvent>

    fun onViewResumed()

    fun presetQueryLabel(label: String)

    fun onAdvancedSearchTooltipSelected()

    fun onNavigateUp()

    fun onAdvanceSearchSubmitted()

    fun onEnabledFiltersChanged(enabledFilters: List<FilterBarItemType>)

    fun onClearFiltersSelected()

    fun setSelectedProjects(projects: List<BasicProject>)

    fun searchQueryUpdated(text: String)

    fun saveSearchConfirmed()

    fun updateSearchConfirmed()

    fun saveSearchDialogDismissed()

    fun saveSearchFilterNameChanged(value: String)

    fun saveSearchSelected()

    fun onIssueItemClicked(issue: Issue, view: View)

    fun switchToBasicSearchMode()

    fun switchToJqlSearchMode()

    fun toggleSearchMode()

    fun retrySearch()

    fun onFilterSelected(filter: FilterBarItemType)

    fun onLearnMoreSelected()

    fun onLoadMore()

    fun onIssueDeleted(deletedIssueId: Long)

    fun onOpenCreatedIssueSelected(issueId: Long)

    fun openSearchModePicker()

    /**
     * Every field has a default, so State() is the screen before any search: basic mode, no
     * results or errors, the save dialog hidden and searchResultsLoaded false.
     */
    data class State(
        val isAdvancedSearch: Boolean = false,
        val isEditAdvancedSearch: Boolean = false,
        val basicSearch: BasicSearchState = BasicSearchState(),
        val advancedSearch: AdvancedSearchState = AdvancedSearchState(),
        val saveSearchState: SaveSearchState = SaveSearchState(),
        val isNewJqlSearchPlacement: Boolean = false,
        val advancedSearchTooltipEnabled: Boolean = false,
        val scrollToFilterPosition: Int = -1,
        val isLoading: Boolean = false,
        val isLoadMoreRequest: Boolean = false,
        val isRecentlyViewedIssues: Boolean = false,
        val searchResults: List<Issue> = emptyList(),
        val searchResultsTotalCount: Int = 0,
        val hasMoreIssues: Boolean = false,
        val searchResultsLoaded: Boolean = false,
        val jqlErrors: List<JqlError> = emptyList(),
        val error: ConnectionProblemException? = null,
        val savedFilterName: String? = null,
        val nextPageToken: String? = null,
    ) {
        // Declared empty so that the basicSearch lens below can be added to it as an extension;
        // removing it breaks those lenses.
        companion object
    }

    /**
     * The parameters of the basic search as they are edited, the filter bar, and the parameters
     * that were last searched.
     */
    data class BasicSearchState(
        val parameters: IssueSearchParams = IssueSearchParams(),
        val quickFilters: IssueSearchSelectedFilters = IssueSearchSelectedFilters(),
        val submittedQuery: IssueSearchParams = IssueSearchParams(),
    ) {
        /**
         * Empty for the same reason: the parameters and quickFilters lenses are declared on it.
         */
        companion object
    }

    /**
     * query is the JQL as edited and submittedQuery the one last searched, kept apart as
     * BasicSearchState keeps its edited and submitted parameters apart.
     */
    data class AdvancedSearchState(
        val query: String = "",
        val submittedQuery: String = "",
    )

    /**
     * The save-as-filter dialog: whether it is shown, the name typed, and the saving's progress
     * and failure.
     */
    data class SaveSearchState(
        val shown: Boolean = false,
        val filterName: String = "",
        val isSaving: Boolean = false,
        val loadError: Throwable? = null,
    )

    /**
     * Split into Warning and Error so that a when over a JqlError can treat the two apart; State
     * keeps them in jqlErrors.
     */
    sealed class JqlError {
        abstract val message: String

        data class Warning(override val message: String) : JqlError()

        data class Error(override val message: String) : JqlError()
    }

    /**
     * Sealed, so a when used as an expression over these events must cover all seven kinds.
     */
    sealed class TerminalEvent {
        /**
         * A new filter is given by its id, a String, and its name; an updated filter comes back
         * whole in UpdateSuccessResponse.
         */
        data class SaveSuccessResponse(val filterId: String, val filterName: String) : TerminalEvent()

        data class UpdateSuccessResponse(val filter: Filter) : TerminalEvent()

        data class IssueSelected(val issueId: Long, val searchSessionId: String) : TerminalEvent()

        data class FilterSelected(val filter: FilterBarItemType) : TerminalEvent()

        data class LearnMoreSelected(val url: String) : TerminalEvent()

        object LoadMoreFailed : TerminalEvent()

        object OpenSearchTypePicker : TerminalEvent()
    }
}

/**
 * get reads basicSearch; set returns a copy of State with only basicSearch replaced, leaving the
 * given State as it was.
 */
public inline val IssueSearchViewModel.State.Companion.basicSearch: Lens<IssueSearchViewModel.State, IssueSearchViewModel.BasicSearchState>
    inline get() = Lens(
        get = { state: IssueSearchViewModel.State -> state.basicSearch },
        set = { state: IssueSearchViewModel.State, value: IssueSearchViewModel.BasicSearchState -> state.copy(basicSearch = value) },
    )

/**
 * Extends any lens that reaches a State from an outer type __S by one step, joined with +, so the
 * result reaches its BasicSearchState.
 */
public inline val <__S> Lens<__S, IssueSearchViewModel.State>.basicSearch: Lens<__S, IssueSearchViewModel.BasicSearchState>
    inline get() = this + IssueSearchViewModel.State.basicSearch

/**
 * The same pattern one level down: set copies the BasicSearchState with only its parameters
 * replaced.
 */
public inline val IssueSearchViewModel.BasicSearchState.Companion.parameters: Lens<IssueSearchViewModel.BasicSearchState, IssueSearchParams>
    inline get() = Lens(
        get = { basicSearchState: IssueSearchViewModel.BasicSearchState -> basicSearchState.parameters },
        set = { basicSearchState: IssueSearchViewModel.BasicSearchState, value: IssueSearchParams -> basicSearchState.copy(parameters = value) },
    )

/**
 * Lets calls chain: State.basicSearch.parameters is a Lens<State, IssueSearchParams> whose set
 * copies both the BasicSearchState and the State.
 */
public inline val <__S> Lens<__S, IssueSearchViewModel.BasicSearchState>.parameters: Lens<__S, IssueSearchParams>
    inline get() = this + IssueSearchViewModel.BasicSearchState.parameters

public inline val IssueSearchViewModel.BasicSearchState.Companion.quickFilters: Lens<IssueSearchViewModel.BasicSearchState, IssueSearchSelectedFilters>
    inline get() = Lens(
        get = { basicSearchState: IssueSearchViewModel.BasicSearchState -> basicSearchState.quickFilters },
        set = { basicSearchState: IssueSearchViewModel.BasicSearchState, value: IssueSearchSelectedFilters -> basicSearchState.copy(quickFilters = value) },
    )

/**
 * Chains as parameters does, so State.basicSearch.quickFilters replaces a State's quick filters in
 * one set call.
 */
public inline val <__S> Lens<__S, IssueSearchViewModel.BasicSearchState>.quickFilters: Lens<__S, IssueSearchSelectedFilters>
    inline get() = this + IssueSearchViewModel.BasicSearchState.quickFilters
