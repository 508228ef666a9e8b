/*
 * Shows a bottom sheet for picking an epic, driven by EpicSearchViewModel. In onViewCreated,
 * injection calls setViewModelFactory, which sets viewModel; the fragment then subscribes to it,
 * and each EpicSearchState is rendered by bind into a header and a list of items. Typing in the
 * search header calls viewModel.search. Tapping a row hides the keyboard, passes the row's epic to
 * onEpicSelected and dismisses the sheet. setCurrentlySelectedEpic uses viewModel, so it only
 * works after onViewCreated has run.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheet
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.EpicSearchState
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.EpicSuggestion
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

internal class EpicSearchFragment :
    BottomSheetFragment<SelectableState<EpicSuggestion>, IconTitleSubtitleItemView>() {
    /**
     * Receives the tapped row's epic, which is null for a suggestion that has no epic.
     */
    var onEpicSelected: ((Epic?) -> Unit)? = null

    /**
     * Set by setViewModelFactory while AndroidSupportInjection.inject runs in onViewCreated.
     */
    private lateinit var viewModel: EpicSearchViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inject managed dependencies
        AndroidSupportInjection.inject(this)

        // Must come after the inject call, because reading the lateinit viewModel before it is set
        // throws.
        viewModel.subscribe(this, ::bind)
    }

    @Inject
    fun setViewModelFactory(viewModelFactory: ViewModelProvider.Factory) {
        // Scoped to this fragment, so repeated lookups with this owner return the same view model.
        viewModel = ViewModelProvider(this, viewModelFactory)[EpicSearchViewModel::class.java]
    }

    fun setCurrentlySelectedEpic(currentlySelectedEpic: Epic?) {
        viewModel.setCurrentlySelectedEpic(currentlySelectedEpic)
    }

    private fun bind(state: EpicSearchState) {
        // When there are no epics at all, no search header is shown, so the user cannot search.
        val headerConfiguration = if (state.noEpicsAvailable) HeaderConfiguration.NoHeader else {
            HeaderConfiguration.SearchHeader(
                getString(R.string.epic_bottom_sheet_hint),
                { _, query, _ ->
                    viewModel.search(query)
                    true
                },
                state.loadingResults,
                { epicSearchItemBottomSheet: BottomSheet<SelectableState<EpicSuggestion>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<EpicSuggestion>, IconTitleSubtitleItemView>> ->
                    // Show the search sheet full screen and expanded.
                    epicSearchItemBottomSheet.container.run {
                        setFullScreen(true)
                        expand()
                    }
                }
            )
        }
        // The first comparer treats two rows as the same entry when their suggestions are equal,
        // and the second also requires an equal selection flag.
        val itemsConfiguration = ItemsConfiguration<SelectableState<EpicSuggestion>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<EpicSuggestion>, IconTitleSubtitleItemView>>(
            getItems(state),
            { parent ->
                IconTitleSubtitleItemView(parent.context)
            },
            { item, view ->
                val epicName = item.item.epic?.name ?: getString(R.string.issue_field_single_select_none)
                // A suggestion without an epic gets the single-select "none" string as its title.
                view.bind(IconTitleSubtitleConfig.TitleOnly(epicName, item.isSelected))
            },
            { first, second -> first.item == second.item },
            { first, second -> first == second },
            { item: SelectableState<EpicSuggestion> ->
                view?.hideSoftKeyboard()
                // The callback runs before dismiss, while the fragment is still attached.
                onEpicSelected?.invoke(item.item.epic)
                container.dismiss()
            }
        )

        // Calls the inherited bind that takes a BottomSheetConfiguration, not this private
        // overload.
        bind(BottomSheetConfiguration(headerConfiguration, items = itemsConfiguration))
    }

    /**
     * Picks the rows: only the onboarding card when noEpicsAvailable; otherwise a "no matches" row
     * when suggestions is empty; otherwise one row per suggestion.
     */
    private fun getItems(state: EpicSearchState) =
        if (state.noEpicsAvailable) {
            listOf(getEmptyState())
        } else if (state.suggestions.isEmpty()) {
            listOf(AdapterItem.NoResults(getString(R.string.user_auto_complete_result_no_matches)))
        } else {
            mutableListOf<AdapterItem<SelectableState<EpicSuggestion>>>()
                .apply {
                    // A row is selected when its epic key equals the selected epic's key; if both
                    // epics are null, null == null makes the "none" row selected.
                    addAll(
                        state.suggestions.map { suggestion ->
                            AdapterItem.Item(SelectableState(suggestion, suggestion.epic?.key == state.selectedEpic?.key))
                        }
                    )
                    if (state.showOnboarding) {
                        // Index 0 places the onboarding card above the suggestions.
                        add(0, getEmptyState())
                    }
                }
                .toList()
        }

    /**
     * Used both when no epics are available and as the onboarding row above the suggestions.
     */
    private fun getEmptyState(): AdapterItem.EmptyState =
        AdapterItem.EmptyState(
            R.drawable.jira_ic_empty_epics,
            getString(R.string.epic_onboarding_title),
            getString(R.string.epic_onboarding_message)
        )
}
