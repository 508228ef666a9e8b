/*
 * Shows a bottom-sheet multi-select picker for organisations, forwarding search text, selection
 * changes, clear-all and search focus to the injected OrganisationSearchViewModel or the sheet
 * container. While the view is at least STARTED, the view model's state is collected, mapped to a
 * PickerState and pushed to the base picker through updateState. That mapping also caches the
 * latest selection, which drives the clear-all enablement and is what the save action hands to
 * onSave before dismissing. newInstance packs the autocomplete URL, preselected organisations and
 * field name into the arguments, and the public getters read the first two back.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.TextAction
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

private const val AUTO_COMPLETE_URL = "AUTO_COMPLETE_URL"

private const val SELECTED_ORGANISATIONS = "SELECTED_ORGANISATIONS"

private const val FIELD_NAME = "FIELD_NAME"

class OrganisationsPickerFragment : PickerFragment<IconTitleSubtitleItemView, Organisation>() {

    override val searchHint: String by stringFor(R.string.issue_organisation_search_hint)

    /**
     * Lazy so the arguments are read only on first use; falls back to an empty title when no field
     * name was passed.
     */
    override val subHeaderTitle: String by lazy {
        arguments?.getString(FIELD_NAME) ?: ""
    }

    @Inject
    lateinit var viewModel: OrganisationSearchViewModel

    var onSave: ((List<Organisation>) -> Unit)? = null

    /**
     * Mirror of the view model's selected organisations, refreshed on every state emission, so the
     * sub-header and save action can use it without reading the state again.
     */
    private var currentSelection: List<Organisation> = emptyList()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel is assigned before any later lifecycle
        // callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        // Tied to the view lifecycle: repeatOnLifecycle cancels collection when the view drops
        // below STARTED and restarts it when it returns, and the whole job ends when the view is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { updateState(it.toPickerState()) }
            }
        }
    }

    override fun getEmptyStateConfiguration(state: PickerState.Empty): EmptyStateConfiguration.EmptyState {
        // Picks between two empty states from the view model's hasBeenInitialised flag: an
        // initialised state gets the logo with blank texts, otherwise the no-matches image and
        // messages are shown.
        return if (requireNotNull(viewModel.state.value).hasBeenInitialised) {
            EmptyStateConfiguration.EmptyState(R.drawable.jira_ic_white_jira_logo, "", "")
        } else {
            EmptyStateConfiguration.EmptyState(
                com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results,
                getString(com.atlassian.android.jira.core.base.R.string.user_auto_complete_result_no_matches),
                getString(com.atlassian.android.jira.core.base.R.string.search_bottom_sheet_empty_results_body)
            )
        }
    }

    override fun onSearch(query: String) {
        viewModel.onSearchTextUpdated(query)
    }

    override fun onItemSelected(item: Organisation) {
        viewModel.onOrganisationSelected(item)
    }

    override fun onItemUnselected(item: Organisation) {
        viewModel.onOrganisationUnselected(item)
    }

    override fun onClearAll() {
        viewModel.onSelectionCleared()
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView {
        return IconTitleSubtitleItemView(parent.context)
    }

    override fun searchHeader(state: PickerState<Organisation>): HeaderConfiguration<Any?, View, Any?> {
        // The spinner shows if either the Items state is loading or the view model reports loading
        // results, so Empty and Error states still show progress from the view model flag alone.
        val loadingIndicator = (state as? PickerState.Items)?.isLoading == true || viewModel.state.value.loadingResults
        return HeaderConfiguration.SearchHeader(
            searchHint,
            onSearch = { _, query, _ ->
                onSearch(query)
                true
            },
            isLoading = loadingIndicator,
            onSearchFocus = { onSearchFocused() },
            action = TextAction(
                text = getText(R.string.save_button),
                action = { onSaveClicked() }
            )
        )
    }

    override fun subHeaderConfiguration(state: PickerState<Organisation>): SubHeaderConfiguration<Any?, View, Any?> {
        return when {
            // A sub-header appears only when there are items to list; clear-all is always shown
            // there but enabled only while something is selected.
            state is PickerState.Items && state.selectableItems.isNotEmpty() -> {
                SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                    title = subHeaderTitle,
                    showClearAll = true,
                    enabledClearAll = currentSelection.isNotEmpty()
                )
            }
            else -> SubHeaderConfiguration.NoSubHeader
        }
    }

    /**
     * Each row shows only the organisation name, with a multi-select icon reflecting its selected
     * flag.
     */
    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<Organisation>) {
        bind(
            IconTitleSubtitleConfig.TitleOnly(
                title = selectableState.item.name,
                isSelected = selectableState.isSelected,
                selectedStateConfig = SelectedStateConfig.MultiSelectIcon
            )
        )
    }

    fun getOrganisationSearchParams(): OrganisationSearchParams {
        return OrganisationSearchParams(requireArguments().getString(AUTO_COMPLETE_URL) ?: "")
    }

    fun getSelectedOrganisations(): List<Organisation> {
        // Returns an empty list when there are no arguments or the key is absent.
        return arguments?.getParcelableArrayList(SELECTED_ORGANISATIONS) ?: emptyList()
    }

    private fun onSearchFocused() {
        // Focusing the search field switches the sheet to full screen and expands it so results
        // have room.
        container.setFullScreen(true)
        container.expand()
    }

    private fun onSaveClicked() {
        // Hands over the selection cached from the last state emission; with no onSave set, the
        // sheet is only dismissed.
        onSave?.invoke(currentSelection)
        dismiss()
    }

    private fun OrganisationSearchState.toPickerState(): PickerState<Organisation> {
        // Side effect: the cached selection is updated before mapping, so it stays current even
        // when the result is Error or Empty.
        currentSelection = selectedOrganisations
        // An error wins over an empty list. Example: displayed [A, B] with selected [B] gives rows
        // A unselected and B selected, matched by id rather than object equality.
        return when {
            error != null -> PickerState.Error
            displayedOrganisations.isEmpty() -> PickerState.Empty()
            else -> {
                val selectedIds = selectedOrganisations.map { it.id }
                PickerState.Items(
                    isLoading = loadingResults,
                    selectableItems = displayedOrganisations.map {
                        SelectableState(
                            item = it,
                            isSelected = it.id in selectedIds
                        )
                    }
                )
            }
        }
    }

    companion object {
        fun newInstance(
            autoCompleteUrl: String,
            selectedOrganisations: List<Organisation>,
            fieldName: String?
        ): OrganisationsPickerFragment {

            val bundle = Bundle()
            bundle.putString(AUTO_COMPLETE_URL, autoCompleteUrl)
            // Copied into an ArrayList because putParcelableArrayList only accepts that type.
            bundle.putParcelableArrayList(SELECTED_ORGANISATIONS, ArrayList(selectedOrganisations))
            bundle.putString(FIELD_NAME, fieldName)
            return OrganisationsPickerFragment().apply {
                arguments = bundle
            }
        }
    }
}
