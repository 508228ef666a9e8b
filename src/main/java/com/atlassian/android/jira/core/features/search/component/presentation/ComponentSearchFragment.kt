/*
 * Drives a bottom-sheet picker for choosing components by sending user actions to an injected view
 * model and rendering the state it emits. The view model is injected in onAttach, before
 * onViewCreated uses it. After an initial empty-query search, the fragment collects the view
 * model's state while the view is started. Each state is sorted by how many projects are selected:
 * a count other than one shows an explanatory empty state instead of results.
 */
package com.atlassian.android.jira.core.features.search.component.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.search.component.data.Component
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class ComponentSearchFragment : PickerFragment<ComponentSearchResultItemView, Component>() {

    /**
     * Assigned in onAttach; reading it earlier throws because it is lateinit.
     */
    @Inject lateinit var componentSearchViewModel: ComponentSearchViewModel

    private val searchHintLazy = stringFor(R.string.component_filter_search_header)
    override val searchHint: String
        get() = searchHintLazy.value

    private val subHeaderTitleLazy = stringFor(R.string.component_filter_search_subheader)
    override val subHeaderTitle: String
        get() = subHeaderTitleLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onViewCreated, so the view model is in place when the first search and the
        // collection start.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty query is sent only on a fresh creation. A recreated view skips it, and the
        // StateFlow still hands the new collector its current value.
        if (savedInstanceState == null) {
            componentSearchViewModel.componentSearch("")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it is started
            // again, at which point the latest state is delivered at once.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                componentSearchViewModel.componentState.collect {
                    updateState(it)
                }
            }
        }
    }

    override fun onSearch(query: String) {
        componentSearchViewModel.componentSearch(query)
    }

    override fun onItemSelected(item: Component) {
        componentSearchViewModel.componentSelected(item)
    }

    override fun onItemUnselected(item: Component) {
        componentSearchViewModel.selectedComponentRemoved(item)
    }

    override fun onClearAll() {
        componentSearchViewModel.componentsCleared()
    }

    /**
     * Wraps the picker's item and selection flag into the row's own state type.
     */
    override fun ComponentSearchResultItemView.bindView(selectableState: SelectableState<Component>) {
        bind(ComponentItemState(selectableState.item, selectableState.isSelected))
    }

    override fun createView(parent: ViewGroup): ComponentSearchResultItemView {
        return ComponentSearchResultItemView(parent.context)
    }

    /**
     * With no projects selected the no-project empty state is shown. With exactly one, the inner
     * picker state goes to the inherited updateState. With two or more, the multiple-projects
     * empty state is shown, even if components were found.
     */
    private fun updateState(componentSearchState: ComponentSearchState) {
        when {
            componentSearchState.selectedProjects.isEmpty() -> bindNoProjectSelected()
            componentSearchState.selectedProjects.size == 1 -> updateState(componentSearchState.componentPickerState.pickerState)
            else -> bindMultipleProjectSelected()
        }
    }

    /**
     * The configuration carries only the empty state, so no result rows are shown.
     */
    private fun bindNoProjectSelected() {
        val emptyStateInfo = EmptyStateConfiguration.EmptyState(
            image = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results,
            title = getString(R.string.component_search_empty_state_heading),
            body = getString(R.string.component_search_empty_state_body)
        )

        bind(BottomSheetConfiguration(emptyState = emptyStateInfo))
    }

    private fun bindMultipleProjectSelected() {
        val emptyStateInfo = EmptyStateConfiguration.EmptyState(
            image = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results,
            title = getString(R.string.component_search_multiple_projects_empty_state_heading),
            body = getString(R.string.component_search_multiple_projects_empty_state_body)
        )

        bind(BottomSheetConfiguration(emptyState = emptyStateInfo))
    }

    companion object {
        fun newInstance(): ComponentSearchFragment = ComponentSearchFragment()
    }
}
