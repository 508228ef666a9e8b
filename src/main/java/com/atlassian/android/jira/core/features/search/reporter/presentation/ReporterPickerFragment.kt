/*
 * Shows a bottom-sheet picker for filtering issue search by reporter, with each row built from a
 * SearchReporter. Search text, selection, deselection and clear-all go to the injected
 * ReporterPickerViewModel. The fragment observes the view model's reporterState and passes its
 * picker part back to the base PickerFragment to redraw. Rows come in two forms: a real reporter
 * with a name and avatar URL, or the "no reporter" entry with a default avatar.
 */
package com.atlassian.android.jira.core.features.search.reporter.presentation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.arch.observeNonNull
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

class ReporterPickerFragment :
    PickerFragment<IconTitleSubtitleItemView, SearchReporter>() {

    @Inject
    lateinit var viewModel: ReporterPickerViewModel

    private val anonymousText by stringFor(R.string.issue_reporter_content_none)
    override val subHeaderTitle by stringFor(R.string.issue_filter_by_reporter)
    override val searchHint by stringFor(R.string.issue_reporter_search_hint)

    override fun onAttach(context: Context) {
        // The lateinit viewModel is injected before super.onAttach, so it is set before onCreate
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is tied to the fragment's lifecycle, and each new state is passed to
        // updateReporterState.
        viewModel.reporterState.observeNonNull(this) { viewModelState ->
            updateReporterState(viewModelState)
        }
    }

    override fun onSearch(query: String) {
        viewModel.reporterSearch(query)
    }

    override fun onItemSelected(item: SearchReporter) {
        viewModel.addSelectedReporter(item)
    }

    override fun onItemUnselected(item: SearchReporter) {
        viewModel.removeSelectedReporter(item)
    }

    override fun onClearAll() {
        viewModel.clearReporters()
    }

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<SearchReporter>) {
        // Because this when is an expression, Reporter and Anonymous must cover every
        // SearchReporter, so no else branch is needed.
        val config = when (val item = selectableState.item) {
            is SearchReporter.Reporter -> item.bindReporter(selectableState.isSelected)
            is SearchReporter.Anonymous -> bindAnonymous(selectableState.isSelected)
        }
        bind(config)
    }

    override fun createView(parent: ViewGroup): IconTitleSubtitleItemView {
        val context = parent.context
        return IconTitleSubtitleItemView(context)
    }

    /**
     * The "no reporter" row has no image URL, so the bundled default user avatar drawable is given
     * instead.
     */
    private fun bindAnonymous(isSelected: Boolean): IconTitleSubtitleConfig.IconTitle = IconTitleSubtitleConfig.IconTitle(
        title = anonymousText,
        isSelected = isSelected,
        selectedStateConfig = SelectedStateConfig.MultiSelectIcon,
        icon = IconConfig.Icon(
            null,
            com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default,
            IconType.Avatar
        )
    )

    /**
     * Only the avatar URL is passed here, and the drawable argument is skipped through the named
     * iconType parameter. Both row kinds use the multi-select icon style.
     */
    private fun SearchReporter.Reporter.bindReporter(isSelected: Boolean): IconTitleSubtitleConfig.IconTitle =
        IconTitleSubtitleConfig.IconTitle(
            title = displayName,
            isSelected = isSelected,
            selectedStateConfig = SelectedStateConfig.MultiSelectIcon,
            icon = IconConfig.Icon(
                avatarUrl,
                iconType = IconType.Avatar
            )
        )

    @VisibleForTesting
    internal fun updateReporterState(
        viewModelState: PickerViewModelState<SearchReporter>
    ) {
        // Only pickerState is passed on, because selectedItems is already reflected in each item's
        // isSelected flag.
        updateState(viewModelState.pickerState)
    }
}
