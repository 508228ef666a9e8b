/*
 * Shows the board's swimlane strategies as a single-choice bottom sheet and hands the chosen one
 * to the shared filter view model. The view model is injected on attach, and the list is rebuilt
 * from each filterState emission while the view exists. Each rebuild marks the row whose id
 * matches the selected swimlane and passes the whole configuration to bind. A tap on a different
 * row changes the selection, and any tap closes the sheet.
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
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategy
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.presentation.resolveSwimlaneName
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Picks how the board's rows are grouped, from the strategies the board offers.
 */
internal class GroupByPickerFragment : BottomSheetFragment<SelectableState<SwimlaneStrategy>, IconTitleSubtitleItemView>() {

    /**
     * Set by injection in onAttach. Because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: FilterViewModelInterface

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is ready by the time onViewCreated
        // starts observing it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // Every emission rebuilds every row and calls bind again, and the id and equality
        // callbacks let the sheet match new rows against old ones.
        viewModel.filterState.observe(viewLifecycleOwner) { state ->
            val swimlaneState = state.swimlaneState
            // Selection is decided by id, not by object equality. A strategy that shares the
            // selected id is marked even if its other fields differ. If no strategy shares it, no
            // row is marked.
            val adapterItems: List<AdapterItem<SelectableState<SwimlaneStrategy>>> = swimlaneState.selectableSwimlanes
                .map { AdapterItem.Item(content = SelectableState(it, it.id == swimlaneState.selectedSwimlane.id)) }

            // The list is compared by strategy id to find the same row, and by full equality to
            // see whether its content changed. A row whose only change is its selection flag
            // therefore counts as the same row with new content.
            val itemsConfig = ItemsConfiguration<SelectableState<SwimlaneStrategy>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<SwimlaneStrategy>, IconTitleSubtitleItemView>>(
                items = adapterItems,
                createView = { parent -> IconTitleSubtitleItemView(parent.context) },
                bindView = { item, v ->
                    // Custom strategies carry their own name; the others are named here.
                    val strategy = item.item
                    val name = if (strategy.id == SwimlaneStrategyId.Custom) strategy.name.orEmpty() else strategy.id.resolveSwimlaneName(v.context)
                    v.bind(IconTitleSubtitleConfig.TitleOnly(name, item.isSelected, SelectedStateConfig.MultiSelectIcon))
                },
                areItemsTheSame = { itemA, itemB -> itemA.item.id == itemB.item.id },
                areContentsTheSame = { itemA, itemB -> itemA == itemB },
                onItemClicked = { item ->
                    if (!item.isSelected) {
                        // Tapping the row that is already selected sends nothing to the view
                        // model, but the sheet is still dismissed.
                        viewModel.setSelectedSwimlane(item.item.id.getId())
                    }
                    dismiss()
                }
            )

            // Clear-all is hidden and disabled because one strategy is always chosen, so there is
            // nothing to clear.
            bind(
                BottomSheetConfiguration(
                    subHeader = SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                        title = resources.getString(R.string.boards_quick_filter_group_by_label_empty),
                        showClearAll = false,
                        enabledClearAll = false
                    ),
                    items = itemsConfig
                )
            )
        }
    }
}
