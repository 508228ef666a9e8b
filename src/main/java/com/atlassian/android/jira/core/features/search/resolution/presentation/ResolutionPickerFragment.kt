/*
 * Bottom-sheet picker screen for choosing several resolutions at once. It forwards search, select,
 * unselect and clear-all events to the injected view model. It renders each state the view model
 * publishes through the base picker's updateState. Each row shows a title only: the unresolved
 * label for NoResolution, the resolution name otherwise.
 */
package com.atlassian.android.jira.core.features.search.resolution.presentation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

internal class ResolutionPickerFragment : PickerFragment<IconTitleSubtitleItemView, SearchResolution>() {

    @Inject
    lateinit var viewModel: ResolutionPickerViewModel

    override val searchHint: String by stringFor(R.string.issue_resolution_search_hint)

    override val subHeaderTitle: String by stringFor(R.string.issue_filter_by_resolution)

    private val unresolvedText: String by stringFor(R.string.search_filter_title_no_resolution)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is set before any later lifecycle
        // method reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests a search only on first creation; after recreation from saved state no search is
        // started here.
        if (savedInstanceState == null) {
            viewModel.resolutionSearch("")
        }
        // Observes with this fragment as lifecycle owner and passes each state to the private
        // updateState overload.
        viewModel.resolutionState.observeNonNull(this@ResolutionPickerFragment) { updateState(it) }
    }

    private fun updateState(viewModelState: PickerViewModelState<out SearchResolution>) {
        // Passes only pickerState to the base class; the selectedItems list is not handed over.
        updateState(state = viewModelState.pickerState)
    }

    override fun onSearch(query: String) {
        viewModel.resolutionSearch(query)
    }

    override fun onItemSelected(item: SearchResolution) {
        viewModel.addSelectedResolution(item)
    }

    override fun onItemUnselected(item: SearchResolution) {
        viewModel.removeSelectedResolution(item)
    }

    override fun onClearAll() {
        viewModel.clearResolutions()
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView =
        IconTitleSubtitleItemView(parent.context)

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<SearchResolution>) =
        bind(
            IconTitleSubtitleConfig.TitleOnly(
                title = when (selectableState.item) {
                    // NoResolution is shown with the unresolved label string instead of a name.
                    SearchResolution.NoResolution -> unresolvedText
                    is SearchResolution.HasResolution -> selectableState.item.name
                },
                isSelected = selectableState.isSelected,
                selectedStateConfig = SelectedStateConfig.MultiSelectIcon
            )
        )
}
