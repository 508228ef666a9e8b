/*
 * Shows a searchable, multi-select bottom-sheet list of assignees and forwards every user action
 * to the injected AssigneePickerViewModel. The view model does the searching and holds the
 * selection; the fragment only collects its assigneeState while the view is started and passes the
 * picker state to the base class, which renders each row through bindView. Rows are either a named
 * user with a remote avatar or the unassigned entry with a default avatar.
 */
package com.atlassian.android.jira.core.features.search.assignee.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.jira.infrastructure.compose.ui.R as InfraR
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconType
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class AssigneePickerFragment : PickerFragment<IconTitleSubtitleItemView, SearchAssignee>() {

    @Inject
    lateinit var viewModel: AssigneePickerViewModel

    private val unassignedText: String by stringFor(R.string.issue_assignee_content_default)

    override val searchHint: String by stringFor(R.string.issue_assignee_search_hint)

    override val subHeaderTitle: String by stringFor(R.string.issue_filter_by_assignee)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel is set before any later lifecycle step
        // can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty query loads the initial list on first creation only; when state is restored no
        // new search is started.
        if (savedInstanceState == null) {
            viewModel.assigneeSearch("")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return,
            // and the StateFlow hands over its latest value at once, so the list is brought up to
            // date after coming back to the foreground.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.assigneeState.collect(::updateAssigneeState)
            }
        }
    }

    private fun updateAssigneeState(viewModelState: PickerViewModelState<SearchAssignee>) {
        updateState(viewModelState.pickerState)
    }

    override fun onSearch(query: String) {
        viewModel.assigneeSearch(query)
    }

    override fun onItemSelected(item: SearchAssignee) {
        viewModel.addSelectedAssignee(item)
    }

    override fun onItemUnselected(item: SearchAssignee) {
        viewModel.removeSelectedAssignee(item)
    }

    override fun onClearAll() {
        viewModel.clearAssignees()
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView =
        IconTitleSubtitleItemView(parent.context)

    /**
     * The when is an expression with no else branch, so a new SearchAssignee subtype would need
     * its own branch here.
     */
    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<SearchAssignee>) {
        val item: IconTitleSubtitleConfig.IconTitle = when (val assignee = selectableState.item) {
            is SearchAssignee.Assigned -> bindAssigned(assignee, selectableState.isSelected)
            is SearchAssignee.Unassigned -> bindUnassigned(selectableState.isSelected)
        }
        bind(item)
    }

    /**
     * No URL is given, so this row always shows the default avatar drawable with the localized
     * unassigned label.
     */
    private fun bindUnassigned(isSelected: Boolean) = IconTitleSubtitleConfig.IconTitle(
        title = unassignedText,
        icon = IconConfig.Icon(
            url = null,
            defaultResource = InfraR.drawable.jira_ic_user_avatar_default,
            iconType = IconType.Avatar
        ),
        isSelected = isSelected,
        selectedStateConfig = SelectedStateConfig.MultiSelectIcon
    )

    /**
     * No defaultResource is passed, so what shows for an empty avatarUrl depends on the
     * IconConfig.Icon default.
     */
    private fun bindAssigned(assignee: SearchAssignee.Assigned, isSelected: Boolean) = IconTitleSubtitleConfig.IconTitle(
        title = assignee.displayName,
        icon = IconConfig.Icon(
            url = assignee.avatarUrl,
            iconType = IconType.Avatar
        ),
        isSelected = isSelected,
        selectedStateConfig = SelectedStateConfig.MultiSelectIcon
    )
}
