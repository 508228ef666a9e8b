/*
 * Shows a bottom sheet that searches CMDB objects and lets the user pick at most one. The
 * arguments set by newInstance are read lazily and passed to the injected factory to build the
 * view model. Each emission of the view model's state runs bind, which rebuilds the search header,
 * subheader, empty state and item list. Search text and item clicks go back to the view model. A
 * click also reports the selection through onCmdbItemSelected and dismisses the sheet, so
 * injection in onAttach must run before viewModel is first read.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest.EditType
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CmdbSinglePickerFragment :
    BottomSheetFragment<CmdbItem, IconTitleSubtitleItemView>() {

    companion object {
        private const val SELECTED_CMDB_ITEMS = "SELECTED_CMDB_ITEMS"
        private const val AUTO_COMPLETE_URL = "AUTO_COMPLETE_URL"
        private const val FIELD_NAME = "FIELD_NAME"
        private const val EXTRA_ISSUE_ID = "issue_id"
        private const val EDIT_TYPE = "edit_type"
        private const val FIELD_VALUE_MAP = "field_value_map"

        /**
         * Builds the fragment with every input stored in its arguments bundle. The lazy properties
         * below read these values back under the same keys.
         */
        fun newInstance(
            issueId: Long?,
            autoCompleteUrl: String,
            selectedCmdbItems: List<CmdbItem>,
            fieldName: String?,
            editType: EditType,
            fieldValueMap: Map<String, String>
        ): CmdbSinglePickerFragment {
            val fragment = CmdbSinglePickerFragment()
            fragment.arguments = bundleOf(
                AUTO_COMPLETE_URL to autoCompleteUrl,
                SELECTED_CMDB_ITEMS to ArrayList(selectedCmdbItems),
                FIELD_NAME to fieldName,
                EXTRA_ISSUE_ID to issueId,
                EDIT_TYPE to editType,
                FIELD_VALUE_MAP to fieldValueMap
            )
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: CmdbPickerViewModel.Factory

    val searchHint: String by stringFor(R.string.issue_cmdb_objects_search_hint)

    var onCmdbItemSelected: ((List<CmdbItem>) -> Unit)? = null

    /**
     * The throw happens only when there is no arguments bundle at all. If the bundle exists but
     * has no issue id, Bundle.getLong returns 0.
     */
    val issueId: Long by lazy {
        arguments?.getLong(EXTRA_ISSUE_ID)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    val initialSelectedCmdbItems: List<CmdbItem> by lazy {
        arguments?.getParcelableArrayList<CmdbItem>(SELECTED_CMDB_ITEMS) ?: emptyList()
    }

    val autoCompleteUrl: String by lazy {
        requireArguments().getString(AUTO_COMPLETE_URL) ?: ""
    }

    val editType: EditType by lazy {
        // Falls back to CREATE when the key is absent or holds something that is not an EditType.
        arguments?.get(EDIT_TYPE) as? EditType ?: EditType.CREATE
    }

    @Suppress("UNCHECKED_CAST")
    val fieldValueMap: Map<String, String> by lazy {
        arguments?.getSerializable(FIELD_VALUE_MAP) as? Map<String, String> ?: mapOf()
    }

    val subHeaderTitle: String by lazy {
        arguments?.getString(FIELD_NAME) ?: ""
    }

    private var selectedCmdbItems: MutableList<CmdbItem> = mutableListOf()
    /**
     * The factory lambda runs only when viewModel is first read, and it reads viewModelFactory
     * then. viewModelFactory is filled in onAttach, so viewModel must not be read before
     * attachment.
     */
    private val viewModel: CmdbPickerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(
                    issueId,
                    autoCompleteUrl,
                    initialSelectedCmdbItems,
                    editType,
                    fieldValueMap
                ) as T
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is already set when any
        // fragment lifecycle work starts.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each new
        // state rebuilds the whole sheet configuration.
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer {
                bind(it)
            }
        )
    }

    private fun bind(cmdbSearchState: CmdbSearchState) {
        // The local selection is replaced by a fresh copy of the state's list on every emission,
        // so clicks always start from the view model's latest selection.
        selectedCmdbItems = cmdbSearchState.selectedCmdbItems.toMutableList()
        val loadingResults = cmdbSearchState.loadingResults

        val header = HeaderConfiguration.SearchHeader<CmdbItem, IconTitleSubtitleItemView, BottomSheetFragment<CmdbItem, IconTitleSubtitleItemView>>(
            hint = searchHint,
            onSearch = { _, text, _ ->
                onSearch(text)
                true
            },
            isLoading = loadingResults,
            onSearchFocus = { onSearchFocused() }
        )

        // The clear-all control is both hidden and disabled, because clearing is done by tapping
        // the selected item again.
        val subheader = SubHeaderConfiguration.HasSubheader.TextAndClearAll(
            title = subHeaderTitle,
            showClearAll = false,
            enabledClearAll = false
        )

        val emptyStateConfiguration = getEmptyStateConfiguration(cmdbSearchState)

        val items = getItems(cmdbSearchState)

        val itemsConfiguration = ItemsConfiguration<CmdbItem, IconTitleSubtitleItemView, BottomSheetFragment<CmdbItem, IconTitleSubtitleItemView>>(
            items = items,
            createView = { viewGroup -> IconTitleSubtitleItemView(viewGroup.context) },
            bindView = { state, view ->
                bindView(
                    view = view,
                    cmdbItem = state,
                    cmdbSearchState = cmdbSearchState
                )
            },
            areItemsTheSame = { lhs, rhs -> lhs.id == rhs.id },
            areContentsTheSame = { lhs, rhs -> lhs == rhs },
            onItemClicked = { item ->
                if (selectedCmdbItems.contains(item)) {
                    selectedCmdbItems.clear()
                } else {
                    selectedCmdbItems.clear()
                    selectedCmdbItems.add(item)
                }
                viewModel.updateCmdbItemList(selectedCmdbItems)
                view?.hideSoftKeyboard()
                onCmdbItemSelected?.invoke(selectedCmdbItems)
                this.container.dismiss()
            }
        )

        val config = BottomSheetConfiguration(
            header = header,
            subHeader = subheader,
            emptyState = emptyStateConfiguration,
            items = itemsConfiguration
        )
        bind(config)
    }

    private fun getEmptyStateConfiguration(cmdbSearchState: CmdbSearchState): EmptyStateConfiguration {
        return if (cmdbSearchState.displayedCmdbItems.isEmpty()) {
            // This reads the view model's current state rather than the parameter, and
            // requireNotNull throws if no state has been set. Once hasBeenInitialised is true, an
            // empty list shows only the logo with blank text. Otherwise it shows the no-matches
            // message.
            if (requireNotNull(viewModel.state.value).hasBeenInitialised) {
                EmptyStateConfiguration.EmptyState(
                    image = R.drawable.jira_ic_white_jira_logo,
                    title = "",
                    body = ""
                )
            } else {
                EmptyStateConfiguration.EmptyState(
                    image = R.drawable.jira_ic_empty_search_no_results,
                    title = getString(R.string.user_auto_complete_result_no_matches),
                    body = getString(R.string.search_bottom_sheet_empty_results_body)
                )
            }
        } else {
            EmptyStateConfiguration.NoEmptyState
        }
    }

    private fun bindView(view: IconTitleSubtitleItemView, cmdbItem: CmdbItem, cmdbSearchState: CmdbSearchState) {
        // A row is marked selected when any item in the state's selection has the same id, so a
        // matching id is enough even if other fields differ. A null label shows as an empty title.
        view.bind(
            IconTitleSubtitleConfig.TitleOnly(
                title = cmdbItem.label ?: "",
                isSelected = cmdbSearchState.selectedCmdbItems.find { it.id == cmdbItem.id } != null,
                selectedStateConfig = SelectedStateConfig.NoSelectedStateIcon
            )
        )
    }

    /**
     * Wraps each displayed item as a plain adapter item, keeping the view model's order.
     */
    private fun getItems(cmdbState: CmdbSearchState) = cmdbState.displayedCmdbItems.map {
        AdapterItem.Item(
            content = it
        )
    }

    /**
     * Focusing the search field makes the sheet full screen and expands it, leaving room for the
     * keyboard and results.
     */
    private fun onSearchFocused() {
        container.setFullScreen(true)
        container.expand()
    }

    /**
     * Each search callback passes the text to the view model. The header lambda returns true after
     * calling this.
     */
    private fun onSearch(text: String) {
        viewModel.searchCmdbObjects(text)
    }
}
