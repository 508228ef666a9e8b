/*
 * Shows the board's sprints in a bottom sheet where a tap chooses one sprint, or clears the choice
 * if that sprint was already checked. The view model is injected on attach, and each filterState
 * emission rebuilds the rows. A sprint is checked when state.selectedFilters.sprintIds contains
 * its id. Every tap calls setSelectedSprint and then closes the sheet.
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
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Picks the board's sprint to show; tapping the shown sprint again shows all sprints.
 */
internal class SprintPickerFragment : BottomSheetFragment<SelectableState<BoardSprint>, IconTitleSubtitleItemView>() {

    /**
     * Injected in onAttach. Because it is lateinit, reading it earlier throws.
     */
    @Inject
    lateinit var viewModel: FilterViewModelInterface

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so that viewModel exists before onViewCreated observes
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rows are rebuilt on each emission for as long as the view exists. More than one row
        // is checked if sprintIds holds several matching ids.
        viewModel.filterState.observe(viewLifecycleOwner) { state ->
            val adapterItems: List<AdapterItem<SelectableState<BoardSprint>>> = state.sprints
                .map { AdapterItem.Item(content = SelectableState(it, state.selectedFilters.sprintIds.contains(it.id))) }

            // A tap on a checked sprint passes null, and a tap on an unchecked one passes its id.
            // For example, tapping the checked sprint S clears the sprint choice, while tapping an
            // unchecked T selects T. The sheet closes either way.
            val itemsConfig = ItemsConfiguration<SelectableState<BoardSprint>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<BoardSprint>, IconTitleSubtitleItemView>>(
                items = adapterItems,
                createView = { parent -> IconTitleSubtitleItemView(parent.context) },
                bindView = { item, v ->
                    v.bind(IconTitleSubtitleConfig.TitleOnly(item.item.name, item.isSelected, SelectedStateConfig.MultiSelectIcon))
                },
                areItemsTheSame = { itemA, itemB -> itemA.item.id == itemB.item.id },
                areContentsTheSame = { itemA, itemB -> itemA == itemB },
                onItemClicked = { item ->
                    viewModel.setSelectedSprint(if (item.isSelected) null else item.item.id)
                    dismiss()
                }
            )

            // Clear-all is hidden and disabled because clearing the choice is done by tapping the
            // checked sprint.
            bind(
                BottomSheetConfiguration(
                    subHeader = SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                        title = resources.getString(R.string.boards_quick_filter_all_sprints),
                        showClearAll = false,
                        enabledClearAll = false
                    ),
                    items = itemsConfig
                )
            )
        }
    }
}
