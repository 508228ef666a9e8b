/*
 * Shows a bottom sheet that lets the user switch issue search between basic and JQL modes. While
 * the lifecycle scope runs, it collects the search view model's state and rebinds the whole sheet
 * on every emission, marking the row that matches the state's advanced-search flag. Tapping a row
 * asks the view model to switch to that mode and then closes the sheet. The view model property
 * has to be assigned before onCreate, because collection starts there.
 */
package com.atlassian.android.jira.core.features.search.searchtype

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.jira.core.app.R
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class SearchTypePickerFragment : BottomSheetFragment<SearchTypePickerField, IconTitleSubtitleItemView>() {

    @Inject
    lateinit var analytics: JiraUserEventTracker

    /**
     * Not injected: a caller must set this before onCreate, or the first read in the collector
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: IssueSearchViewModel

    override fun onAttach(context: Context) {
        // Dependencies are injected before the superclass attach runs, following the usual
        // dagger-android pattern.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Each emission recomputes the selection: isAdvancedSearch = true highlights JQL, and
            // false highlights BASIC.
            viewModel.stateFlow.collect { state ->
                val selectedSearchType = if (state.isAdvancedSearch) {
                    SearchTypePickerField.JQL
                } else {
                    SearchTypePickerField.BASIC
                }
                // The trailing lambda is empty, so binding does nothing beyond applying the
                // configuration.
                bind(
                    configuration = BottomSheetConfiguration(
                        header = HeaderConfiguration.Title(
                            title = requireContext().getString(R.string.switch_search_type)
                        ),
                        items = itemsConfiguration(
                            items = SearchTypePickerField.entries.toList(),
                            selectedSearchType = selectedSearchType
                        )
                    ),
                ) {}
            }
        }
    }

    /**
     * Shows every enum entry as a row; bindView captures selectedSearchType, so the selected flag
     * always reflects the state from the latest emission.
     */
    private fun itemsConfiguration(
        items: List<SearchTypePickerField>,
        selectedSearchType: SearchTypePickerField
    ) = ItemsConfiguration<SearchTypePickerField, IconTitleSubtitleItemView, BottomSheetFragment<SearchTypePickerField, IconTitleSubtitleItemView>>(
        items = items.map { AdapterItem.Item(it) },
        createView = { IconTitleSubtitleItemView(it.context) },
        bindView = { searchType, itemView ->
            itemView.bind(
                IconTitleSubtitleConfig.TitleOnly(
                    title = requireContext().getString(searchType.stringResId),
                    isSelected = selectedSearchType == searchType,
                    selectedStateConfig = SelectedStateConfig.NoSelectedStateIcon
                )
            )
        },
        areItemsTheSame = { searchType1, searchType2 -> searchType1 == searchType2 },
        areContentsTheSame = { searchType1, searchType2 -> searchType1 == searchType2 },
        onItemClicked = { searchType ->
            when (searchType) {
                // The when covers both enum values, so each tap makes exactly one mode switch
                // before dismissing.
                SearchTypePickerField.BASIC -> this@SearchTypePickerFragment.viewModel.switchToBasicSearchMode()
                SearchTypePickerField.JQL -> this@SearchTypePickerFragment.viewModel.switchToJqlSearchMode()
            }
            this@SearchTypePickerFragment.dismiss()
        }
    )
}
