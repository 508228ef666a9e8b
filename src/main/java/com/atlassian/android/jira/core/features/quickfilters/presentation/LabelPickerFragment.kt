/*
 * Shows the board's labels as a sorted multi-select bottom sheet that toggles label filters in the
 * shared filter view model. Injection happens on attach, and every filterState emission rebuilds
 * the rows. A label is checked when it appears in state.selectedFilters.labels. Taps send Select
 * or Deselect for that label and keep the sheet open, and clear-all sends ClearAll and is enabled
 * only while some label is selected.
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
import com.atlassian.android.jira.core.features.board.domain.LabelFilterUpdate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Picks the labels that the board's cards must carry.
 */
internal class LabelPickerFragment : BottomSheetFragment<SelectableState<String>, IconTitleSubtitleItemView>() {

    /**
     * Injected in onAttach. Because it is lateinit, it must not be read earlier.
     */
    @Inject
    lateinit var viewModel: FilterViewModelInterface

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, so viewModel is available for onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ends delivery when the view goes away. Each emission
        // rebuilds both the rows and the subheader state.
        viewModel.filterState.observe(viewLifecycleOwner) { state ->
            val selectedLabels = state.selectedFilters.labels
            // The labels are sorted in natural String order, which is case-sensitive, so "Zeta"
            // comes before "alpha". A label is checked by exact string match against the selected
            // labels.
            val adapterItems: List<AdapterItem<SelectableState<String>>> = state.labels
                .sorted()
                .map { AdapterItem.Item(content = SelectableState(it, selectedLabels.contains(it))) }

            // The label string is both the row's title and its identity, so two equal strings
            // count as the same row. A tap asks the view model to flip that label, and the check
            // mark changes only when a new state arrives.
            val itemsConfig = ItemsConfiguration<SelectableState<String>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<String>, IconTitleSubtitleItemView>>(
                items = adapterItems,
                createView = { parent -> IconTitleSubtitleItemView(parent.context) },
                bindView = { item, v ->
                    v.bind(IconTitleSubtitleConfig.TitleOnly(item.item, item.isSelected, SelectedStateConfig.MultiSelectIcon))
                },
                areItemsTheSame = { itemA, itemB -> itemA.item == itemB.item },
                areContentsTheSame = { itemA, itemB -> itemA == itemB },
                onItemClicked = { item ->
                    viewModel.updateIssueLabelFilters(
                        if (item.isSelected) LabelFilterUpdate.Deselect(item.item) else LabelFilterUpdate.Select(item.item)
                    )
                },
                onClearAllClicked = { viewModel.updateIssueLabelFilters(LabelFilterUpdate.ClearAll) }
            )

            // Clear-all is shown but enabled only when at least one label is selected.
            bind(
                BottomSheetConfiguration(
                    subHeader = SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                        title = resources.getString(R.string.boards_quick_filter_label),
                        showClearAll = true,
                        enabledClearAll = selectedLabels.isNotEmpty()
                    ),
                    items = itemsConfig
                )
            )
        }
    }
}
