/*
 * Shows a bottom-sheet picker of issue types, with no search and no sub-header. newInstance stores
 * the project, current issue type and sub-task flag in the fragment arguments, and the public
 * getters read them back. The injected view model's issueTypesState is observed from onCreate, and
 * each state's pickerState is pushed into the base picker. Picking a different item reports it
 * through the callback and closes the sheet; tapping the already selected one just closes it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.LoadingConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.Position
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreateIssueTypePickerFragment : PickerFragment<IconTitleSubtitleItemView, IssueType>() {

    interface Callback {
        fun onIssueTypeSelected(selectedIssueType: IssueType)
    }

    companion object {
        private const val SELECTED_PROJECT = "selected_project"
        private const val SELECTED_ISSUE_TYPE = "selected_issue_type"
        private const val EXCLUDE_SUB_TASKS = "exclude_subtasks"

        /**
         * All three values go into a Bundle so they survive fragment recreation; project and issue
         * type must therefore be Serializable.
         */
        fun newInstance(
            project: BasicProject,
            issueType: IssueType,
            excludeSubTasks: Boolean
        ): CreateIssueTypePickerFragment =
            CreateIssueTypePickerFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(SELECTED_PROJECT, project)
                        putSerializable(SELECTED_ISSUE_TYPE, issueType)
                        putBoolean(EXCLUDE_SUB_TASKS, excludeSubTasks)
                    }
                }
    }

    @Inject
    lateinit var viewModel: CreateIssueTypePickerViewModel

    override val searchHint: String = ""

    override val subHeaderTitle: String = ""

    /**
     * Not kept in the arguments, so after recreation it stays null until setCallback is called
     * again, and selections then only dismiss the sheet.
     */
    private var callback: Callback? = null

    /**
     * Injection runs before super.onAttach so viewModel is set by the time onCreate observes it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the fragment as lifecycle owner, so states arrive only while it is started and the
        // observer is removed when it is destroyed.
        viewModel.issueTypesState.observeNonNull(this, ::updateIssueTypesState)
    }

    fun updateIssueTypesState(viewModelState: PickerViewModelState<IssueType>) {
        updateState(viewModelState.pickerState)
    }

    override fun onItemSelected(item: IssueType) {
        // The choice is reported before dismiss is requested.
        callback?.onIssueTypeSelected(item)
        dismiss()
    }

    override fun onItemUnselected(item: IssueType) {
        // We ignore the selection of the same item here and just dismiss the picker
        dismiss()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun subHeaderConfiguration(state: PickerState<IssueType>): SubHeaderConfiguration.NoSubHeader =
        SubHeaderConfiguration.NoSubHeader

    /**
     * Only an Items state with isLoading set shows a loading indicator above the content; any
     * other state, including an Items state that is not loading, shows none.
     */
    override fun loadingConfiguration(state: PickerState<IssueType>): LoadingConfiguration {
        return when {
            state is PickerState.Items<IssueType> && state.isLoading -> LoadingConfiguration.Loading(Position.ABOVE_CONTENT)
            else -> LoadingConfiguration.NoLoading
        }
    }

    /**
     * Search and clear-all do nothing, in line with the empty searchHint and subHeaderTitle.
     */
    override fun onSearch(query: String) {}

    override fun onClearAll() {}

    override fun searchHeader(state: PickerState<IssueType>): HeaderConfiguration.Title =
        HeaderConfiguration.Title(getString(R.string.issue_field_issue_types_picker))

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView =
        IconTitleSubtitleItemView(parent.context)

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<IssueType>) {
        with(selectableState) {
            val title = item.name
            val iconConfig = IconConfig.Icon(item.icon)
            val selected = isSelected
            val subtitle = item.description

            // Example: a type whose description is "" binds as IconTitle; one with any other text
            // gets it as the subtitle.
            if (subtitle.isEmpty()) {
                bind(IconTitleSubtitleConfig.IconTitle(title, iconConfig, selected))
            } else {
                bind(IconTitleSubtitleConfig.IconTitleSubtitle(title, iconConfig, selected, description = subtitle))
            }
        }
    }

    /**
     * requireArguments throws IllegalStateException when no arguments were set, as happens if
     * newInstance was bypassed.
     */
    val initiallySelectedProject: BasicProject
        get() = requireArguments().getSerializable(SELECTED_PROJECT) as BasicProject

    val initiallySelectedIssueType: IssueType
        get() = requireArguments().getSerializable(SELECTED_ISSUE_TYPE) as IssueType

    fun excludeSubTasks(): Boolean = requireArguments().getBoolean(EXCLUDE_SUB_TASKS)
}
