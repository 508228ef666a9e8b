/*
 * Shows a bottom sheet for picking a sprint, and rebuilds its header and rows from each
 * SprintSearchState the injected view model emits. Injection in onViewCreated calls
 * setViewModelFactory, which creates the view model, and only after that does collection of the
 * state flow start. bind turns each state into a BottomSheetConfiguration, and getItems decides
 * the order of the rows. A tap hides the keyboard, passes the sprint to onSprintSelected and
 * dismisses the container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintSearchState
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class SprintSearchFragment : BottomSheetFragment<SelectableState<SprintSuggestion>, IconTitleSubtitleItemView>() {

    /**
     * Set only by setViewModelFactory during injection. Because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var viewModel: SprintSearchViewModelImpl
    /**
     * Receives null when the "none" row is tapped. If it is unset, a tap still dismisses the
     * sheet.
     */
    var onSprintSelected: ((BasicSprint?) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs after super.onViewCreated, so viewModel exists from this point on, and
        // the collector below relies on it.
        AndroidSupportInjection.inject(this)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so bind never runs on a stopped view.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { bind(it) }
            }
        }
    }

    @Inject
    fun setViewModelFactory(viewModelFactory: ViewModelProvider.Factory) {
        // The fragment is the owner, so repeated calls return the same view model instance for
        // this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SprintSearchViewModelImpl::class)
    }

    /**
     * Needs viewModel, so it must only be called after onViewCreated has run injection.
     */
    fun setCurrentlySelectedSprint(currentlySelectedSprint: BasicSprint?) {
        viewModel.setCurrentlySelectedSprint(currentlySelectedSprint)
    }

    fun bind(state: SprintSearchState) {
        // With no sprints at all the search field is dropped, since there is nothing to filter.
        val headerConfiguration = if (state.noSprintsAvailable) {
            HeaderConfiguration.NoHeader
        } else {
            // Every query goes to viewModel.search, and the listener reports it as handled by
            // returning true. The last lambda switches the container to full screen and expands
            // it.
            HeaderConfiguration.SearchHeader(
                getString(R.string.sprint_bottom_sheet_hint),
                { query, _ -> viewModel.search(query); true },
                state.loadingResults,
                {
                    (container as BottomSheetFragment<*, *>).setFullScreen(true)
                    (container as BottomSheetFragment<*, *>).expand()
                }
            )
        }

        val items = getItems(state)
        bind(
            BottomSheetConfiguration(
                header = headerConfiguration,
                items = ItemsConfiguration(
                    items,
                    { parent -> IconTitleSubtitleItemView(parent.context) },
                    { selectableState, view ->
                        val sprint = selectableState.item.sprint
                        // This is an identity check, so only the exact DEFAULT instance shows the
                        // backlog title. A null sprint marks the "none" row.
                        val name = if (sprint === BasicSprint.DEFAULT) {
                            getString(R.string.backlog_title)
                        } else if (sprint != null) {
                            sprint.name
                        } else {
                            getString(R.string.issue_field_single_select_none)
                        }
                        // When the suggestion has no board name, the subtitle falls back to an
                        // empty string.
                        view.bind(
                            IconTitleSubtitleConfig.IconTitleSubtitle(
                                title = name!!,
                                icon = IconConfig.NoIcon,
                                isSelected = selectableState.isSelected,
                                description = selectableState.item.boardName ?: ""
                            )
                        )
                    },
                    { state1, state2 ->
                        state1.item == state2.item
                    },
                    { state1, state2 ->
                        state1 == state2
                    },
                    { selected ->
                        this@SprintSearchFragment.view?.hideSoftKeyboard()
                        // The keyboard is hidden before the callback and dismissal, so it does not
                        // stay open over the underlying screen.
                        onSprintSelected?.invoke(selected.item.sprint)
                        (container as BottomSheetFragment<*, *>).dismiss()
                    }
                )
            )
        )
    }

    /**
     * Cases are checked in order. When no sprints are available the sheet shows only the
     * onboarding empty state. When both lists are empty it shows a single no-matches row.
     * Otherwise it builds the sectioned list.
     */
    private fun getItems(state: SprintSearchState): List<AdapterItem<SelectableState<SprintSuggestion>>> = when {
        state.noSprintsAvailable -> listOf(getEmptyState())
        state.mostRelevantSprints.isEmpty() && state.lessRelevantSprints.isEmpty() ->
            listOf(AdapterItem.NoResults(getString(R.string.user_auto_complete_result_no_matches)))
        else -> {
            buildList<AdapterItem<SelectableState<SprintSuggestion>>> {
                if (state.mostRelevantSprints.isNotEmpty()) {
                    val items = state.mostRelevantSprints.map {
                        // Ids are compared through safe calls, so a suggestion whose sprint is
                        // null also counts as selected when no sprint is selected.
                        SelectableState(it, isSelected = it.sprint?.id == state.selectedSprint?.id)
                    }.map { AdapterItem.Item(it) }

                    add(AdapterItem.TitleHeader(title = getString(R.string.sprint_bottom_sheet_active_sprints)))
                    addAll(items)
                }

                if (state.lessRelevantSprints.isNotEmpty()) {
                    val items = state.lessRelevantSprints.map {
                        SelectableState(it, isSelected = it.sprint?.id == state.selectedSprint?.id)
                    }.map { AdapterItem.Item(it) }

                    add(AdapterItem.TitleHeader(title = getString(R.string.sprint_bottom_sheet_future_sprints)))
                    addAll(items)
                }

                // The none row is marked selected when there is no selected sprint or its id is
                // null.
                if (state.showNone) {
                    val none = SelectableState(
                        item = SprintSuggestion(
                            sprint = null,
                            name = getString(R.string.issue_field_single_select_none)
                        ),
                        isSelected = state.selectedSprint?.id == null
                    )

                    // Inserted at index 0, so this row comes before both section headers.
                    add(0, AdapterItem.Item(none))
                }

                if (state.showOnboarding) {
                    // Also inserted at index 0, after the none row, so it ends up first. With both
                    // sections the order is: onboarding, none, active header, active items, future
                    // header, future items.
                    add(0, getEmptyState())
                }
            }.toList()
        }
    }

    /**
     * Used both when no sprints exist and as the onboarding row at the top of a populated list.
     */
    private fun getEmptyState(): AdapterItem.EmptyState {
        return AdapterItem.EmptyState(
            R.drawable.jira_ic_empty_sprints,
            getString(R.string.sprint_onboarding_title),
            getString(R.string.sprint_onboarding_message)
        )
    }
}
