/*
 * Shows a searchable bottom sheet in which parent options appear as section headers and child
 * options as selectable rows. The view model is injected in onViewCreated, and each state it emits
 * rebuilds the whole sheet configuration. Typed queries go to viewModel.search, and the results
 * come back as new state. Tapping a row reports the suggestion through onItemSelected and then
 * dismisses the hosting sheet, which fires the editor's dismissal handling.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CascadingSelectFragment : BottomSheetFragment<SelectableState<CascadingSelectSuggestion.Child>, IconTitleSubtitleItemView>() {

    /**
     * Assigned only by setViewModelFactory during injection; any read before that throws.
     */
    private lateinit var viewModel: CascadingSelectViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before observing, because injection is what assigns viewModel.
        AndroidSupportInjection.inject(this)
        viewModel.state.observeNonNull(this) {
            handleStateChanges(it)
        }
    }

    /**
     * Set by the editor when the dialog is ready; while it is null, a tap only dismisses the
     * sheet.
     */
    var onItemSelected: ((CascadingSelectSuggestion.Child) -> Unit)? = null

    private fun handleStateChanges(screenState: CascadingSelectScreenState) {
        // Rows are matched by their suggestion and compared by the whole SelectableState, so a
        // change in selection alone rebinds the row.
        bind(
            BottomSheetConfiguration(
                header = HeaderConfiguration.SearchHeader(
                    hint = getString(R.string.search_hint),
                    onSearch = { query, _ ->
                        viewModel.search(query)
                        true
                    },
                    isLoading = screenState.loadingResults,
                    onSearchFocus = {
                        (container as BottomSheetFragment<*, *>).apply {
                            // Focusing the search box makes the hosting sheet full screen and
                            // expanded; container must be a BottomSheetFragment or the cast
                            // throws.
                            setFullScreen(true)
                            expand()
                        }
                    }
                ),
                items = ItemsConfiguration(
                    items = getItems(screenState),
                    createView = {
                        IconTitleSubtitleItemView(it.context)
                    },
                    bindView = { item, view ->
                        view.bind(
                            IconTitleSubtitleConfig.TitleOnly(
                                title = item.item.value,
                                isSelected = item.isSelected
                            )
                        )
                    },
                    areItemsTheSame = { one, two ->
                        one.item == two.item
                    },
                    areContentsTheSame = { one, other -> one == other },
                    onItemClicked = { item ->
                        onItemSelected?.invoke(item.item)
                        (container as BottomSheetFragment<*, *>).dismiss()
                    }
                )
            )
        )
    }

    /**
     * Empty results yield one NoResults row. Otherwise suggestions keep their order, each Parent
     * becomes a TitleHeader and each Child becomes a selectable Item, e.g. [Parent A, Child a1,
     * Child a2] gives header A, a1, a2.
     */
    private fun getItems(screenState: CascadingSelectScreenState): List<AdapterItem<SelectableState<CascadingSelectSuggestion.Child>>> {
        return mutableListOf<AdapterItem<SelectableState<CascadingSelectSuggestion.Child>>>().apply {
            when (val results = screenState.results) {
                is SearchResults.Empty -> {
                    add(
                        (AdapterItem.NoResults(title = getString(R.string.search_bottom_sheet_empty_results_heading)))
                    )
                }
                is SearchResults.CascadingSuggestions -> {
                    results.data.forEach { suggestion ->
                        when (suggestion) {
                            is CascadingSelectSuggestion.Parent -> {
                                add(
                                    (
                                        AdapterItem.TitleHeader(
                                            title = suggestion.value
                                        )
                                        )
                                )
                            }
                            is CascadingSelectSuggestion.Child -> {
                                // Only a child equal to currentSelection is marked selected.
                                val isSelected = screenState.currentSelection == suggestion
                                add(
                                    AdapterItem.Item(
                                        SelectableState(suggestion, isSelected)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }.toList()
    }

    @Inject
    fun setViewModelFactory(viewModelFactory: ViewModelProvider.Factory) {
        // The view model is scoped to this fragment's ViewModelStore, built with the injected
        // factory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CascadingSelectViewModel::class)
    }
}
