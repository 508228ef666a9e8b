/*
 * Shows the board's issue parents as a multi-select bottom sheet that toggles parent filters in
 * the shared filter view model. The view model is injected on attach, and each filterState
 * emission rebuilds the rows from state.issueParents. A row is checked when
 * state.selectedFilters.issueParentIds holds its id. Taps send Select or Deselect updates and
 * leave the sheet open, so the check marks follow whatever the next emission reports, and
 * clear-all sends ClearAll.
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
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.domain.ParentIssueFilterUpdate
import com.atlassian.android.jira.core.features.board.domain.ParentIssueId
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Picks the parent issues whose children the board shows.
 */
internal class IssueParentPickerFragment : BottomSheetFragment<SelectableState<BoardIssueParent>, IconTitleSubtitleItemView>() {

    /**
     * Injected in onAttach. Because it is lateinit, any read before that throws.
     */
    @Inject
    lateinit var viewModel: FilterViewModelInterface

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the field is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view's lifecycle. Each new filter state replaces the whole
        // list and subheader, including the clear-all enabled flag.
        viewModel.filterState.observe(viewLifecycleOwner) { state ->
            val selectedIds = state.selectedFilters.issueParentIds
            // A parent is checked only if its id appears in selectedIds. A selected id that
            // matches no listed parent has no row, yet it still counts toward enabling clear-all.
            val adapterItems: List<AdapterItem<SelectableState<BoardIssueParent>>> = state.issueParents
                .map { AdapterItem.Item(content = SelectableState(it, selectedIds.contains(it.id))) }

            // A tap never flips the row locally. For example, tapping a checked parent with id X
            // sends Deselect(ParentIssueId(X)), and the row only changes once the view model
            // publishes a state without X. The sheet is not dismissed, so several parents can be
            // toggled in one visit.
            val itemsConfig = ItemsConfiguration<SelectableState<BoardIssueParent>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<BoardIssueParent>, IconTitleSubtitleItemView>>(
                items = adapterItems,
                createView = { parent -> IconTitleSubtitleItemView(parent.context) },
                bindView = { item, v ->
                    v.bind(IconTitleSubtitleConfig.TitleOnly(item.item.summary, item.isSelected, SelectedStateConfig.MultiSelectIcon))
                },
                areItemsTheSame = { itemA, itemB -> itemA.item.id == itemB.item.id },
                areContentsTheSame = { itemA, itemB -> itemA == itemB },
                onItemClicked = { item ->
                    val id = ParentIssueId(item.item.id)
                    viewModel.updateIssueParentFilters(
                        if (item.isSelected) ParentIssueFilterUpdate.Deselect(id) else ParentIssueFilterUpdate.Select(id)
                    )
                },
                onClearAllClicked = { viewModel.updateIssueParentFilters(ParentIssueFilterUpdate.ClearAll) }
            )

            // Clear-all is always shown but enabled only while selectedIds is non-empty. With
            // nothing selected it stays disabled, so ClearAll is not sent for an empty selection.
            bind(
                BottomSheetConfiguration(
                    subHeader = SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                        title = resources.getString(R.string.boards_quick_filter_issue_parent_title),
                        showClearAll = true,
                        enabledClearAll = selectedIds.isNotEmpty()
                    ),
                    items = itemsConfig
                )
            )
        }
    }
}
