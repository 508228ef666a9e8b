/*
 * Shows a bottom sheet where the user searches for and picks a parent issue, then hands the choice
 * back to the caller as a fragment result. The companion's create stores an optional existing
 * parent id in the arguments. onViewCreated injects the view model, seeds its selection from that
 * id, then rebuilds the whole sheet configuration on every state emission while the view is
 * started. Search text is forwarded to the view model, and tapping an item hides the keyboard,
 * publishes the chosen parent with the project id and dismisses the sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentHierarchySearchState
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.id
import com.atlassian.jira.feature.issue.common.field.hierarchy.IssueParentHierarchySearchInfo
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheet
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class IssueParentHierarchySearchFragment :
    BottomSheetFragment<SelectableState<IssueParentHierarchySearchInfo>, IconTitleSubtitleItemView>() {

    /**
     * Assigned only when injection calls setViewModelFactory, so any access before injection
     * throws for an uninitialised lateinit property.
     */
    private lateinit var viewModel: IssueParentHierarchySearchViewModel

    @Inject
    fun setViewModelFactory(viewModelFactory: ViewModelProvider.Factory) {
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(IssueParentHierarchySearchViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection calls setViewModelFactory, so it must run before the viewModel access on the
        // next line.
        AndroidSupportInjection.inject(this)

        // Null when the arguments are missing or lack the key, leaving the view model with no
        // initial selection.
        viewModel.setInitialSelectedItem(arguments.extractExistingParentId())

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the sheet is rebound with the current state after coming back to the foreground.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission builds a fresh configuration, so click handlers read the project
                // id from the state of that emission, and a None pick sends a null parent value.
                viewModel.stateFlow.collect { state ->
                    bind(
                        BottomSheetConfiguration(
                            header = if (state.noIssuesAvailable) {
                                // When no issues are available the search header is hidden and the
                                // list shows only the not-configured empty state.
                                HeaderConfiguration.NoHeader
                            } else {
                                // Focusing the search field switches the container sheet to full
                                // screen and expands it, giving room above the keyboard.
                                HeaderConfiguration.SearchHeader(
                                    hint = getString(R.string.issue_parent_bottom_sheet_hint),
                                    isLoading = state.loadingResults,
                                    onSearch = { _, text, _ ->
                                        viewModel.onSearchTextUpdated(text)
                                        true
                                    },
                                    onSearchFocus = {
                                        (it.container as BottomSheetFragment<*, *>).setFullScreen(true)
                                        (it.container as BottomSheetFragment<*, *>).expand()
                                    }
                                )
                            },
                            items = ItemsConfiguration(
                                items = state.toItems(),
                                createView = { parent: ViewGroup -> IconTitleSubtitleItemView(parent.context) },
                                bindView = { item, itemView ->
                                    itemView.bind(
                                        IconTitleSubtitleConfig.TitleOnly(
                                            title = when (val result = item.item) {
                                                is IssueParentHierarchySearchInfo.None ->
                                                    getString(R.string.issue_field_single_select_none)
                                                is IssueParentHierarchySearchInfo.Result ->
                                                    result.value.summary
                                            },
                                            isSelected = item.isSelected
                                        )
                                    )
                                },
                                areItemsTheSame = { lhs, rhs -> lhs.item.id == rhs.item.id },
                                areContentsTheSame = { lhs, rhs -> lhs == rhs },
                                onItemClicked = { result -> val bottomSheet = this
                                    this@IssueParentHierarchySearchFragment.view?.hideSoftKeyboard()

                                    setFragmentResult(
                                        FRAGMENT_RESULT_KEY_ISSUE_PARENT_PICKER,
                                        IssueParentUpdateParams(
                                            state.hierarchy!!.projectId!!,
                                            (result.item as? IssueParentHierarchySearchInfo.Result)?.value
                                        ).toBundle()
                                    )

                                    (bottomSheet.container as BottomSheetFragment<*, *>).dismiss()
                                }
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Picks one of three lists: a single empty-state item when no issues are available, a single
     * NoResults row when there are no suggestions, or one row per suggestion.
     */
    private fun IssueParentHierarchySearchState.toItems() = if (noIssuesAvailable) {
        listOf(notConfiguredEmptyState())
    } else {
        if (suggestions.isEmpty()) {
            listOf(AdapterItem.NoResults(getString(R.string.user_auto_complete_result_no_matches)))
        } else {
            // A row is selected only when its id equals selectedParentId; with suggestions of ids
            // 5 and 7 and selectedParentId 7, only the second row is marked selected.
            suggestions.map { AdapterItem.Item(SelectableState(it, it.id == selectedParentId)) }
        }
    }

    /**
     * Uses an empty title, so only the image and the body message are shown as text.
     */
    private fun notConfiguredEmptyState() = AdapterItem.EmptyState(
        image = R.drawable.jira_ic_empty_epics,
        title = "",
        body = getString(R.string.issue_parent_hierarchy_not_configured_message)
    )

    private fun Bundle?.extractExistingParentId(): Long? =
        if (this != null && containsKey(EXISTING_PARENT_ID_KEY)) {
            getLong(EXISTING_PARENT_ID_KEY)
        } else {
            null
        }

    companion object {
        /**
         * Public because the caller must register a result listener under this same key to receive
         * the chosen parent.
         */
        const val FRAGMENT_RESULT_KEY_ISSUE_PARENT_PICKER = "frag_result_key_issue_parent_picker"
        private const val EXISTING_PARENT_ID_KEY = "IssueParentHierarchySearchFragment.EXISTING_PARENT_ID_KEY"

        /**
         * Always sets a non-null arguments bundle; a null id leaves the key absent, so
         * extractExistingParentId later yields null.
         */
        fun create(existingParentIssueId: Long?) =
            IssueParentHierarchySearchFragment().apply {
                val args = Bundle()
                existingParentIssueId?.let {
                    args.putLong(EXISTING_PARENT_ID_KEY, it)
                }

                // Set on the fresh instance before it is shown, so the arguments are available in
                // onViewCreated.
                arguments = args
            }
    }
}
