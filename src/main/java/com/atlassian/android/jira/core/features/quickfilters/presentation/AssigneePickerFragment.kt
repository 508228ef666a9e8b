/*
 * Shows a bottom sheet for choosing which team members the board's assignee quick filter includes.
 * Each new filter state from the injected view model becomes a list of members, each marked
 * selected when its account id is among the selected ids. The list is handed to the base sheet
 * with a titled sub-header whose Clear all action is enabled only while at least one id is
 * selected. Clicks go back to the view model as toggle or clear calls, and the resulting state
 * comes back through the same observer to redraw the sheet.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconType
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AssigneePickerFragment : BottomSheetFragment<SelectableState<TeamMember>, IconTitleSubtitleItemView>() {

    /**
     * Set by injection in onAttach, so it must not be read before attach.
     */
    @Inject lateinit var viewModel: FilterViewModelInterface

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the view model is in place before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed, and every
        // emission rebuilds and rebinds the whole configuration rather than patching it.
        viewModel.filterState.observe(viewLifecycleOwner, Observer { state ->
            val subHeaderConfiguration =
                SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                    title = resources.getString(R.string.boards_quick_filter_assignee),
                    enabledClearAll = state.selectedFilters.userAccountIds.isNotEmpty(),
                    showClearAll = true
                )
            // With members A, B and C and selected ids {B}, this yields A unselected, B selected
            // and C unselected, keeping team order. The explicitly typed second map widens each
            // Item to AdapterItem so the list has the type the configuration expects.
            val items = state.teamMembers.asSequence()
                .map { SelectableState(it, state.selectedFilters.userAccountIds.contains(it.accountId)) }
                .map<SelectableState<TeamMember>, AdapterItem<SelectableState<TeamMember>>> { AdapterItem.Item(it) }
                .toList()

            // Identity compares only the member while content also compares the selection flag, so
            // a toggle shows as a change to the same row. A click sends the inverse of the row's
            // current flag, so clicking a selected member passes false.
            val itemsConfiguration =
                ItemsConfiguration<SelectableState<TeamMember>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<TeamMember>, IconTitleSubtitleItemView>>(
                    items = items,
                    createView = { IconTitleSubtitleItemView(it.context) },
                    bindView = { item, itemView -> bindView(itemView, item) },
                    areItemsTheSame = { old, new -> old.item == new.item },
                    areContentsTheSame = { old, new -> old == new },
                    onItemClicked = { selectableMember ->
                        viewModel.updateTeamQuickFilters(
                            selectableMember.item,
                            !selectableMember.isSelected
                        )
                    },
                    onClearAllClicked = { viewModel.clearTeamFilters() })
            bind(BottomSheetConfiguration(items = itemsConfiguration, subHeader = subHeaderConfiguration))
        })
    }

    /**
     * The title is the user name for Other and a localized current-user label for Me, and the
     * avatar is taken from the member in both cases.
     */
    private fun bindView(view: IconTitleSubtitleItemView, selectableState: SelectableState<TeamMember>) {
        val titleText = when (val teamMember = selectableState.item) {
            is TeamMember.Other -> teamMember.userName
            is TeamMember.Me -> view.resources.getString(R.string.boards_quick_filter_current_user)
        }

        // The multi-select icon shows the isSelected value from the state built in the observer.
        view.bind(
            IconTitleSubtitleConfig.IconTitle(
                title = titleText,
                icon = IconConfig.Icon(selectableState.item.userAvatar, iconType = IconType.Avatar),
                isSelected = selectableState.isSelected,
                selectedStateConfig = SelectedStateConfig.MultiSelectIcon
            )
        )
    }
}
