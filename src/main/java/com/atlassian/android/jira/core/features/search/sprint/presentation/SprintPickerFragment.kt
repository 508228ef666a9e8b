/*
 * Bottom-sheet picker for sprints. It passes search, select, unselect and clear-all events to the
 * injected SprintPickerViewModel, and draws the view model's LiveData state through
 * PickerFragment's updateState. Each row shows the sprint name, with the board name as a subtitle
 * when there is one.
 */
package com.atlassian.android.jira.core.features.search.sprint.presentation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SprintPickerFragment : PickerFragment<IconTitleSubtitleItemView, SprintSuggestion>() {

    override val searchHint by stringFor(R.string.issue_sprint_search_hint)
    override val subHeaderTitle by stringFor(R.string.issue_filter_by_sprint)

    @Inject
    lateinit var sprintPickerViewModel: SprintPickerViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection comes right after super.onAttach, so sprintPickerViewModel is set before
        // onCreate uses it; reading it earlier would throw, since it is lateinit.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The empty search is asked for only on a fresh creation; when the fragment is restored
        // from saved state, this call is skipped.
        if (savedInstanceState == null) {
            sprintPickerViewModel.sprintSearch("")
        }

        // Observes with the fragment as lifecycle owner, so updates stop once it is destroyed;
        // null states are skipped.
        sprintPickerViewModel.sprintState.observeNonNull(this) { updateState(it) }
    }

    private fun updateState(viewModelState: PickerViewModelState<SprintSuggestion>) {
        // Only pickerState is passed on; the selected flags already sit inside its rows.
        updateState(viewModelState.pickerState)
    }

    override fun onSearch(query: String) {
        sprintPickerViewModel.sprintSearch(query)
    }

    override fun onItemSelected(item: SprintSuggestion) {
        sprintPickerViewModel.addSelectedSprint(item)
    }

    override fun onItemUnselected(item: SprintSuggestion) {
        sprintPickerViewModel.removeSelectedSprint(item)
    }

    override fun onClearAll() {
        sprintPickerViewModel.clearSprints()
    }

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<SprintSuggestion>) {
        // A suggestion without a sprint renders with an empty name instead of failing.
        val sprintName = selectableState.item.sprint?.name ?: ""
        val boardName = selectableState.item.boardName ?: ""

        // A non-empty board name gives a title and subtitle row, for example name "Sprint 4" over
        // board "Mobile"; with no board name the row is title only. Both use the multi-select
        // icon.
        val itemViewModel =
            if (boardName.isNotEmpty()) {
                IconTitleSubtitleConfig.TitleSubtitle(
                    sprintName,
                    selectableState.isSelected,
                    SelectedStateConfig.MultiSelectIcon,
                    boardName
                )
            } else {
                IconTitleSubtitleConfig.TitleOnly(
                    sprintName,
                    selectableState.isSelected,
                    SelectedStateConfig.MultiSelectIcon
                )
            }

        bind(itemViewModel)
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView {
        // Each row view is built from the parent's context.
        return IconTitleSubtitleItemView(parent.context)
    }
}
