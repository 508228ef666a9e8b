/*
 * Shows a searchable, multi-select bottom-sheet picker of projects and hands all searching and
 * selection to an injected view model. Injection runs in onAttach, ahead of onCreate, where the
 * view model is first used. onCreate starts an initial blank-query search, then observes
 * projectState and passes each non-null state to the base picker. Search, select, unselect and
 * clear-all events go to the view model, and the list changes only when projectState emits again.
 */
package com.atlassian.android.jira.core.features.search.project.presentation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IssueSearchProjectPickerFragment : PickerFragment<IconTitleSubtitleItemView, BasicProject>() {

    @Inject
    lateinit var viewModel: IssueSearchProjectPickerViewModel

    override val searchHint by stringFor(R.string.projects_search_hint)

    override val subHeaderTitle by stringFor(R.string.issue_filter_by_project)

    override fun onAttach(context: Context) {
        // Inject before onCreate reads the lateinit viewModel, since reading it uninitialised
        // throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The blank search runs only on first creation, so a restored fragment does not issue the
        // initial query again.
        if (savedInstanceState == null) {
            viewModel.projectSearch("")
        }

        viewModel.projectState.observeNonNull(this, ::updateState)
    }

    /**
     * Unwraps the view-model state and hands its pickerState to the base class's updateState
     * overload.
     */
    private fun updateState(viewModelState: PickerViewModelState<out BasicProject>) {
        updateState(viewModelState.pickerState)
    }

    override fun onSearch(query: String) {
        viewModel.projectSearch(query)
    }

    override fun onItemSelected(item: BasicProject) {
        viewModel.addSelectedProject(item)
    }

    override fun onItemUnselected(item: BasicProject) {
        viewModel.removeSelectedProject(item)
    }

    override fun onClearAll() {
        viewModel.clearSelectedProject()
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView = IconTitleSubtitleItemView(parent.context)

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<BasicProject>) {
        bind(
            IconTitleSubtitleConfig.IconTitle(
                title = selectableState.item.name,
                icon = IconConfig.Icon(selectableState.item.avatar ?: ""),
                isSelected = selectableState.isSelected,
                selectedStateConfig = SelectedStateConfig.MultiSelectIcon
            )
        )
    }
}
