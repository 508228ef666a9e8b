/*
 * A bottom-sheet picker where the user searches for stakeholders on an issue, selects several, and
 * hands the chosen list back through a callback. newInstance stores the issue id, the preselected
 * stakeholders and the field name in the arguments. Those arguments are read lazily and passed to
 * a view model built by an injected factory. The fragment observes the view model's search state,
 * turns it into a PickerState while caching the selection, and sends search, select, unselect and
 * clear events back to the view model. Injection in onAttach must come before the first viewModel
 * access, because the factory is a lateinit field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.TextAction
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconType
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StakeholdersMultiPickerFragment : PickerFragment<IconTitleSubtitleItemView, Stakeholder>() {

    /**
     * Called by onSaveClicked with the last selection seen from the view model; if it was never
     * set, saving only dismisses the sheet.
     */
    var onSave: ((List<Stakeholder>) -> Unit)? = null

    /**
     * Falls back to an empty list when the arguments or the key are missing.
     */
    val initialSelectedStakeholders: List<Stakeholder> by lazy {
        arguments?.getParcelableArrayList(SELECTED_STAKEHOLDERS) ?: emptyList<Stakeholder>()
    }

    /**
     * Holds the view model's current selection and is refreshed every time toPickerState runs; the
     * sub-header's clear-all flag and the save action both read it.
     */
    private var selectedStakeholders: List<Stakeholder> = emptyList()

    val issueId: Long by lazy {
        // Bundle.getLong returns 0 for a missing key, so the exception is thrown only when the
        // arguments bundle itself is null.
        arguments?.getLong(ISSUE_ID) ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * The factory runs on first access and reads issueId, initialSelectedStakeholders and the
     * injected viewModelFactory; the unchecked cast assumes the requested class is this view
     * model.
     */
    private val viewModel: StakeholdersMultiPickerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(
                    issueId = issueId,
                    initialSelectedStakeholders = initialSelectedStakeholders
                ) as T
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: StakeholdersMultiPickerViewModel.Factory

    override val searchHint: String by stringFor(R.string.stakeholders_search_hint)

    /**
     * Becomes an empty string when no field name was passed, since newInstance accepts null.
     */
    override val subHeaderTitle: String by lazy { arguments?.getString(FIELD_NAME) ?: "" }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that viewModelFactory is set before anything can reach
        // viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On each emission, toPickerState first updates selectedStakeholders and then updateState
        // renders the result.
        viewModel.state.observe(viewLifecycleOwner) {
            updateState(it.toPickerState())
        }
    }

    override fun getEmptyStateConfiguration(state: PickerState.Empty): EmptyStateConfiguration.EmptyState {
        // Only the initial empty state (blank query, no results) gets the stakeholder-specific
        // illustration and text; other empty states use the base picker's default.
        return if (state.isInitial) {
            EmptyStateConfiguration.EmptyState(
                com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_generic_empty_state,
                getString(R.string.issue_multi_stakeholder_picker_empty_initial_state_title),
                getString(R.string.issue_multi_stakeholder_picker_empty_initial_state_body)
            )
        } else {
            super.getEmptyStateConfiguration(state)
        }
    }

    override fun onSearch(query: String) = viewModel.searchStakeholders(query)

    override fun onItemSelected(item: Stakeholder) = viewModel.onStakeholderSelected(item)

    override fun onItemUnselected(item: Stakeholder) = viewModel.onStakeholderUnselected(item)

    override fun onClearAll() = viewModel.onSelectionCleared()

    /**
     * isLoading is true when the Items state reports loading or the view model's current state
     * does; a null state value counts as not loading, because the elvis operator binds tighter
     * than the or.
     */
    override fun searchHeader(state: PickerState<Stakeholder>): HeaderConfiguration<Any?, View, Any?> = HeaderConfiguration.SearchHeader(
        hint = searchHint,
        onSearch = { query, _ ->
            onSearch(query)
            true
        },
        isLoading = (state is PickerState.Items && state.isLoading) || viewModel.state.value?.loadingResults ?: false,
        onSearchFocus = { onSearchFocused() },
        action = TextAction(
            text = getText(R.string.save_button),
            action = { onSaveClicked() }
        )
    )

    override fun subHeaderConfiguration(state: PickerState<Stakeholder>): SubHeaderConfiguration<Any?, View, Any?> {
        // The field title and clear-all sub-header appear only while items are listed; clear-all
        // is enabled only when something is selected.
        return if (state is PickerState.Items && state.selectableItems.isNotEmpty()) {
            SubHeaderConfiguration.HasSubheader.TextAndClearAll(subHeaderTitle, true, selectedStakeholders.isNotEmpty())
        } else {
            SubHeaderConfiguration.NoSubHeader
        }
    }

    /**
     * Each row shows the stakeholder's full name and avatar, with a multi-select mark that follows
     * isSelected.
     */
    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<Stakeholder>) {
        bind(
            IconTitleSubtitleConfig.IconTitle(
                selectableState.item.fullName,
                IconConfig.Icon(
                    url = selectableState.item.avatarUrl,
                    iconType = IconType.Avatar
                ),
                selectableState.isSelected,
                SelectedStateConfig.MultiSelectIcon
            )
        )
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView {
        return IconTitleSubtitleItemView(parent.context)
    }

    /**
     * The order of the branches matters: an error wins over everything. With no error, a blank
     * query with no results gives Empty(true), a non-blank query with no results gives
     * Empty(false), and anything else gives Items. A row counts as selected when its ari matches
     * the ari of any selected stakeholder, whatever its other fields are.
     */
    private fun StakeholdersSearchState.toPickerState(): PickerState<Stakeholder> {
        // Inside this extension the bare name refers to the state's property, so the labelled this
        // is needed to write into the fragment's field.
        this@StakeholdersMultiPickerFragment.selectedStakeholders = selectedStakeholders
        return when {
            error != null -> PickerState.Error
            isQueryEmpty && displayedStakeholders.isEmpty() -> PickerState.Empty(true)
            displayedStakeholders.isEmpty() -> PickerState.Empty(false)
            else -> PickerState.Items(
                loadingResults,
                displayedStakeholders.map { stakeholder ->
                    SelectableState(
                        item = stakeholder,
                        isSelected = selectedStakeholders.map { it.ari }.contains(stakeholder.ari)
                    )
                }
            )
        }
    }

    private fun onSearchFocused() {
        // Open the picker in fullscreen mode when the search field gets focus
        container.setFullScreen(true)
        container.expand()
    }

    private fun onSaveClicked() {
        // Passes the cached selection from the latest state, not the initial arguments, then
        // closes the sheet.
        onSave?.let { it(selectedStakeholders) }
        dismiss()
    }

    companion object {

        private const val ISSUE_ID = "ISSUE_ID"
        private const val SELECTED_STAKEHOLDERS = "SELECTED_STAKEHOLDERS"
        private const val FIELD_NAME = "FIELD_NAME"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type; a null fieldName is stored as is and read back as an empty title.
         */
        fun newInstance(issueId: Long, selectedStakeholders: List<Stakeholder>, fieldName: String?): StakeholdersMultiPickerFragment {
            return StakeholdersMultiPickerFragment().apply {
                arguments = Bundle().apply {
                    putLong(ISSUE_ID, issueId)
                    putParcelableArrayList(SELECTED_STAKEHOLDERS, ArrayList(selectedStakeholders))
                    putString(FIELD_NAME, fieldName)
                }
            }
        }
    }

}
