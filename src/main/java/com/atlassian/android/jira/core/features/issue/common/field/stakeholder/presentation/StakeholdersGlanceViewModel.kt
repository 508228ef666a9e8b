/*
 * Holds the stakeholder list for one issue's glance panel and turns user actions into one-shot UI
 * events or remote updates. The click handlers check the edit permission in the injected
 * StakeholderInfo. They then dispatch either a picker or removal-alert event, or a permission
 * error. The picker and alert results come back through addStakeholder and removeStakeholder.
 * These launch a coroutine that removes, adds and then refetches the whole list. The list in state
 * is sorted by full name both at creation and after each successful refresh.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain.AddStakeholdersUseCase
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain.GetStakeholdersUseCase
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain.RemoveStakeholdersUseCase
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersGlanceViewModel.Event.ShowError
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersGlanceViewModel.Event.ShowMultiStakeholderPicker
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersGlanceViewModel.Event.ShowPermError
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersGlanceViewModel.Event.ShowRemoveStakeholderAlert
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersListAdapter.StakeholderListItem
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.update
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderEventTracker
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class StakeholdersGlanceViewModel @AssistedInject constructor(
    @Assisted private val stakeholderInfo: StakeholderInfo,
    @Assisted private val issueId: Long,
    private val getStakeholdersUseCase: GetStakeholdersUseCase,
    private val removeStakeholdersUseCase: RemoveStakeholdersUseCase,
    private val addStakeholdersUseCase: AddStakeholdersUseCase,
    private val stakeholderEventTracker: StakeholderEventTracker,
) : ViewModel() {

    /**
     * Seeded with a non-null value so the requireNotNull reads below have a state to read.
     * isLoading starts false because the first list comes from StakeholderInfo rather than a
     * fetch.
     */
    private val _state = MutableLiveData(
        StakeholderGlanceState(
            isLoading = false,
            stakeholders = stakeholderInfo.initialSelectedStakeholders.sortedBy { it.fullName }
        )
    )
    val state: LiveData<StakeholderGlanceState> = _state
    /**
     * One-shot events for the view to act on, kept apart from the persistent state.
     */
    val events: EventLiveData<Event> = createEvent<Event>()

    init {
        stakeholderEventTracker.trackStakeholderGlancePanelOpened()
    }

    /**
     * Returns whatever list is in state now, so while an update is loading it is still the list
     * from before that update.
     */
    val cachedStakeholderList: List<Stakeholder> get() = requireNotNull(_state.value).stakeholders

    fun onAddStakeholderClicked() {
        if (stakeholderInfo.canEditStakeholderList) {
            val stakeholders = requireNotNull(_state.value).stakeholders
            events.dispatch(ShowMultiStakeholderPicker(stakeholderInfo.title, stakeholders))
        } else {
            events.dispatch(ShowPermError(R.string.add_stakeholder_permission_error))
        }
    }

    fun onRemoveStakeholderClicked(item: StakeholderListItem) {
        if (stakeholderInfo.canEditStakeholderList) {
            // Looks the item up by ari to get the state's own copy, and first throws if no
            // stakeholder in state has that ari.
            val stakeholder = requireNotNull(_state.value).stakeholders.first { it.ari == item.stakeholder.ari }
            events.dispatch(ShowRemoveStakeholderAlert(stakeholder))
        } else {
            events.dispatch(ShowPermError(R.string.remove_stakeholder_permission_error))
        }
    }

    /**
     * Receives the full selection from the picker, not only the additions, so both directions of
     * change are diffed against state. For example, current [A, B] and selection [B, C] give
     * removed [A] and added [C]. List subtraction compares elements with equals.
     */
    fun addStakeholder(stakeholders: List<Stakeholder>) {
        val currentList = requireNotNull(_state.value).stakeholders
        val removedStakeholders = currentList - stakeholders
        val addedStakeholders = stakeholders - currentList
        viewModelScope.launch {
            updateAndGetStakeholders(removedStakeholders, addedStakeholders)
        }
        // Tracked right after the coroutine is launched, so it is recorded before the network
        // calls finish and whether or not they succeed.
        stakeholderEventTracker.trackStakeholderAdded()
    }

    fun removeStakeholder(stakeholder: Stakeholder) {
        viewModelScope.launch {
            updateAndGetStakeholders(listOf(stakeholder), emptyList())
        }
        stakeholderEventTracker.trackStakeholderRemoved()
    }

    /**
     * Removal runs before addition, and the refetch runs last so state reflects the server rather
     * than a local edit. If any step throws, the later steps are skipped and the stakeholder list
     * in state is left as it was.
     */
    private suspend fun updateAndGetStakeholders(
        removedStakeholders: List<Stakeholder>,
        addedStakeholders: List<Stakeholder>
    ) {
        _state.update { copy(isLoading = true) }
        runCatching {
            removeStakeholdersUseCase.removeStakeholders(issueId, removedStakeholders)
            addStakeholdersUseCase.addStakeholders(issueId, addedStakeholders)
            val newStakeholders = getStakeholdersUseCase.getStakeholders(issueId)
            _state.update { copy(isLoading = false, stakeholders = newStakeholders.sortedBy { it.fullName }) }
        }.onFailure { error ->
            if (error is CancellationException) {
                throw error
            } else {
                // Falls back to toString when the error has no localized message.
                events.dispatch(ShowError(error.localizedMessage ?: error.toString()))
                _state.update { copy(isLoading = false) }
            }
        }
    }

    data class StakeholderGlanceState(val isLoading: Boolean = false, val stakeholders: List<Stakeholder> = emptyList())
    sealed class Event {
        data class ShowPermError(val messageId: Int) : Event()
        data class ShowError(val data: String) : Event()
        data class ShowMultiStakeholderPicker(val title: String, val stakeholders: List<Stakeholder>) : Event()
        data class ShowRemoveStakeholderAlert(val stakeholder: Stakeholder) : Event()
    }

    /**
     * The caller supplies the StakeholderInfo and issue id at creation, and the use cases and
     * tracker are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            stakeholderInfo: StakeholderInfo,
            issueId: Long
        ): StakeholdersGlanceViewModel
    }
}
