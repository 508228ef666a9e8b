/*
 * Keeps two independent version-picker states, one for fix versions and one for affects versions,
 * each holding its selected projects, its picker contents and its chosen versions. Searches go
 * through a single query StateFlow that pairs the query text with a version type. A collector on
 * the main scope debounces that flow and, through collectLatest, runs performSearch for the newest
 * pair. performSearch marks the matching state as loading and asks the releases repository for the
 * versions of the first selected project on the IO dispatcher. It then writes sorted results, an
 * empty state or an error back into that LiveData. Selection changes rewrite both the chosen list
 * and the selection marks of the rows already shown, and onCleared cancels the scope.
 */
package com.atlassian.android.jira.core.features.search.versions.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.releases.data.ReleasesRepository
import com.atlassian.android.jira.core.features.releases.data.VersionStatus
import com.atlassian.jira.feature.releases.domain.ReleaseVersion
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.coroutine.debounceAfterFirst
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState
import javax.inject.Inject
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.Pair

class DefaultVersionSearchViewModel @Inject constructor(
    private val releasesRepository: ReleasesRepository,
    @Debounce private val debounceMillis: Long
) : VersionSearchViewModel {

    private val _fixVersionState = MutableLiveData(
        VersionSearchState(
            versionFilterState = PickerViewModelState(),
            selectedProject = emptyList()
        )
    )

    private val _affectsVersionState = MutableLiveData(
        VersionSearchState(
            versionFilterState = PickerViewModelState(),
            selectedProject = emptyList()
        )
    )

    override val fixVersionState = _fixVersionState
    override val affectsVersionState: LiveData<VersionSearchState> = _affectsVersionState

    /**
     * Holds the latest query and the state it targets. It is null until the first query, and the
     * collector filters that out, so nothing is searched before then. As a StateFlow, it ignores a
     * new value that equals the current one.
     */
    private val queryFlow = MutableStateFlow<Pair<String, VersionType>?>(null)
    /**
     * MainScope runs on the main dispatcher, so every LiveData write below happens on the main
     * thread; only the repository call is moved to IO.
     */
    private val viewModelScope = MainScope()
    private var searchJob: Job? = null

    /**
     * Both LiveData start with a value, and these requireValue reads depend on that. Each read
     * takes the current value, so it reflects the latest project selection.
     */
    private val fixVersionHasValidProjectSelection: Boolean
        get() = _fixVersionState.requireValue().selectedProject.isNotEmpty()
    private val affectsVersionHasValidProjectSelection: Boolean
        get() = _affectsVersionState.requireValue().selectedProject.isNotEmpty()

    /**
     * Seeds an empty query for fix versions, or for affects versions only when fix has no
     * projects, so at most one initial query is set before the collector starts.
     */
    init {
        if (fixVersionHasValidProjectSelection) queryFlow.value = "" to VersionType.FIX
        if (affectsVersionHasValidProjectSelection && !fixVersionHasValidProjectSelection) {
            queryFlow.value = "" to VersionType.AFFECTS
        }
        startSearchCollector()
    }

    /**
     * Cancels any running collector and launches a fresh one. A new collector reads the
     * StateFlow's current value again, which is how an unchanged query can be searched a second
     * time.
     */
    private fun startSearchCollector() {
        searchJob?.cancel()
        // Each new query cancels the search still running for the previous one
        searchJob = viewModelScope.launch {
            queryFlow.filterNotNull()
                .debounceAfterFirst(debounceMillis)
                .collectLatest { (query, counterPart) -> performSearch(query, counterPart) }
        }
    }

    /**
     * Stores the new project list for the given type, then starts a search only when exactly one
     * project is chosen; with none or several, the state changes but no search runs. Example: FIX
     * goes from [A] to [B] while the query is already "" to FIX, so the value is unchanged and the
     * collector is restarted; choosing [A] again while [A] is stored matches previousProjects and
     * does nothing.
     */
    fun onSelectedProjectChanged(projects: List<BasicProject>, versionType: VersionType) {
        val previousProjects = when (versionType) {
            VersionType.AFFECTS -> _affectsVersionState.requireValue().selectedProject
            VersionType.FIX -> _fixVersionState.requireValue().selectedProject
        }
        when (versionType) {
            VersionType.AFFECTS ->
                _affectsVersionState.value =
                    _affectsVersionState.requireValue().copy(selectedProject = projects)
            VersionType.FIX ->
                _fixVersionState.value =
                    _fixVersionState.requireValue().copy(selectedProject = projects)
        }
        if (projects.size == 1) {
            val query = "" to versionType
            // The same query for another project is equal to the current value, which the
            // StateFlow would drop, so the collector is restarted to search again.
            if (queryFlow.value != query) {
                queryFlow.value = query
            } else if (projects != previousProjects) {
                startSearchCollector()
            }
        }
    }

    /**
     * Each of these three builds the new selection from the state that updateState passes in, so
     * it works on the latest value; updateSelectedVersions then applies it to both the picker rows
     * and selectedItems.
     */
    override fun addSelectedVersion(version: ReleaseVersion, versionType: VersionType) {
        updateSelectedVersions(versionType) { state -> state.versionFilterState.selectedItems + version }
    }

    override fun removeSelectedVersion(version: ReleaseVersion, versionType: VersionType) {
        updateSelectedVersions(versionType) { state -> state.versionFilterState.selectedItems - version }
    }

    override fun clearVersions(versionType: VersionType) {
        updateSelectedVersions(versionType) { emptyList() }
    }

    /**
     * Publishes the text with its type; the collector debounces it, and a newer value cancels a
     * search still in progress. Nothing is published unless one of the project-selection checks
     * passes.
     */
    override fun versionSearch(query: String, versionType: VersionType) {
        if (versionType == VersionType.FIX && fixVersionHasValidProjectSelection) {
            queryFlow.value = query to VersionType.FIX
        } else if (affectsVersionHasValidProjectSelection) {
            queryFlow.value = query to VersionType.AFFECTS
        }
    }

    /**
     * Cancelling the scope ends the collector and any search in progress; the LiveData values stay
     * as they were.
     */
    override fun onCleared() = viewModelScope.cancel()

    /**
     * Recomputes selection marks only when rows are shown. For Items, loading or not, it passes
     * the shown versions and the new selection to mergeSelectableState; any other picker state,
     * including Error, becomes Empty. selectedItems is set in every case.
     */
    private fun updateSelectedVersions(
        versionType: VersionType,
        selectedVersions: (VersionSearchState) -> List<ReleaseVersion>
    ) = updateState(versionType) { state ->
        state.copy(
            versionFilterState = state.versionFilterState.copy(
                pickerState = if (state.versionFilterState.pickerState is PickerState.Items) {
                    state.versionFilterState.pickerState.let { pickerState ->
                        pickerState.copy(
                            selectableItems = mergeSelectableState(
                                searchResults = pickerState.selectableItems.map { it.item },
                                selected = selectedVersions(state)
                            )
                        )
                    }
                } else PickerState.Empty(),
                selectedItems = selectedVersions(state)
            )
        )
    }

    // Shows progress over the current items, then loads the versions of the first selected project
    internal suspend fun performSearch(query: String, versionType: VersionType) {
        // Keeps the rows from the previous result while loading, or none if the picker was not
        // showing items, so the shown list stays in place during a search.
        updateState(versionType) { state ->
            state.copy(
                versionFilterState = state.versionFilterState.copy(
                    pickerState = PickerState.Items(
                        isLoading = true,
                        selectableItems = (state.versionFilterState.pickerState as? PickerState.Items)
                            ?.selectableItems
                            .orEmpty()
                    )
                )
            )
        }

        // Only the first selected project is searched, even when several are stored.
        val selectedProjectId = when (versionType) {
            VersionType.FIX -> _fixVersionState.requireValue()
            VersionType.AFFECTS -> _affectsVersionState.requireValue()
        }
            .selectedProject
            .firstOrNull()
            ?.id
            ?: run {
                // With no project there is nothing to query, so the loading state is replaced with
                // Empty and the function returns before the repository is called.
                ErrorEventLogger.logError("Selected project list is empty for version search type: $versionType")
                updateState(versionType) { state ->
                    state.copy(
                        versionFilterState = state.versionFilterState.copy(
                            pickerState = PickerState.Empty()
                        )
                    )
                }
                return
            }
        // All version statuses are requested, so only the query text narrows the results. The Rx
        // source becomes a Flow that runs on IO, while the state updates below run in the
        // collecting main scope.
        releasesRepository.searchProjectVersions(
            projectId = selectedProjectId,
            versionStatus = VersionStatus.entries,
            searchQuery = query
        ).asFlow().flowOn(Dispatchers.IO)
            .catch {
                // A failure replaces the loading state with Error and drops the earlier rows. The
                // exception is not rethrown, so performSearch returns normally and the collector
                // keeps running.
                updateState(versionType) { state ->
                    state.copy(
                        versionFilterState = state.versionFilterState.copy(
                            pickerState = PickerState.Error
                        )
                    )
                }
            }
            .collect { results ->
                updateState(versionType) { state ->
                    if (results.isNotEmpty()) {
                        // Results are sorted by their released value with a stable sort, so equal
                        // values keep the repository's order. They are then passed, along with the
                        // chosen versions, to mergeSelectableState. Each emission replaces the
                        // rows from the one before.
                        state.copy(
                            versionFilterState = state.versionFilterState.copy(
                                pickerState = PickerState.Items(
                                    isLoading = false,
                                    selectableItems = mergeSelectableState(
                                        searchResults = results.asSequence()
                                            .sortedBy { it.released }
                                            .toList(),
                                        selected = state.versionFilterState.selectedItems
                                    )
                                )
                            )
                        )
                    } else {
                        // An empty result list shows Empty rather than an Items state with no
                        // rows.
                        state.copy(
                            versionFilterState = state.versionFilterState.copy(
                                pickerState = PickerState.Empty()
                            )
                        )
                    }
                }
            }
    }

    /**
     * Reads the current value of the chosen LiveData, applies the change and writes the result
     * back synchronously. fixVersionState and affectsVersionState refer to the same objects as the
     * private fields.
     */
    private fun updateState(
        stateType: VersionType,
        stateChange: (VersionSearchState) -> VersionSearchState
    ) {
        when (stateType) {
            VersionType.AFFECTS -> {
                val stateValue = affectsVersionState.requireValue()
                _affectsVersionState.value = stateChange(stateValue)
            }
            VersionType.FIX -> {
                val stateValue = fixVersionState.requireValue()
                _fixVersionState.value = stateChange(stateValue)
            }
        }
    }
}
