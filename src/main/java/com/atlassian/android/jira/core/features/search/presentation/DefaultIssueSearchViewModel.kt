/*
 * Runs the issue search screen's state, in two modes: a basic mode built from picker selections
 * and free text, and an advanced mode driven by a typed query string. Each picker's interface is
 * delegated to an injected child view model. This class combines the pickers' selections into
 * search parameters, writes them into one StateFlow of State, and reloads results from that flow
 * after a 200 ms debounce. Every fetch goes through searchJob, so only the newest request writes
 * results. One-off outcomes such as saved filters, selected issues and failed load-more are sent
 * through a Command as terminal events.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import arrow.optics.copy
import com.atlassian.android.jira.core.features.search.assignee.presentation.AssigneePickerViewModel
import com.atlassian.android.jira.core.features.search.assignee.presentation.DefaultAssigneePickerViewModel
import com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchState
import com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchViewModel
import com.atlassian.android.jira.core.features.search.component.presentation.DefaultComponentSearchViewModel
import com.atlassian.android.jira.core.features.search.data.SearchJQLGenerator
import com.atlassian.android.jira.core.features.search.epic.presentation.DefaultEpicFilterViewModel
import com.atlassian.android.jira.core.features.search.epic.presentation.EpicPickerViewModel
import com.atlassian.android.jira.core.features.search.issuetype.presentation.DefaultIssueSearchTypePickerViewModel
import com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchTypePickerViewModel
import com.atlassian.android.jira.core.features.search.label.presentation.DefaultLabelPickerViewModel
import com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerViewModel
import com.atlassian.android.jira.core.features.search.orderby.presentation.DefaultOrderByPickerViewModel
import com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerViewModel
import com.atlassian.android.jira.core.features.search.project.presentation.DefaultIssueSearchProjectPickerViewModel
import com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerViewModel
import com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerViewModel
import com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerViewModelImpl
import com.atlassian.android.jira.core.features.search.resolution.presentation.DefaultResolutionPickerViewModel
import com.atlassian.android.jira.core.features.search.resolution.presentation.ResolutionPickerViewModel
import com.atlassian.android.jira.core.features.search.sprint.presentation.DefaultSprintPickerViewModel
import com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerViewModel
import com.atlassian.android.jira.core.features.search.status.presentation.DefaultStatusPickerViewModel
import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerViewModel
import com.atlassian.android.jira.core.features.search.versions.presentation.DefaultVersionSearchViewModel
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionSearchState
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionSearchViewModel
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionType
import com.atlassian.jira.feature.backlog.impl.presentation.filter.IssueSearchJqlDiscoverabilityExperimentConfig
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.jira.feature.issue.filter.AdvancedSearchTooltipUseCase
import com.atlassian.jira.feature.issue.filter.CreateFilterUseCase
import com.atlassian.jira.feature.issue.filter.EditFilterUseCase
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel.AdvancedSearchState
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel.SaveSearchState
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel.State
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchSelectedFilters
import com.atlassian.jira.feature.issue.filter.bar.filtersToShow
import com.atlassian.jira.feature.issue.filter.bar.models.RecentProjectKey
import com.atlassian.jira.feature.issue.filter.bar.models.SearchIssueType
import com.atlassian.jira.feature.issue.filter.bar.models.SearchProject
import com.atlassian.jira.feature.issue.filter.bar.models.SearchSprint
import com.atlassian.jira.feature.issue.filter.bar.models.SearchVersion
import com.atlassian.android.jira.core.features.search.component.data.toSearchComponent
import com.atlassian.jira.feature.issue.filter.bar.isBlank
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.jira.feature.issue.filter.basicSearch
import com.atlassian.jira.feature.issue.filter.getViewIssueSearchExperience
import com.atlassian.jira.feature.issue.filter.parameters
import com.atlassian.jira.feature.issue.filter.quickFilters
import com.atlassian.jira.feature.issue.remotedatasource.data.SearchEndpointApiFeatureFlagConfig
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.jira.feature.issue.search.JQLQuery
import com.atlassian.jira.feature.issue.search.SearchProvider
import com.atlassian.jira.feature.issue.search.data.IssueSearchResult
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.model.Command
import com.atlassian.jira.infrastructure.model.error.ConnectionProblemException
import com.atlassian.jira.infrastructure.model.error.JiraResponseThrowable
import com.atlassian.jira.infrastructure.model.error.toConnectionProblemException
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Each picker interface listed after the two search interfaces is implemented by delegation to the
 * matching constructor dependency. The same instances are also read directly, for their state
 * streams, project updates and clearing. When filter or issueSearchJql is non-null, the screen
 * opens in advanced mode and runs that query during init.
 */
internal class DefaultIssueSearchViewModel @Inject constructor(
    private val projectSearch: DefaultIssueSearchProjectPickerViewModel,
    private val labelSearch: DefaultLabelPickerViewModel,
    private val assigneeSearch: DefaultAssigneePickerViewModel,
    private val issueTypesSearch: DefaultIssueSearchTypePickerViewModel,
    private val orderByViewModel: DefaultOrderByPickerViewModel,
    private val resolutionViewModel: DefaultResolutionPickerViewModel,
    private val statusViewModel: DefaultStatusPickerViewModel,
    private val versionsSearchViewModel: DefaultVersionSearchViewModel,
    private val epicFilterViewModel: DefaultEpicFilterViewModel,
    private val sprintPickerViewModel: DefaultSprintPickerViewModel,
    private val reporterSearchImpl: ReporterPickerViewModelImpl,
    private val componentSearchViewModel: DefaultComponentSearchViewModel,
    private val analytics: IssueSearchAnalytics,
    private val jqlGenerator: SearchJQLGenerator,
    private val createFilterUseCase: CreateFilterUseCase,
    private val editFilterUseCase: EditFilterUseCase,
    private val searchProvider: SearchProvider,
    private val advancedSearchTooltipUseCase: AdvancedSearchTooltipUseCase,
    private val fetchIssue: PreFetchIssue,
    private val errorDelegate: ErrorDelegate,
    private val issueSearchJqlDiscoverabilityExperimentConfig: IssueSearchJqlDiscoverabilityExperimentConfig,
    private val searchEndpointApiFeatureFlagConfig: SearchEndpointApiFeatureFlagConfig,
    @Named("src") srcScreen: String?,
    private val filter: Filter?,
    @Named("jql") private val issueSearchJql: String?
) : ViewModel(),
    IssueSearchViewModel,
    com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel,
    IssueSearchProjectPickerViewModel by projectSearch,
    LabelPickerViewModel by labelSearch,
    AssigneePickerViewModel by assigneeSearch,
    IssueSearchTypePickerViewModel by issueTypesSearch,
    OrderByPickerViewModel by orderByViewModel,
    ResolutionPickerViewModel by resolutionViewModel,
    StatusPickerViewModel by statusViewModel,
    VersionSearchViewModel by versionsSearchViewModel,
    EpicPickerViewModel by epicFilterViewModel,
    SprintPickerViewModel by sprintPickerViewModel,
    ReporterPickerViewModel by reporterSearchImpl,
    ComponentSearchViewModel by componentSearchViewModel {

    // The starting mode comes from the constructor. Either a saved filter or a preset query opens
    // advanced mode, but only a filter marks it as an edit. The query text takes the filter's
    // first query, then the preset query, then an empty string. For example, filter = null and
    // issueSearchJql = "project = A" gives advanced mode, not editing, with query "project = A".
    // The save dialog starts with the filter's name, or empty.
    private val _stateFlow = MutableStateFlow(
        State(
            isAdvancedSearch = filter != null || issueSearchJql != null,
            isEditAdvancedSearch = filter != null,
            advancedSearch = AdvancedSearchState(
                query = filter?.queries?.firstOrNull() ?: issueSearchJql ?: "",
            ),
            saveSearchState = SaveSearchState(
                filterName = filter?.name ?: "",
            ),
            isNewJqlSearchPlacement = issueSearchJqlDiscoverabilityExperimentConfig.isNewJqlSearchPlacement,
        ),
    )
    override val stateFlow: StateFlow<IssueSearchViewModel.State> = _stateFlow.asStateFlow()
    // Shorthand over _stateFlow.value. Each assignment replaces the whole State and emits it to
    // stateFlow collectors, including the debounced search collector in init.
    private var state: IssueSearchViewModel.State
        get() = _stateFlow.value
        set(value) {
            _stateFlow.value = value
        }
    // Holds the single fetch in flight, for either recent issues or search. Every fetch method
    // cancels it before starting a new one.
    private var searchJob: Job? = null
    // One-off navigation and result events go here, not into State, so they are delivered as
    // events instead of being kept as screen state.
    private val terminalEventCommand = Command<IssueSearchViewModel.TerminalEvent>()
    override val terminalEventFlow: Flow<IssueSearchViewModel.TerminalEvent> = terminalEventCommand.asFlow()
    // Basic-mode free text only. In advanced mode, typed text goes into state.advancedSearch.query
    // instead.
    private val basicSearchTextQuery = MutableStateFlow("")

    // The backlog's filter reads the pickers' selections in the older form, as LiveData.
    override val issueSearchParams: LiveData<com.atlassian.android.jira.core.features.search.data.IssueSearchParams> =
        IssueSearchParamsMediator(
            basicSearchTextQuery.asLiveData(),
            projectSearch.projectState.map { it.selectedItems },
            projectSearch.recentProjects,
            issueTypesSearch.issueTypesState,
            labelSearch.labelState,
            assigneeSearch.assigneeState.asLiveData(),
            resolutionViewModel.resolutionState,
            statusViewModel.statusState,
            orderByViewModel.currentOrderBy,
            versionsSearchViewModel.fixVersionState,
            versionsSearchViewModel.affectsVersionState,
            epicFilterViewModel.epicState.asLiveData(),
            sprintPickerViewModel.sprintState,
            reporterSearchImpl.reporterState,
        )

    // Mirrors the quick-filter-bar selections as LiveData. Unlike issueSearchParams, it uses
    // manuallySelectedOrderBy instead of currentOrderBy.
    override val issueSearchSelectedFilter: LiveData<com.atlassian.android.jira.core.features.search.data.IssueSearchSelectedFilters?> =
        IssueSearchSelectedFiltersMediator(
            projectSearch.projectState.map { it.selectedItems },
            issueTypesSearch.issueTypesState,
            labelSearch.labelState,
            assigneeSearch.assigneeState.asLiveData(),
            resolutionViewModel.resolutionState,
            statusViewModel.statusState,
            orderByViewModel.manuallySelectedOrderBy,
            versionsSearchViewModel.fixVersionState,
            versionsSearchViewModel.affectsVersionState,
            epicFilterViewModel.epicState.asLiveData(),
            sprintPickerViewModel.sprintState,
            reporterSearchImpl.reporterState,
        )

    // Setup order: the three collectors are launched, the tooltip flag is set, the picker streams
    // are wired, the open is tracked, and finally a preset filter or query is submitted.
    init {
        // Reloads basic-mode results whenever the combined parameters change. Writing isLoading
        // emits a new State, but distinctUntilChangedBy ignores it because the parameters are
        // unchanged, so this step does not trigger itself.
        viewModelScope.launch {
            stateFlow
                .distinctUntilChangedBy { it.basicSearch.parameters }
                .filterNot { it.isAdvancedSearch }
                .onEach {
                    // Loading shows at once, while the fetch waits for the debounce. Typing "a",
                    // "ab", "abc" within 200 ms sets loading three times but fetches only for
                    // "abc".
                    state = state.copy(isLoading = true)
                }
                .debounce(timeoutMillis = 200L)
                .collect { it ->
                    if (it.basicSearch.parameters.isBlank()) {
                        // With no text and no selections, the screen shows recently viewed issues
                        // instead of running an empty search.
                        getLastViewedIssues()
                    } else {
                        getIssues(it.basicSearch.parameters)
                    }
                }
        }

        viewModelScope.launch {
            // The order-by picker is told about every text change, in either mode's basic text
            // stream, before any debounce.
            basicSearchTextQuery.collect { searchQuery ->
                orderByViewModel.onSearchQueryChanged(searchQuery)
            }
        }

        viewModelScope.launch {
            // Project selection scopes the dependent pickers. See onSelectedProjectsChanged for
            // which ones are refreshed.
            projectSearch.projectState.asFlow().collect { projectPickerState ->
                onSelectedProjectsChanged(projectPickerState.selectedItems)
            }
        }

        // The advanced-search tooltip shows only if it has not been shown before and the new query
        // placement is off.
        state = state.copy(
            advancedSearchTooltipEnabled = !advancedSearchTooltipUseCase.shownState &&
                !issueSearchJqlDiscoverabilityExperimentConfig.isNewJqlSearchPlacement,
        )

        observeQueryChanges()
        analytics.trackSearchOpen(srcScreen)

        // A preset filter or query starts in advanced mode (see _stateFlow), so this runs it right
        // away. A blank preset query returns inside onAdvanceSearchSubmitted without fetching.
        if (filter != null || issueSearchJql != null) {
            onAdvanceSearchSubmitted()
        }
    }

    /**
     * Observes state changed in individual pickers to trigger a search
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeQueryChanges() {
        // basic search area
        combine(
            *arrayOf<Flow<Any?>>(
                basicSearchTextQuery,
                projectSearch.projectState.asFlow(),
                projectSearch.recentProjects.asFlow(),
                issueTypesSearch.issueTypesState.asFlow(),
                assigneeSearch.assigneeState,
                statusViewModel.statusState.asFlow(),
                resolutionViewModel.resolutionState.asFlow(),
                labelSearch.labelState.asFlow(),
                orderByViewModel.currentOrderBy.asFlow(),
                versionsSearchViewModel.fixVersionState.asFlow(),
                versionsSearchViewModel.affectsVersionState.asFlow(),
                epicFilterViewModel.epicState,
                sprintPickerViewModel.sprintState.asFlow(),
                reporterSearchImpl.reporterState.asFlow(),
                componentSearchViewModel.componentState,
            ),
        ) { values ->
            IssueSearchParams(
                textQuery = values[0] as String,
                projects = (values[1] as PickerViewModelState<BasicProject>).selectedItems.map { SearchProject(id = it.id, key = it.key) },
                recentProjects = (values[2] as List<BasicProject>).map { RecentProjectKey(key = it.key) },
                issueTypes = (values[3] as PickerViewModelState<IssueType>).selectedItems.map { SearchIssueType(name = it.name) },
                assignees = (values[4] as PickerViewModelState<SearchAssignee>).selectedItems,
                statuses = (values[5] as PickerViewModelState<Status>).selectedItems.map { it.name },
                resolutions = (values[6] as PickerViewModelState<SearchResolution>).selectedItems,
                labels = (values[7] as PickerViewModelState<SearchLabel>).selectedItems,
                orderBy = values[8] as SearchOrderBy?,
                fixVersions = (values[9] as VersionSearchState).versionFilterState.selectedItems.map { SearchVersion(it.id, it.name) },
                affectedVersions = (values[10] as VersionSearchState).versionFilterState.selectedItems.map { SearchVersion(it.id, it.name) },
                epics = (values[11] as PickerViewModelState<FilterEpic>).selectedItems.map { it.key },
                sprints = (values[12] as PickerViewModelState<SprintSuggestion>).selectedItems.mapNotNull { it.sprint?.let { sprint -> SearchSprint(sprint.id, sprint.name) } },
                reporters = (values[13] as PickerViewModelState<SearchReporter>).selectedItems,
                components = (values[14] as ComponentSearchState).componentPickerState.selectedItems.map { it.toSearchComponent() },
            )
        }
            .onStart {
                emit(IssueSearchParams())
            }
            .distinctUntilChanged()
            .onEach { params ->
                state = state.copy {
                    State.basicSearch.parameters set params
                }
            }
            .launchIn(viewModelScope)

        // quick filter bar
        combine(
            *arrayOf<Flow<Any?>>(
                flowOf(getFilters()),
                projectSearch.projectState.asFlow(),
                issueTypesSearch.issueTypesState.asFlow(),
                assigneeSearch.assigneeState,
                reporterSearchImpl.reporterState.asFlow(),
                statusViewModel.statusState.asFlow(),
                resolutionViewModel.resolutionState.asFlow(),
                labelSearch.labelState.asFlow(),
                orderByViewModel.manuallySelectedOrderBy.asFlow(),
                versionsSearchViewModel.fixVersionState.asFlow(),
                versionsSearchViewModel.affectsVersionState.asFlow(),
                epicFilterViewModel.epicState,
                sprintPickerViewModel.sprintState.asFlow(),
                componentSearchViewModel.componentState,
            ),
        ) { values ->
            IssueSearchSelectedFilters(
                values[0] as List<FilterBarItemType>,
                (values[1] as PickerViewModelState<BasicProject>).selectedItems,
                (values[2] as PickerViewModelState<IssueType>).selectedItems,
                (values[3] as PickerViewModelState<SearchAssignee>).selectedItems,
                (values[4] as PickerViewModelState<SearchReporter>).selectedItems,
                (values[5] as PickerViewModelState<Status>).selectedItems,
                (values[6] as PickerViewModelState<SearchResolution>).selectedItems,
                (values[7] as PickerViewModelState<SearchLabel>).selectedItems,
                values[8] as SearchOrderBy?,
                (values[9] as VersionSearchState).versionFilterState.selectedItems,
                (values[10] as VersionSearchState).versionFilterState.selectedItems,
                (values[11] as PickerViewModelState<FilterEpic>).selectedItems,
                (values[12] as PickerViewModelState<SprintSuggestion>).selectedItems,
                (values[13] as ComponentSearchState).componentPickerState.selectedItems,
            )
        }
            .onStart {
                // Same reason as the basic-search onStart: the bar gets the fixed filter list
                // before all pickers have emitted.
                emit(IssueSearchSelectedFilters(getFilters()))

                // When the tooltip is showing, the bar scrolls past the filters. With the 12
                // default filters, the position is 13.
                if (state.advancedSearchTooltipEnabled) {
                    state = state.copy(
                        scrollToFilterPosition = state.basicSearch.quickFilters.filtersToShow.size + 1,
                    )
                }
            }
            .distinctUntilChanged()
            .onEach { selectedFilters ->
                state = state.copy {
                    // Replaces the whole quickFilters value, including filtersToShow, with the
                    // combined selection.
                    State.basicSearch.quickFilters set selectedFilters
                }
            }
            .launchIn(viewModelScope)
    }

    // Marks the tooltip as shown once the screen is visible with it enabled, so a later open
    // computes advancedSearchTooltipEnabled as false.
    override fun onViewResumed() {
        trackScreenView()
        if (state.advancedSearchTooltipEnabled) {
            advancedSearchTooltipUseCase.setShownState()
        }
    }

    private fun trackScreenView() {
        analytics.trackScreenView(
            isAdvancedSearch = state.isAdvancedSearch,
            isNewJqlSearchPlacement = issueSearchJqlDiscoverabilityExperimentConfig.isNewJqlSearchPlacement,
        )
    }

    // An empty label does nothing. Otherwise the label is selected, which flows through labelState
    // into the parameters and a search.
    override fun presetQueryLabel(label: String) {
        if (label.isNotEmpty()) {
            addSelectedLabel(SearchLabel.HasLabel(label))

            if (!state.advancedSearchTooltipEnabled) {
                // Scrolls the bar to the label chip, unless the tooltip owns the scroll position.
                // With the default list the index is 6. indexOf returns -1 if LABEL is not shown.
                val index = state.basicSearch.quickFilters.filtersToShow.indexOf(FilterBarItemType.LABEL)
                state = state.copy(scrollToFilterPosition = index)
            }
        }
    }

    override fun onAdvancedSearchTooltipSelected() {
        state = state.copy(advancedSearchTooltipEnabled = false)
    }

    override fun onNavigateUp() {
        // The dismiss counts as completed only when real search results, not recently viewed
        // issues, are on screen.
        if (state.isAdvancedSearch) {
            analytics.trackAdvancedSearchDismiss(
                advancedSearchCompleted = !state.isRecentlyViewedIssues && state.searchResults.isNotEmpty(),
            )
        }

        state = state.copy(advancedSearchTooltipEnabled = false)
    }

    override fun onAdvanceSearchSubmitted() {
        // A blank query neither fetches nor tracks a submit. This also ends toggleSearchMode's
        // retry when the new advanced query is empty.
        if (state.advancedSearch.query.isBlank()) {
            return
        }

        analytics.trackAdvancedSearchSubmitted(
            isNewJqlSearchPlacement = issueSearchJqlDiscoverabilityExperimentConfig.isNewJqlSearchPlacement,
        )

        getIssues(state.advancedSearch.query)
    }

    // Changes which chips the bar shows. onClearFiltersSelected and onSelectedProjectsChanged both
    // read this list.
    override fun onEnabledFiltersChanged(enabledFilters: List<FilterBarItemType>) {
        state = state.copy {
            State.basicSearch.quickFilters.filtersToShow set enabledFilters
        }
    }

    override fun publishEnabledFilter(currentFilter: List<FilterBarItemType>) {
        onEnabledFiltersChanged(currentFilter)
    }

    override fun clearBacklogSelectedFilters() {
        onClearFiltersSelected()
    }

    override fun setTextQuery(text: String) {
        searchQueryUpdated(text)
    }

    // Only filter types currently in filtersToShow are cleared. Selections for a type not in that
    // list stay in place and still count in the search parameters.
    override fun onClearFiltersSelected() {
        state.basicSearch.quickFilters.filtersToShow.forEach { filterType ->
            clearFilterSelection(filterType)
        }
    }

    private fun clearFilterSelection(filter: FilterBarItemType) {
        // The when covers every FilterBarItemType. ORDER_BY has nothing to clear, so it maps to
        // Unit.
        when (filter) {
            FilterBarItemType.PROJECT -> clearSelectedProject()
            FilterBarItemType.TYPE -> clearIssueTypes()
            FilterBarItemType.ASSIGNEE -> clearAssignees()
            FilterBarItemType.REPORTER -> clearReporters()
            FilterBarItemType.STATUS -> clearStatuses()
            FilterBarItemType.RESOLUTION -> clearResolutions()
            FilterBarItemType.LABEL -> clearLabels()
            FilterBarItemType.FIX_VERSION -> clearVersions(VersionType.FIX)
            FilterBarItemType.AFFECTS_VERSION -> clearVersions(VersionType.AFFECTS)
            FilterBarItemType.ORDER_BY -> Unit

            FilterBarItemType.COMPONENT -> componentsCleared()
            FilterBarItemType.EPIC -> clearEpics()
            FilterBarItemType.SPRINT -> clearSprints()
        }
    }

    // Assignee, issue type, status and component pickers always get the new projects. Each version
    // picker is refreshed only while its chip is in filtersToShow. Labels, resolution, reporter,
    // epic and sprint are not scoped by project here.
    internal fun onSelectedProjectsChanged(projects: List<BasicProject>) {
        assigneeSearch.onSelectedProjectsChanged(projects)
        issueTypesSearch.onSelectedProjectsChanged(projects)
        statusViewModel.onSelectedProjectsChanged(projects)

        if (state.basicSearch.quickFilters.filtersToShow.contains(FilterBarItemType.FIX_VERSION)) {
            versionsSearchViewModel.onSelectedProjectChanged(projects, VersionType.FIX)
        }

        if (state.basicSearch.quickFilters.filtersToShow.contains(FilterBarItemType.AFFECTS_VERSION)) {
            versionsSearchViewModel.onSelectedProjectChanged(projects, VersionType.AFFECTS)
        }

        componentSearchViewModel.onSelectedProjectsChanged(projects)
    }

    override fun setSelectedProjects(projects: List<BasicProject>) {
        onSelectedProjectsChanged(projects)
    }

    override fun searchQueryUpdated(text: String) {
        // In advanced mode, typing only edits the query and does not fetch until submit. In basic
        // mode, the text flows through combine into the parameters and the debounced search.
        if (state.isAdvancedSearch) {
            state = state.copy(advancedSearch = state.advancedSearch.copy(query = text))
        } else {
            basicSearchTextQuery.value = text
        }
    }

    @SuppressWarnings("LongMethod")
    override fun saveSearchConfirmed() {
        viewModelScope.launch {
            // Clearing loadError when the save starts removes any earlier failure message from the
            // dialog.
            state = state.copy(saveSearchState = state.saveSearchState.copy(isSaving = true, loadError = null))

            val result: Result<String> = try {
                // Advanced mode saves the typed query as it is. Basic mode saves a query generated
                // from the current parameters, not the last submitted ones.
                Result.success(
                    if (state.isAdvancedSearch) {
                        createFilterUseCase.createFilter(state.advancedSearch.query, state.saveSearchState.filterName)
                    } else {
                        createFilterUseCase.createFilter(jqlGenerator.generateJQL(state.basicSearch.parameters), state.saveSearchState.filterName)
                    },
                )
            } catch (error: Throwable) {
                // Errors are passed through nonFatalOrThrow and then wrapped in a Result, so
                // analytics and state handle them in one place.
                Result.failure(error.nonFatalOrThrow())
            }

            result.onFailure { error ->
                analytics.trackSaveSearchFailed(isAdvancedSearch = state.isAdvancedSearch, error = error)

                state = state.copy(
                    saveSearchState = state.saveSearchState.copy(isSaving = false, loadError = error),
                )
            }.onSuccess { filterId ->
                analytics.trackSaveSearchSuccess(isAdvancedSearch = state.isAdvancedSearch)

                // The event carries the name before the reset on the next statement.
                terminalEventCommand(
                    IssueSearchViewModel.TerminalEvent.SaveSuccessResponse(
                        filterId = filterId,
                        filterName = state.saveSearchState.filterName,
                    ),
                )
                // Both arguments read the old state before the assignment, so savedFilterName gets
                // the name that was just saved while the dialog state is reset.
                state = state.copy(
                    saveSearchState = SaveSearchState(),
                    savedFilterName = state.saveSearchState.filterName,
                )
            }
        }
    }

    override fun updateSearchConfirmed() {
        // Updating requires the screen to have been opened with a saved filter. With filter ==
        // null, requireNotNull throws IllegalArgumentException before any state changes.
        val currentFilter = requireNotNull(filter)

        // isSaving is set synchronously, before the coroutine starts.
        state = state.copy(
            saveSearchState = state.saveSearchState.copy(isSaving = true, loadError = null),
        )

        viewModelScope.launch {
            // The update keeps the filter's other fields and replaces its name and queries with
            // the dialog name and the single current advanced query. That is why queries.first()
            // below is that query.
            val updatedFilter = currentFilter.copy(
                name = state.saveSearchState.filterName,
                queries = listOf(state.advancedSearch.query),
            )

            val result: Result<Unit> = try {
                editFilterUseCase.editFilter(
                    filterId = updatedFilter.id.toLong(),
                    filterName = updatedFilter.name,
                    filterQuery = updatedFilter.queries.first(),
                )
                Result.success(Unit)
            } catch (error: Throwable) {
                Result.failure(error.nonFatalOrThrow())
            }

            result.also {
                // A single analytics call covers both outcomes. A null error means success.
                analytics.trackEditFilter(error = it.exceptionOrNull())
            }.onFailure {
                state = state.copy(
                    saveSearchState = state.saveSearchState.copy(isSaving = false, loadError = it),
                )
            }.onSuccess {
                // On success, the updated filter is sent out as an event.
                terminalEventCommand(IssueSearchViewModel.TerminalEvent.UpdateSuccessResponse(updatedFilter))
            }
        }
    }

    override fun saveSearchDialogDismissed() {
        state = state.copy(saveSearchState = SaveSearchState())
    }

    override fun saveSearchFilterNameChanged(value: String) {
        state = state.copy(saveSearchState = state.saveSearchState.copy(filterName = value, loadError = null))
    }

    override fun saveSearchSelected() {
        state = state.copy(saveSearchState = state.saveSearchState.copy(shown = true))
    }

    override fun onIssueItemClicked(issue: Issue, view: View) {
        // The selection is tracked only for advanced search over real results, not over recently
        // viewed issues.
        if (state.isAdvancedSearch && !state.isRecentlyViewedIssues) {
            analytics.trackAdvancedSearchIssueSelected()
        }

        // Uses the query that produced the visible results, not text edited since then.
        val query =
            if (state.isAdvancedSearch) state.advancedSearch.submittedQuery else state.basicSearch.submittedQuery.textQuery

        // Position comes from the loaded results and is -1 if the issue is not among them. The
        // returned session id goes into the selection event.
        val searchSessionId = analytics.sendIssueClickedAnalytics(
            position = state.searchResults.indexOfFirst { it.id == issue.id },
            totalIssues = state.searchResults.size,
            isRecentlyViewedIssues = state.isRecentlyViewedIssues,
            query = query,
            id = issue.id,
        )

        // The issue is prefetched before navigating so the detail screen can start from loaded
        // data.
        fetchIssue.prefetch(IdOrKey.IssueIdOrKey.IssueId(issue.id))

        terminalEventCommand(IssueSearchViewModel.TerminalEvent.IssueSelected(issue.id, searchSessionId))
    }

    // Both switch methods toggle only when the mode actually differs, so repeated calls are
    // no-ops.
    override fun switchToBasicSearchMode() {
        if (state.isAdvancedSearch) {
            toggleSearchMode()
        }
    }

    override fun switchToJqlSearchMode() {
        if (!state.isAdvancedSearch) {
            toggleSearchMode()
        }
    }

    override fun toggleSearchMode() {
        // A search still running from the old mode must not write into the new mode's state.
        searchJob?.cancel()

        // These values are captured before State is replaced below, because the replacement
        // discards results and flags.
        val isAdvancedSearch = state.isAdvancedSearch
        val isDefaultBasicSearch = state.basicSearch.parameters.isBlank()
        val hasSearchResults = !state.isRecentlyViewedIssues && state.searchResults.isNotEmpty()

        // Going from basic to advanced with any selection or text seeds the query with
        // human-readable generated query text. Going back to basic, or leaving an empty basic
        // search, starts with an empty query.
        val advancedSearchState = when {
            !isAdvancedSearch && !state.basicSearch.parameters.isBlank() ->
                AdvancedSearchState(
                    query = jqlGenerator.generateHumanReadableJQL(state.basicSearch.parameters),
                )

            else -> AdvancedSearchState()
        }

        // A new State is built instead of copied, so results, errors, save-dialog state, tooltip
        // and scroll fields return to their defaults. Only basicSearch carries over. Loading is
        // shown only when returning to basic mode, where retrySearch reloads at once.
        state = State(
            isAdvancedSearch = !isAdvancedSearch,
            basicSearch = state.basicSearch,
            advancedSearch = advancedSearchState,
            isLoading = isAdvancedSearch,
            isNewJqlSearchPlacement = issueSearchJqlDiscoverabilityExperimentConfig.isNewJqlSearchPlacement,
        )

        if (isAdvancedSearch) {
            analytics.trackSwitchToBasicSearch(advancedSearchCompleted = hasSearchResults)
        } else {
            analytics.trackSwitchToAdvancedSearch(existingSearch = !isDefaultBasicSearch)
        }

        trackScreenView()
        // Runs the new mode's query right away. For example, basic mode with one project selected
        // switches to advanced with the generated query and fetches it. With nothing selected, the
        // advanced query is blank and nothing is fetched.
        retrySearch()
    }

    // The fixed set and order of quick-filter chips, 12 in all. EPIC is not in it.
    private fun getFilters(): List<FilterBarItemType> = mutableListOf(
        FilterBarItemType.PROJECT,
        FilterBarItemType.TYPE,
        FilterBarItemType.STATUS,
        FilterBarItemType.ASSIGNEE,
        FilterBarItemType.REPORTER,
        FilterBarItemType.RESOLUTION,
        FilterBarItemType.LABEL,
        FilterBarItemType.COMPONENT,
        FilterBarItemType.FIX_VERSION,
        FilterBarItemType.AFFECTS_VERSION,
        FilterBarItemType.ORDER_BY,
        FilterBarItemType.SPRINT,
    )

    // Resetting submittedQuery to empty parameters and clearing the results keeps old search
    // results from showing under the recent-issues view.
    internal fun getLastViewedIssues() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            state = state.copy(
                basicSearch = state.basicSearch.copy(submittedQuery = IssueSearchParams()),
                isLoading = true,
                isLoadMoreRequest = false,
                searchResults = emptyList(),
            )

            // Each collected value replaces the results and marks them as recently viewed. An
            // error goes to errorDelegate and stops loading, but keeps the previous flags.
            searchProvider.getLastViewedIssues()
                .catch { error ->
                    errorDelegate.handleError(error)
                    state = state.copy(isLoading = false)
                }
                .collect { issueSearchResult ->
                    state = state.copy(
                        isLoading = false,
                        isRecentlyViewedIssues = true,
                        searchResults = issueSearchResult,
                    )
                }
        }
    }

    // Wraps the raw query text as the textQuery of otherwise empty parameters. The advanced branch
    // of the main getIssues reads only textQuery.
    private fun getIssues(query: String, loadMore: Boolean = false) = getIssues(IssueSearchParams(query), loadMore)

    // Applies ifTrue only when predicate holds, so the copy below changes only the active mode's
    // branch.
    private fun <T> T.updateIf(predicate: Boolean, ifTrue: T.() -> T) = if (predicate) {
        ifTrue()
    } else {
        this
    }

    private fun getIssues(query: IssueSearchParams, loadMore: Boolean = false) {
        // Cancelling the previous job means an older request that is still suspended cannot
        // overwrite newer results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Records the submitted query before fetching, in the active mode's branch only.
            // onLoadMore, onIssueItemClicked and the resubmit checks below read it back.
            state = state.copy(
                basicSearch = state.basicSearch.updateIf(!state.isAdvancedSearch) {
                    copy(submittedQuery = query)
                },
                advancedSearch = state.advancedSearch.updateIf(state.isAdvancedSearch) {
                    copy(submittedQuery = query.textQuery)
                },
                isLoading = true,
                isLoadMoreRequest = loadMore,
            )

            // determine if we need to use legacy or new REST API
            val startAt = if (!searchEndpointApiFeatureFlagConfig.newRestApiSearchEndpointEnabled) {
                // With the legacy endpoint, pages are offsets. Loading more after 50 results asks
                // from startAt = 50, and any other request starts at 0.
                val isResubmittingQuery = if (state.isAdvancedSearch) {
                    state.advancedSearch.submittedQuery == query.textQuery
                } else {
                    state.basicSearch.submittedQuery == query
                }
                if (loadMore && isResubmittingQuery) state.searchResults.size else 0
            } else {
                0
            }

            // With the new endpoint, pages use the token from the previous response instead of an
            // offset. A fresh search sends null. Which of startAt and nextPageToken is used
            // depends only on the feature flag.
            val nextPageToken = if (searchEndpointApiFeatureFlagConfig.newRestApiSearchEndpointEnabled) {
                val isResubmittingQuery = if (state.isAdvancedSearch) {
                    state.advancedSearch.submittedQuery == query.textQuery
                } else {
                    state.basicSearch.submittedQuery == query
                }
                if (loadMore && isResubmittingQuery) state.nextPageToken else null
            } else {
                null
            }

            // page size of 50
            val result: Result<IssueSearchResult> = try {
                Result.success(
                    if (state.isAdvancedSearch) {
                        // The two provider calls take the page size and the token in different
                        // argument positions.
                        searchProvider.getIssuesSuspend(
                            JQLQuery(query.textQuery),
                            startAt,
                            nextPageToken,
                            50,
                        )
                    } else {
                        searchProvider.getIssuesSuspend(
                            query,
                            startAt,
                            50,
                            nextPageToken,
                        )
                    },
                )
            } catch (error: Throwable) {
                // Failures are wrapped in a Result the same way as in the save flows, so
                // getIssuesFailure handles every non-fatal error.
                Result.failure(error.nonFatalOrThrow())
            }

            result.onSuccess { issueSearchResult ->
                getIssuesSuccess(issueSearchResult)
            }.onFailure { error ->
                getIssuesFailure(error)
            }
        }
    }

    // Called only from getIssues. isLoadMoreRequest is the flag set when that request started.
    private fun getIssuesSuccess(issueSearchResult: IssueSearchResult) {
        analytics.trackSearchResultsViewed(isAdvancedSearch = state.isAdvancedSearch)

        // Load more appends the new page to the current list. A fresh search replaces the list.
        // For example, 50 loaded plus 20 new gives 70.
        val searchResults = if (state.isLoadMoreRequest) {
            analytics.trackLoadMoreSuccess()
            state.searchResults + issueSearchResult.issues
        } else {
            issueSearchResult.issues
        }

        // searchResultsTotalCount is the number of loaded issues, not a server total. Warnings
        // replace any earlier query errors, and hasMoreIssues comes from retrievedAllResults.
        state = state.copy(
            isLoadMoreRequest = false,
            isLoading = false,
            jqlErrors = issueSearchResult.jqlWarningMessages.map { IssueSearchViewModel.JqlError.Warning(it) },
            searchResults = searchResults,
            searchResultsTotalCount = searchResults.size,
            isRecentlyViewedIssues = false,
            hasMoreIssues = !issueSearchResult.retrievedAllResults,
            searchResultsLoaded = true,
            error = null,
            nextPageToken = issueSearchResult.nextPageToken,
        )

        analytics.trackExperienceSucceeded(getViewIssueSearchExperience())
    }

    private fun getIssuesFailure(error: Throwable) {
        // Server error messages become query errors only for JiraResponseThrowable. For other
        // failures the previous jqlErrors stay.
        val apiErrors = (error as? JiraResponseThrowable)?.errorMessages?.map {
            IssueSearchViewModel.JqlError.Error(it)
        }

        val errorType = error.toConnectionProblemException()

        // The error field is set only when the converted error is a ConnectionProblemException,
        // and cleared otherwise.
        state = state.copy(
            isLoading = false,
            jqlErrors = apiErrors ?: state.jqlErrors,
            error = errorType as? ConnectionProblemException,
        )

        // The comparison is by exact class, so subclasses of the handled types still go to
        // errorDelegate.
        if (handledErrors.none { it == errorType.javaClass }) {
            errorDelegate.handleError(error)
        }

        // isLoadMoreRequest stays true after a failure. A later retrySearch therefore retries the
        // same page as a load more.
        if (state.isLoadMoreRequest) {
            terminalEventCommand(IssueSearchViewModel.TerminalEvent.LoadMoreFailed)
        }

        analytics.trackSearchError(isAdvancedSearch = state.isAdvancedSearch, error = error)
        analytics.trackExperienceFailed(getViewIssueSearchExperience(), error)
    }

    // Advanced mode resubmits the current, possibly edited, query text. Basic mode uses the
    // current parameters, or recent issues when they are blank.
    override fun retrySearch() {
        if (state.isAdvancedSearch) {
            onAdvanceSearchSubmitted()
        } else {
            when {
                state.basicSearch.parameters.isBlank() -> getLastViewedIssues()
                else -> getIssues(state.basicSearch.parameters, loadMore = state.isLoadMoreRequest)
            }
        }
    }

    override fun onFilterSelected(filter: FilterBarItemType) {
        analytics.trackQuickFilterSelected(filter)
        // Sends the selected chip as an event for the screen to open its picker.
        terminalEventCommand(IssueSearchViewModel.TerminalEvent.FilterSelected(filter))
    }

    override fun onLearnMoreSelected() {
        analytics.trackAdvancedSearchLearnMoreSelected()
        // Sends a fixed help link as an event.
        terminalEventCommand(
            IssueSearchViewModel.TerminalEvent.LearnMoreSelected(
                "https://docs.example/advanced-search-with-query-language/#understanding-advanced-search",
            ),
        )
    }

    override fun onLoadMore() {
        // Pages from the submitted query, not from edits since then. Advanced mode goes through
        // the String overload of getIssues.
        viewModelScope.launch {
            if (state.isAdvancedSearch) {
                getIssues(state.advancedSearch.submittedQuery, loadMore = true)
            } else {
                getIssues(state.basicSearch.submittedQuery, loadMore = true)
            }
        }
    }

    override fun onIssueDeleted(deletedIssueId: Long) {
        // Removes the deleted issue from the loaded list without fetching again.
        state = state.copy(
            searchResults = state.searchResults.filter { result -> result.id != deletedIssueId },
        )
    }

    override fun onOpenCreatedIssueSelected(issueId: Long) {
        analytics.trackCreatedIssueOpened()
        // Opens the created issue with a fixed session id instead of one from analytics.
        terminalEventCommand(
            IssueSearchViewModel.TerminalEvent.IssueSelected(
                issueId = issueId,
                searchSessionId = "create.issue.view.bannerbar",
            ),
        )
    }

    override fun openSearchModePicker() {
        terminalEventCommand(IssueSearchViewModel.TerminalEvent.OpenSearchTypePicker)
    }

    // The delegated pickers are constructor dependencies, not created by this class. This method
    // forwards clearing to the ten listed here.
    public override fun onCleared() {
        super.onCleared()

        projectSearch.onCleared()
        labelSearch.onCleared()
        assigneeSearch.onCleared()
        issueTypesSearch.onCleared()
        resolutionViewModel.onCleared()
        statusViewModel.onCleared()
        versionsSearchViewModel.onCleared()
        reporterSearchImpl.onCleared()
        epicFilterViewModel.onCleared()
        sprintPickerViewModel.onCleared()
    }

    companion object {
        /**
         * Failures of these classes are shown through State, so getIssuesFailure skips
         * errorDelegate for them.
         */
        private val handledErrors: List<Class<out Exception>> =
            listOf(ConnectionProblemException::class.java, JiraResponseThrowable::class.java)
    }
}
