/*
 * Drives a status picker bottom sheet by injecting a view model and forwarding search text,
 * selections, deselections and clear-all to it. It feeds each state the view model emits into the
 * base picker's updateState. A fresh creation starts an empty search, and recreation from saved
 * state does not. Rows are inflated from the selectable-status layout, and binding reuses the
 * binding cached in the row's tag.
 */
package com.atlassian.android.jira.core.features.search.status.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.app.databinding.ViewSelectableStatusBinding
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.bindStatus
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StatusPickerFragment : PickerFragment<View, Status>() {

    @Inject
    lateinit var viewModel: StatusPickerViewModel

    /**
     * Resolved from resources only when searchHint is first read, not at construction.
     */
    private val searchHintLazy = stringFor(R.string.issue_status_search_hint)
    override val searchHint: String
        get() = searchHintLazy.value

    private val subHeaderTitleLazy = stringFor(R.string.issue_filter_by_status)
    override val subHeaderTitle: String
        get() = subHeaderTitleLazy.value

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModel is set before any base-class
        // lifecycle code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The empty query is issued only on first creation, not again when the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            viewModel.statusSearch("")
        }

        // Uses the fragment as lifecycle owner, and each emitted state is unwrapped to its
        // pickerState for the base class.
        viewModel.statusState.observeNonNull(this) { updateState(it) }
    }

    private fun updateState(viewModelState: PickerViewModelState<Status>) {
        updateState(viewModelState.pickerState)
    }

    override fun onSearch(query: String) {
        viewModel.statusSearch(query)
    }

    override fun onItemSelected(item: Status) {
        viewModel.addSelectedStatus(item)
    }

    override fun onItemUnselected(item: Status) {
        viewModel.removeSelectedStatus(item)
    }

    override fun onClearAll() {
        viewModel.clearStatuses()
    }

    override fun createView(parent: ViewGroup): View {
        val binding = ViewSelectableStatusBinding.inflate(parent.layoutInflater, parent, false)
        parent.setTag(R.id.binding, binding)
        return binding.root
    }

    override fun View.bindView(selectableState: SelectableState<Status>) {
        // Reuses the row's cached binding, creating and caching one on first bind.
        val binding = ViewSelectableStatusBinding(this)

        binding.status.bindStatus(selectableState.item)
        // Set on every bind so the checkbox always matches the item's current selection.
        binding.selectedStateIv.isChecked = selectableState.isSelected
    }
}
