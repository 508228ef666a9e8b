/*
 * Shows issue types in a bottom-sheet picker, each with its icon, its name and a multi-select
 * marker. The view model is injected in onAttach, the initial unfiltered search is started in
 * onCreate, and every state it publishes is rendered. Typed queries, selections, unselections and
 * clear-all are passed on to the view model, which owns the selection.
 */
package com.atlassian.android.jira.core.features.search.issuetype.presentation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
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

class IssueSearchIssueTypePickerFragment :
    PickerFragment<IconTitleSubtitleItemView, IssueType>() {

    private val searchHintLazy = stringFor(this, R.string.issue_type_search_hint)
    private val subHeaderTitleLazy = stringFor(this, R.string.issue_filter_by_type)

    @Inject
    lateinit var viewModel: IssueSearchTypePickerViewModel

    override val searchHint by searchHintLazy

    override val subHeaderTitle: String
        get() = subHeaderTitleLazy.value

    /**
     * The inject call is evaluated first and super.onAttach runs in also, so viewModel is set
     * before the base class attaches and before onCreate reads it.
     */
    override fun onAttach(context: Context): Unit = AndroidSupportInjection.inject(this)
        .also { super.onAttach(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh creation starts the initial unfiltered search. A restore from saved state issues
        // it again only when the view model holds no search yet, as one made anew after the
        // process was restored does.
        if (savedInstanceState == null || viewModel.issueTypesState.value == PickerViewModelState<IssueType>()) {
            viewModel.issueTypeSearch("")
        }
        // Observes with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.issueTypesState.observeNonNull(this) { updateIssueTypesState(it) }
    }

    fun updateIssueTypesState(issueTypesState: PickerViewModelState<IssueType>) {
        // Only the picker state is rendered; the selection reaches the screen through each item's
        // isSelected flag.
        updateState(issueTypesState.pickerState)
    }

    override fun onSearch(query: String) = viewModel.issueTypeSearch(query)

    override fun onItemSelected(item: IssueType) = viewModel.addSelectedIssueType(item)

    override fun onItemUnselected(item: IssueType) = viewModel.removeSelectedIssueType(item)

    override fun onClearAll() = viewModel.clearIssueTypes()

    override fun createView(parent: ViewGroup) = IconTitleSubtitleItemView(parent.context)

    /**
     * The selection marker follows isSelected, which the view model recomputes on every selection
     * change.
     */
    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<IssueType>) {
        bind(
            IconTitleSubtitleConfig.IconTitle(
                selectableState.item.name,
                IconConfig.Icon(selectableState.item.icon),
                selectableState.isSelected,
                SelectedStateConfig.MultiSelectIcon
            )
        )
    }
}
