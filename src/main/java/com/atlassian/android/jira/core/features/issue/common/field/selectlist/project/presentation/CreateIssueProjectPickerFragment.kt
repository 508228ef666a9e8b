/*
 * A bottom-sheet picker for choosing a project while creating an issue. It forwards search queries
 * and taps to an injected view model and redraws from the view model's picker state. When the view
 * model emits a selection event, the chosen project and its issue types go to the registered
 * callback and the sheet closes. The callback must be supplied through setCallback. The initially
 * selected project is read back from the arguments that newInstance stores.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreateIssueProjectPickerFragment : PickerFragment<IconTitleSubtitleItemView, BasicProject>() {

    interface Callback {
        fun onProjectSelected(selectedProject: BasicProject, issueTypes: List<IssueType>)
    }

    @Inject
    lateinit var viewModel: CreateIssueProjectPickerViewModel

    /**
     * Resolved lazily through the delegate, so the string resource is looked up only when the hint
     * is first read.
     */
    private val searchHintDelegate = stringFor(R.string.projects_search_hint)
    override val searchHint: String
        get() = searchHintDelegate.value

    /**
     * Left empty because subHeaderConfiguration always returns NoSubHeader.
     */
    override val subHeaderTitle: String = ""

    /**
     * Not kept in the saved bundle, so after recreation it stays null until setCallback is called
     * again.
     */
    private var callback: Callback? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel is set by the time onCreate uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty-query search runs only on a fresh start; after recreation from saved state no
        // search is triggered here.
        if (savedInstanceState == null) viewModel.projectSearch("")
        viewModel.projectState.observeNonNull(this) { viewModelState -> updateState(viewModelState) }
        // Dismisses even when no callback is registered, in which case the selection is dropped.
        onEvent(viewModel.onProjectSelectedEvents) { event ->
            callback?.onProjectSelected(event.project, event.issueTypes)
            dismiss()
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun updateState(viewModelState: PickerViewModelState<BasicProject>) {
        // Only the pickerState part of the view model's state reaches the base picker.
        super.updateState(viewModelState.pickerState)
    }

    override fun onSearch(query: String) {
        viewModel.projectSearch(query)
    }

    override fun onClearAll() {
    }

    override fun onItemSelected(item: BasicProject) {
        viewModel.setSelectedProject(item)
    }

    /**
     * Tapping the already-selected project closes the sheet without telling the view model or the
     * callback.
     */
    override fun onItemUnselected(item: BasicProject) {
        dismiss()
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView =
        IconTitleSubtitleItemView(parent.context)

    override fun IconTitleSubtitleItemView.bindView(
        selectableState: SelectableState<BasicProject>
    ) {
        // A project with a null avatar gets an empty string as its icon source.
        bind(
            IconTitleSubtitleConfig.IconTitle(
                selectableState.item.name,
                IconConfig.Icon(selectableState.item.avatar ?: ""),
                selectableState.isSelected
            )
        )
    }

    override fun subHeaderConfiguration(state: PickerState<BasicProject>): SubHeaderConfiguration<SelectableState<BasicProject>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<BasicProject>, IconTitleSubtitleItemView>> {
        return SubHeaderConfiguration.NoSubHeader
    }

    /**
     * requireArguments throws if the fragment has no arguments, and the cast fails if the key is
     * absent, so the fragment should be built through newInstance.
     */
    val initiallySelectedProject
        get() = requireArguments().getSerializable(SELECTED_PROJECT) as BasicProject

    companion object {

        const val SELECTED_PROJECT = "selected_project"

        /**
         * Stores the current project under SELECTED_PROJECT so initiallySelectedProject can read
         * it back.
         */
        fun newInstance(project: BasicProject) = CreateIssueProjectPickerFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SELECTED_PROJECT, project)
            }
        }
    }
}
