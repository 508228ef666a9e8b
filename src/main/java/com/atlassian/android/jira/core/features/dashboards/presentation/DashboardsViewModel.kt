/*
 * Keeps a dashboard's gadgets and their issue tables as flows for a screen. fetchDashboards
 * collects dashboard pages, seeds the state with one IssueTable entry per gadget of the first
 * dashboard, then loads each gadget's table through getAllIssueTables. getIssueTable reloads one
 * gadget's table, and fetchMoreIssues pages one selected gadget in a separate flow, signalling
 * finishedLoading once no next page exists. Failures other than cancellation are stored as the
 * state's error; cancellations are rethrown so coroutine cancellation still propagates.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import com.apollographql.apollo3.api.Optional
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.arch.SingleLiveEvent
import com.atlassian.android.jira.core.features.dashboards.data.Gadget
import com.atlassian.android.jira.core.features.dashboards.data.GetDashboardUseCase
import com.atlassian.android.jira.core.features.dashboards.data.GetIssueTableUseCase
import com.atlassian.android.jira.core.features.dashboards.data.Parameters
import com.atlassian.android.jira.core.features.dashboards.local.DashboardItemType
import com.atlassian.android.jira.core.gira.type.DashboardItemType as ItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams
import com.atlassian.android.jira.core.gira.type.OrderDirection
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DashboardsViewModel @Inject constructor(
    private val getDashboardUseCase: GetDashboardUseCase,
    private val getIssueTableUseCase: GetIssueTableUseCase,
    private val dashboardsTabConfig: DashboardsTabConfig
) : ViewModel() {

    /**
     * Starts with no gadget entries and no error.
     */
    private val _state = MutableStateFlow(DashboardState(emptyMap(), null))
    val state = _state as StateFlow<DashboardState>
    /**
     * Holds the gadget being paged by fetchMoreIssues, so appended pages grow only this copy and
     * not the entry in state.
     */
    private val _selectedIssueTable = MutableStateFlow<DashboardItem.IssueTable?>(null)
    val selectedIssueTable = _selectedIssueTable as StateFlow<DashboardItem.IssueTable?>

    /**
     * Set to false when fetchMoreIssues switches to another gadget and posted true when that
     * gadget has no next page.
     */
    val finishedLoading = SingleLiveEvent<Boolean>()

    /**
     * Loads the dashboard once and then the issue tables of its gadgets.
     */
    fun fetchDashboards() {
        // Once any gadget entry exists, later calls do nothing, which also makes the retry calls
        // in getIssueTable and fetchMoreIssues reload only when the map is empty; a dashboard
        // without gadgets leaves it empty, so the next call fetches again.
        if (_state.value.gadgetIssues.isNotEmpty()) return

        if (dashboardsTabConfig.isDashboardsEnabled) {
            viewModelScope.launch {
                runCatching {
                    // collectLatest cancels the block for an older dashboard page, including its
                    // getAllIssueTables run, when a newer page arrives.
                    getDashboardUseCase.execute().collectLatest { page ->
                        val dashboard = page.nodes.firstOrNull()
                        val gadgets = dashboard?.gadgets ?: emptyList()

                        // Reuses already loaded tables for gadget ids still on the dashboard,
                        // drops ids no longer present and gives new gadgets a null table.
                        val result = gadgets.map { it.id to (_state.value.gadgetIssues[it.id] ?: DashboardItem.IssueTable(it, null)) }.toMap()
                        _state.emit(_state.value.copy(gadgetIssues = result))
                        getAllIssueTables(gadgets)
                    }
                }.onFailure {
                    if (it is CancellationException) throw it
                    _state.emit(_state.value.copy(error = it))
                }
            }
        }
    }

    /**
     * Loads tables one gadget at a time, each collect finishing before the next starts; because
     * runCatching wraps the whole loop, the first failure skips all remaining gadgets. Gadgets
     * without parameters keep their null table.
     */
    suspend fun getAllIssueTables(gadgets: List<Gadget>) {
        runCatching {
            gadgets
                .filter { it.parameters != null }
                .forEach { gadget ->
                    val gadgetId = gadget.info.moduleIdentifier
                    val gadgetType = gadget.info.dashboardItemType
                    // requireNotNull cannot throw here because the filter above removed gadgets
                    // with null parameters.
                    val (params, itemType) = extractParameters(requireNotNull(gadget.parameters), gadgetType)
                    getIssueTableUseCase.execute(gadgetId, itemType, params, false, null).collect { page ->
                        val issueTables = _state.value.gadgetIssues.toMutableMap()
                        // Entries are keyed by gadget.id, while the query itself uses the module
                        // identifier.
                        issueTables[gadget.id] = DashboardItem.IssueTable(gadget, page)
                        _state.emit(_state.value.copy(gadgetIssues = issueTables, error = null))
                    }
                }
        }.onFailure {
            if (it is CancellationException) throw it
            _state.emit(_state.value.copy(error = it))
        }
    }

    suspend fun getIssueTable(gadget: Gadget) {
        val gadgetId = gadget.info.moduleIdentifier
        val gadgetType = gadget.info.dashboardItemType
        // This requireNotNull sits outside runCatching, so a gadget without parameters throws to
        // the caller instead of setting the error.
        val (params, itemType) = extractParameters(requireNotNull(gadget.parameters), gadgetType)
        runCatching {
            getIssueTableUseCase.execute(gadgetId, itemType, params, true, null).collectLatest { page ->
                val issueTables = _state.value.gadgetIssues.toMutableMap()
                issueTables[gadget.id] = DashboardItem.IssueTable(gadget, page)
                _state.emit(_state.value.copy(gadgetIssues = issueTables, error = null))
            }
        }.onFailure {
            if (it is CancellationException) throw it
            _state.emit(_state.value.copy(error = it))
            fetchDashboards()
        }
    }

    suspend fun fetchMoreIssues(gadgetId: String) {
        // Selecting a different gadget copies its entry from state; if the id is unknown the
        // selection becomes null and the returns below end the call.
        if (_selectedIssueTable.value?.gadget?.id != gadgetId) {
            _selectedIssueTable.emit(_state.value.gadgetIssues[gadgetId])
            finishedLoading.value = false
        }

        val issueTable = _selectedIssueTable.value?.issueTable ?: return
        val gadget = _selectedIssueTable.value?.gadget ?: return

        val pageInfo = issueTable.pageInfo
        // With no next page, the call only signals completion and never queries again.
        if (pageInfo.hasNextPage.not()) {
            finishedLoading.postValue(true)
            return
        }

        val gadgetIssueId = gadget.info.moduleIdentifier
        val gadgetIssueType = gadget.info.dashboardItemType
        val (params, itemType) = extractParameters(requireNotNull(gadget.parameters), gadgetIssueType)
        runCatching {
            getIssueTableUseCase.execute(gadgetIssueId, itemType, params, true, pageInfo.endCursor).collectLatest { page ->
                val issueList = issueTable.nodes + page.nodes
                _selectedIssueTable.emit(_selectedIssueTable.value?.copy(issueTable = page.copy(nodes = issueList)))
            }
        }.onFailure {
            if (it is CancellationException) throw it
            _state.emit(_state.value.copy(error = it))
            fetchDashboards()
        }
    }

    /**
     * Converts stored gadget parameters into query input: sort direction is DESC unless the stored
     * one is ASC, including when sortBy is null, and only LOCAL_DASHBOARD_ITEM maps to the local
     * type, every other value to OPEN_SOCIAL_GADGET. Optional.present wraps even a null sortField,
     * sending an explicit null rather than omitting it.
     */
    private fun extractParameters(parameters: Parameters, itemType: DashboardItemType): IssueTableQueryParameters {
        val jql = parameters.jql
        val fieldKeys = parameters.issueTableParameters.fields.map { it.key }
        val sortField = parameters.issueTableParameters.sortBy?.field
        val sortDirection = parameters.issueTableParameters.sortBy?.direction?.let {
            when (it) {
                com.atlassian.android.jira.core.features.dashboards.local.OrderDirection.ASC -> OrderDirection.ASC
                else -> OrderDirection.DESC
            }
        } ?: OrderDirection.DESC

        val localItemType: ItemType = if (itemType == DashboardItemType.LOCAL_DASHBOARD_ITEM) {
            ItemType.LOCAL_DASHBOARD_ITEM
        } else {
            ItemType.OPEN_SOCIAL_GADGET
        }

        return IssueTableQueryParameters(
            InputIssueTableParams(
                fieldKeys = Optional.present(fieldKeys),
                jql = Optional.present(jql),
                sortField = Optional.present(sortField),
                sortDirection = Optional.present(sortDirection)
            ),
            localItemType
        )
    }

    /**
     * Destructured at each call site into the query input and the module type.
     */
    data class IssueTableQueryParameters(val inputParameters: InputIssueTableParams, val moduleType: ItemType)
}
