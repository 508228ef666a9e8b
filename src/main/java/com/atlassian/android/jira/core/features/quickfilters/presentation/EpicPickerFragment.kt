/*
 * Shows a bottom sheet where the user picks several epics as board quick filters. Each time the
 * injected view model publishes filter state, the observer rebuilds the whole sheet. The sheet has
 * a subheader with a clear-all action and one selectable row per epic. Taps and clear-all only
 * call the view model, so the sheet changes only when new state arrives.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.data.BoardEpicIssue
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

internal class EpicPickerFragment : BottomSheetFragment<SelectableState<BoardEpicIssue>, IconTitleSubtitleItemView>() {

    @Inject
    lateinit var viewModel: FilterViewModelInterface

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit viewModel is set before
        // onViewCreated reads it; reading it uninjected would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and is not stacked again when the view is recreated.
        viewModel.filterState.observe(viewLifecycleOwner) { state ->
            val subHeaderState = SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                title = resources.getString(R.string.boards_quick_filter_issue_parent_title),
                showClearAll = true,
                enabledClearAll = state.selectedFilters.epics.isNotEmpty()
            )

            val adapterItems: List<AdapterItem<SelectableState<BoardEpicIssue>>> = state.epics
                .asSequence()
                .map { SelectableState(it, state.selectedFilters.epics.contains(it.key)) }
                .map { selectableIssue -> AdapterItem.Item(content = selectableIssue) }
                .toList()

            val itemsConfig = ItemsConfiguration<SelectableState<BoardEpicIssue>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<BoardEpicIssue>, IconTitleSubtitleItemView>>(
                items = adapterItems,
                createView = { parent -> IconTitleSubtitleItemView(parent.context) },
                bindView = { item, v -> bindView(v, item) },
                areItemsTheSame = { itemA, itemB -> itemA.item == itemB.item },
                areContentsTheSame = { itemA, itemB -> itemA == itemB },
                onItemClicked = { item ->
                    viewModel.updateEpicFilterForClassicProject(item.item, !item.isSelected)
                },
                onClearAllClicked = { viewModel.clearEpicFiltersForClassicProject() }
            )

            bind(
                BottomSheetConfiguration(
                    subHeader = subHeaderState,
                    items = itemsConfig
                )
            )
        }
    }

    private fun bindView(view: IconTitleSubtitleItemView, item: SelectableState<BoardEpicIssue>) {
        val epicIssue = item.item
        // A null or empty name gets a fallback title built from the epic's key, so every row has a
        // title.
        val epicIssueName = if (epicIssue.name.isNullOrEmpty()) {
            view.resources.getString(R.string.field_view_epic_unlabelled, epicIssue.key)
        } else {
            epicIssue.name
        }
        view.bind(
            IconTitleSubtitleConfig.TitleOnly(
                title = epicIssueName!!,
                isSelected = item.isSelected,
                selectedStateConfig = SelectedStateConfig.MultiSelectIcon
            )
        )
    }
}
