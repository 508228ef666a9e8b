/*
 * Bottom-sheet picker that lets the user select several responders. Search and the selection live
 * in the view model. Each RespondersSearchState is turned into a PickerState, and at the same time
 * the latest selection is copied into selectedResponders. The Save action in the search header
 * passes that copy to onSave and closes the sheet. Order matters here: onAttach injects
 * viewModelFactory before the lazily built view model is first read in onViewCreated.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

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
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Picks the responders of an incident: searches through the field's autocomplete URL and saves
 * the selection through [onSave].
 */
class RespondersMultiPickerFragment : PickerFragment<IconTitleSubtitleItemView, Responder>() {

    /**
     * Set by the caller on this instance only and not stored in the arguments. If it is null, Save
     * just dismisses the sheet.
     */
    var onSave: ((List<Responder>) -> Unit)? = null

    /**
     * Missing arguments or a missing key give an empty list. This value is passed to the view
     * model only when it is created.
     */
    val initialSelectedResponders: List<Responder> by lazy {
        arguments?.getParcelableArrayList(SELECTED_RESPONDERS) ?: emptyList<Responder>()
    }

    /**
     * Starts empty and is replaced on every state mapping, so it always holds the selection from
     * the latest state.
     */
    private var selectedResponders: List<Responder> = emptyList()

    /**
     * requireArguments throws if the fragment has no arguments, and a missing key gives an empty
     * string.
     */
    val autoCompleteUrl: String by lazy {
        requireArguments().getString(AUTO_COMPLETE_URL).orEmpty()
    }

    /**
     * Created on first access using viewModelFactory, so that access must happen after the
     * injection in onAttach.
     */
    private val viewModel: RespondersMultiPickerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This factory only ever builds RespondersMultiPickerViewModel.
                return viewModelFactory.create(
                    autoCompleteUrl = autoCompleteUrl,
                    initialSelectedResponders = initialSelectedResponders
                ) as T
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: RespondersMultiPickerViewModel.Factory

    override val searchHint: String by stringFor(R.string.responders_search_hint)

    /**
     * A null field name from newInstance gives an empty subheader title.
     */
    override val subHeaderTitle: String by lazy { arguments?.getString(FIELD_NAME) ?: "" }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mapping a state also updates selectedResponders, so it must happen before Save or Clear
        // All read that copy.
        viewModel.state.observe(viewLifecycleOwner) {
            updateState(it.toPickerState())
        }
    }

    override fun getEmptyStateConfiguration(state: PickerState.Empty): EmptyStateConfiguration.EmptyState {
        // isInitial is true only when the query is empty and nothing is displayed, which shows the
        // prompt to start searching. An empty search result falls back to the base class's empty
        // state.
        return if (state.isInitial) {
            EmptyStateConfiguration.EmptyState(
                com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_generic_empty_state,
                getString(R.string.issue_multi_responder_picker_empty_initial_state_title),
                getString(R.string.issue_multi_responder_picker_empty_initial_state_body)
            )
        } else {
            super.getEmptyStateConfiguration(state)
        }
    }

    override fun onSearch(query: String) = viewModel.searchResponders(query)

    override fun onItemSelected(item: Responder) = viewModel.onResponderSelected(item)

    override fun onItemUnselected(item: Responder) = viewModel.onResponderUnselected(item)

    override fun onClearAll() = viewModel.onSelectionCleared()

    override fun searchHeader(state: PickerState<Responder>): HeaderConfiguration<Any?, View, Any?> = HeaderConfiguration.SearchHeader(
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

    override fun subHeaderConfiguration(state: PickerState<Responder>): SubHeaderConfiguration<Any?, View, Any?> {
        // The subheader appears only when there are items. Its Clear All control is enabled only
        // while something is selected.
        return if (state is PickerState.Items && state.selectableItems.isNotEmpty()) {
            SubHeaderConfiguration.HasSubheader.TextAndClearAll(subHeaderTitle, true, selectedResponders.isNotEmpty())
        } else {
            SubHeaderConfiguration.NoSubHeader
        }
    }

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<Responder>) {
        bind(
            IconTitleSubtitleConfig.IconTitle(
                selectableState.item.name.orEmpty(),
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

    private fun RespondersSearchState.toPickerState(): PickerState<Responder> {
        // Save and the Clear All toggle read the latest selection outside the observer.
        this@RespondersMultiPickerFragment.selectedResponders = selectedResponders
        return when {
            // An error wins over everything else. For example, an empty query with no responders
            // gives Empty(true), while the query "bob" with no matches gives Empty(false).
            error != null -> PickerState.Error
            isQueryEmpty && displayedResponders.isEmpty() -> PickerState.Empty(true)
            displayedResponders.isEmpty() -> PickerState.Empty(false)
            else -> PickerState.Items(
                loadingResults,
                displayedResponders.map { responder ->
                    SelectableState(
                        item = responder,
                        isSelected = selectedResponders.map { it.ari }.contains(responder.ari)
                    )
                }
            )
        }
    }

    private fun onSearchFocused() {
        // Focusing the search field expands the sheet to full screen to make room for results.
        container.setFullScreen(true)
        container.expand()
    }

    private fun onSaveClicked() {
        onSave?.let { it(selectedResponders) }
        dismiss()
    }

    companion object {

        private const val AUTO_COMPLETE_URL = "AUTO_COMPLETE_URL"
        private const val SELECTED_RESPONDERS = "SELECTED_RESPONDERS"
        private const val FIELD_NAME = "FIELD_NAME"

        fun newInstance(autoCompleteUrl: String, selectedResponders: List<Responder>, fieldName: String?): RespondersMultiPickerFragment {
            return RespondersMultiPickerFragment().apply {
                arguments = Bundle().apply {
                    putString(AUTO_COMPLETE_URL, autoCompleteUrl)
                    // The list is copied into an ArrayList because putParcelableArrayList takes an
                    // ArrayList.
                    putParcelableArrayList(SELECTED_RESPONDERS, ArrayList(selectedResponders))
                    putString(FIELD_NAME, fieldName)
                }
            }
        }
    }

}
