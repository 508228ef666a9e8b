/*
 * Shows a searchable bottom-sheet picker for choosing epics to filter by, forwarding every
 * PickerFragment callback to an injected EpicPickerViewModel. Injection in onAttach must finish
 * before onViewCreated touches the view model. On a fresh view it starts a search with an empty
 * query, then collects epicState while the view is at least STARTED and hands each pickerState to
 * the base class. Search, select, unselect and clear-all go straight to the view model, and each
 * row is bound as a title-only multi-select item.
 */
package com.atlassian.android.jira.core.features.search.epic.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class EpicFilterFragment :
    PickerFragment<IconTitleSubtitleItemView, FilterEpic>() {

    /**
     * Set by AndroidSupportInjection in onAttach, so reading it earlier throws an
     * uninitialized-property exception.
     */
    @Suppress("LateinitUsage")
    @Inject
    lateinit var epicPickerViewModel: EpicPickerViewModel
    override val searchHint: String by stringFor(R.string.issue_epic_search_hint)
    override val subHeaderTitle: String by stringFor(R.string.issue_filter_by_epic)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before any view callback, which is what lets onViewCreated
        // use the view model.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null savedInstanceState means the view was recreated, so the initial search is not
        // issued again.
        if (savedInstanceState == null) {
            epicPickerViewModel.epicSearch("")
        }

        // Tying collection to the view's lifecycle stops it when the view is destroyed, even if
        // the fragment lives on.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on STARTED, and the StateFlow
            // then delivers its current value again.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                epicPickerViewModel.epicState.collect(::updateState)
            }
        }
    }

    /**
     * Unwraps pickerState so the base class overload that takes the picker state is the one
     * called.
     */
    private fun updateState(epicState: PickerViewModelState<FilterEpic>) {
        updateState(epicState.pickerState)
    }

    override fun onSearch(query: String) {
        epicPickerViewModel.epicSearch(query)
    }

    override fun onItemSelected(item: FilterEpic) {
        epicPickerViewModel.addSelectedEpic(item)
    }

    override fun onItemUnselected(item: FilterEpic) {
        epicPickerViewModel.removeSelectedEpic(item)
    }

    override fun onClearAll() = epicPickerViewModel.clearEpics()

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<FilterEpic>) {
        with(selectableState) {
            // An empty name falls back to the unlabelled string with the key.
            val text = if (item.name.isNotEmpty()) {
                item.name
            } else {
                // Inside with(selectableState) the label reaches the view's resources, and the
                // epic key fills the format argument.
                this@bindView.resources.getString(R.string.field_view_epic_unlabelled, item.key)
            }
            this@bindView.bind(
                IconTitleSubtitleConfig.TitleOnly(
                    title = text,
                    isSelected = isSelected,
                    selectedStateConfig = SelectedStateConfig.MultiSelectIcon
                )
            )
        }
    }

    /**
     * Each row gets a new item view built from the parent's context.
     */
    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView {
        return IconTitleSubtitleItemView(parent.context)
    }
}
