/*
 * Shows a bottom-sheet label picker. It sends search text, selections, unselections and clear-all
 * events to an injected LabelPickerViewModel, and it draws whatever that view model's labelState
 * emits. Dagger fills in the view model in onAttach, which comes before onCreate first reads it.
 * Each label row is a title-only item with a multi-select icon.
 */
package com.atlassian.android.jira.core.features.search.label.presentation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.search.data.SearchLabel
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

class LabelPickerFragment : PickerFragment<IconTitleSubtitleItemView, SearchLabel>() {

    @Inject
    lateinit var viewModel: LabelPickerViewModel

    override val searchHint: String by stringFor(R.string.issue_label_search_hint)

    override val subHeaderTitle: String by stringFor(R.string.issue_filter_by_label)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, because the lateinit viewModel is read in onCreate and
        // would throw if it were still unset.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty-query search runs only on first creation; after recreation the fragment keeps
        // the view model's current results and just observes again.
        if (savedInstanceState == null) {
            viewModel.labelSearch("")
        }

        // Each emitted state is unwrapped to its pickerState and handed to the base picker's
        // updateState overload.
        viewModel.labelState.observeNonNull(this) {
            pickerViewModelState -> updateState(pickerViewModelState)
        }
    }

    private fun updateState(viewModelState: PickerViewModelState<out SearchLabel>) {
        updateState(viewModelState.pickerState)
    }

    override fun onSearch(query: String) {
        viewModel.labelSearch(query)
    }

    override fun onItemSelected(item: SearchLabel) {
        viewModel.addSelectedLabel(item)
    }

    override fun onItemUnselected(item: SearchLabel) {
        viewModel.removeSelectedLabel(item)
    }

    override fun onClearAll() {
        viewModel.clearLabels()
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView = IconTitleSubtitleItemView(parent.context)

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<SearchLabel>) {
        // Items that are not SearchLabel.HasLabel get an empty title instead of failing the cast.
        val label = (selectableState.item as? SearchLabel.HasLabel)

        bind(
                IconTitleSubtitleConfig.TitleOnly(
                        title = label?.name ?: "",
                        isSelected = selectableState.isSelected,
                        selectedStateConfig = SelectedStateConfig.MultiSelectIcon
                )
        )
    }
}
