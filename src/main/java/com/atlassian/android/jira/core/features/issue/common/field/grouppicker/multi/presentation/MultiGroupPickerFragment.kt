/*
 * Shows a bottom-sheet picker for choosing several groups, built on PickerFragment, which draws
 * the rows and header from the PickerState handed to updateState. newInstance puts the starting
 * selection, the hidden groups and the field name into the arguments Bundle, and the view model
 * factory also receives those arguments. Searches and taps go to GroupSearchViewModel. Each state
 * it emits is turned into a PickerState. Save passes the latest selection to onSave and closes the
 * sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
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

class MultiGroupPickerFragment : PickerFragment<IconTitleSubtitleItemView, Group>() {

    @Inject
    lateinit var viewModelFactory: GroupSearchViewModel.Factory

    /**
     * Created lazily on first access, so it must not be read before onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: GroupSearchViewModel by viewModels { GroupSearchViewModel.provideFactory(viewModelFactory, this, arguments) }

    /**
     * Refreshed on every state emission in toPickerState and read by the clear-all button and by
     * save, so both use the selection from the latest emission.
     */
    private var currentSelection: List<Group> = emptyList()

    /**
     * Set by the caller after newInstance. If it is null, save only dismisses the sheet.
     */
    var onSave: ((List<Group>) -> Unit)? = null

    override val searchHint: String by stringFor(R.string.issue_multi_group_search_hint)

    /**
     * Lazy and read once from the arguments; a null field name from newInstance becomes an empty
     * title.
     */
    override val subHeaderTitle: String by lazy { arguments?.getString(FIELD_NAME) ?: "" }

    val selectedGroups: List<Group>
        get() = arguments?.getParcelableArrayList<Group>(SELECTED_GROUPS) ?: emptyList()

    val hiddenGroups: List<Group>
        get() = arguments?.getParcelableArrayList<Group>(HIDDEN_GROUPS) ?: emptyList()

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach and before anything touches viewModel, because
        // the viewModels factory lambda reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so collection cannot outlive the view. repeatOnLifecycle
        // cancels collection below STARTED and starts it again on return, so no updates are pushed
        // while the sheet is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner
                .lifecycle
                .repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state ->
                        updateState(state.toPickerState())
                    }
                }
        }
    }

    override fun getEmptyStateConfiguration(state: PickerState.Empty): EmptyStateConfiguration.EmptyState {
        // Throws if the view model has not produced a state yet.
        val stateValue = requireNotNull(viewModel.state.value)
        // An initialised state gets only the logo with blank text. Any other state gets the
        // no-matches title and body.
        return if (stateValue.hasBeenInitialised) {
            EmptyStateConfiguration.EmptyState(
                image = R.drawable.jira_ic_white_jira_logo,
                title = "",
                body = ""
            )
        } else {
            EmptyStateConfiguration.EmptyState(
                image = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results,
                title = getString(R.string.user_auto_complete_result_no_matches),
                body = getString(R.string.search_bottom_sheet_empty_results_body)
            )
        }
    }

    override fun onSearch(query: String) {
        viewModel.searchGroups(query)
    }

    override fun onItemSelected(item: Group) {
        viewModel.onGroupSelected(item)
    }

    override fun onItemUnselected(item: Group) {
        viewModel.onGroupUnselected(item)
    }

    override fun onClearAll() {
        viewModel.onSelectionCleared()
    }

    override fun searchHeader(state: PickerState<Group>): HeaderConfiguration<Any?, View, Any?> {
        return HeaderConfiguration.SearchHeader(
            hint = searchHint,
            isLoading = (state as? PickerState.Items)?.isLoading == true || viewModel.state.value?.loadingResults == true,
            action = TextAction(
                text = getText(R.string.save_button),
                action = { onSaveClicked() }
            ),
            onSearch = { query, _ ->
                onSearch(query)
                true
            },
            onSearchFocus = { onSearchFocused() }

        )
    }

    override fun subHeaderConfiguration(state: PickerState<Group>): SubHeaderConfiguration<Any?, View, Any?> {
        // The subheader appears only when there are rows to show. Clear-all stays visible but is
        // disabled while nothing is selected.
        return if (state is PickerState.Items && state.selectableItems.isNotEmpty()) {
            SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                title = subHeaderTitle,
                showClearAll = true,
                enabledClearAll = currentSelection.isNotEmpty()
            )
        } else {
            SubHeaderConfiguration.NoSubHeader
        }
    }

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<Group>) {
        bind(
            IconTitleSubtitleConfig.TitleOnly(
                title = selectableState.item.name,
                isSelected = selectableState.isSelected,
                selectedStateConfig = SelectedStateConfig.MultiSelectIcon
            )
        )
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView {
        return IconTitleSubtitleItemView(parent.context)
    }

    // Groups are matched as selected by name.
    private fun GroupSearchState.toPickerState(): PickerState<Group> {
        currentSelection = selectedGroups
        // An error takes priority over an empty result. For example, displayed groups A and B with
        // a selection holding a group named B give an Items state with A unselected and B
        // selected.
        return when {
            error != null -> PickerState.Error
            displayedGroups.isEmpty() -> PickerState.Empty()
            else ->
                PickerState.Items(
                    isLoading = loadingResults,
                    selectableItems = displayedGroups.map { group -> SelectableState(group, group.name in selectedGroups.map { it.name }) }
                )
        }
    }

    private fun onSearchFocused() {
        // Focusing search grows the sheet to full screen so the keyboard leaves room for results.
        container.setFullScreen(true)
        container.expand()
    }

    private fun onSaveClicked() {
        onSave?.invoke(currentSelection)
        dismiss()
    }

    companion object {
        private const val HIDDEN_GROUPS = "HIDDEN_GROUPS"
        private const val SELECTED_GROUPS = "SELECTED_GROUPS"
        private const val FIELD_NAME = "FIELD_NAME"

        fun newInstance(
            selectedGroups: List<Group>,
            fieldName: String?,
            hiddenGroups: List<Group>
        ): MultiGroupPickerFragment = MultiGroupPickerFragment()
            .apply {
                arguments = Bundle().apply {
                    // Lists are copied into ArrayLists because the Bundle only accepts ArrayList.
                    // The same keys are read back by the selectedGroups and hiddenGroups getters
                    // and by subHeaderTitle.
                    putParcelableArrayList(SELECTED_GROUPS, ArrayList(selectedGroups))
                    putString(FIELD_NAME, fieldName)
                    putParcelableArrayList(HIDDEN_GROUPS, ArrayList(hiddenGroups))
                }
            }
    }
}
