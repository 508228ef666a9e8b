/*
 * Shows a multi-select bottom-sheet picker for affected services. newInstance writes the
 * autocomplete URL, field name and current selection into the fragment arguments, and the view
 * model is built from those arguments. The view model's state flow is collected while the view is
 * started and turned into picker states. Search text, item taps and clear-all are passed on to the
 * view model, and each mapped state copies its selection into selectedAffectedServices, which Save
 * hands to onSave before dismissing. Injection in onAttach must run before viewModel is first
 * read, because its factory uses viewModelProvider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.TextAction
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

class AffectedServicesFragment : PickerFragment<IconTitleSubtitleItemView, AffectedService>() {

    /**
     * Set by AndroidSupportInjection in onAttach. Because it is lateinit, reading viewModel before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelProvider: Provider<AffectedServicesViewModel.Factory>

    /**
     * Built lazily on first access from the arguments. A missing URL becomes "" and a missing
     * selection list becomes an empty list.
     */
    private val viewModel: AffectedServicesViewModel by viewModels {
        viewModelFactory {
            initializer {
                viewModelProvider.get().create(
                    autoCompleteUrl = requireArguments().getString(AUTO_COMPLETE_URL).orEmpty(),
                    initialSelectedAffectedServices = BundleCompat.getParcelableArrayList(
                        requireArguments(),
                        SELECTED_AFFECTED_SERVICES,
                        AffectedService::class.java,
                    )?.toList().orEmpty(),
                )
            }
        }
    }

    /**
     * Holds the selection from the most recently mapped state. toPickerState writes it, and the
     * clear-all enabling and Save read it.
     */
    var selectedAffectedServices: List<AffectedService> = emptyList()

    /**
     * The search's autocomplete URL, from the arguments newInstance wrote; a missing URL is "".
     */
    val affectedServicesSearchParams: AffectedServicesSearchParams
        get() = AffectedServicesSearchParams(requireArguments().getString(AUTO_COMPLETE_URL).orEmpty())

    /**
     * Supplied by the caller. When it is null, Save only dismisses the sheet.
     */
    var onSave: ((List<AffectedService>) -> Unit)? = null

    override val searchHint by stringFor(R.string.issue_affected_services_search_hint)
    /**
     * Read once, on first use. A missing or null field name gives an empty title.
     */
    override val subHeaderTitle by lazy { arguments?.getString(FIELD_NAME).orEmpty() }
    /**
     * Injection runs before super.onAttach so the injected provider is ready before any later
     * lifecycle step builds the view model.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below that, so state is never pushed into a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    updateState(state = it.toPickerState())
                }
            }
        }
    }

    override fun createView(parent: ViewGroup) = IconTitleSubtitleItemView(parent.context)

    /**
     * If hasBeenInitialised is true, the sheet shows the logo with blank title and body. Otherwise
     * it shows the no-matches image and text. requireNotNull throws if the state value is null.
     */
    override fun getEmptyStateConfiguration(state: PickerState.Empty) =
        if (requireNotNull(viewModel.state.value).hasBeenInitialised) {
            EmptyStateConfiguration.EmptyState(
                image = R.drawable.jira_ic_white_jira_logo,
                title = "",
                body = "",
            )
        } else {
            EmptyStateConfiguration.EmptyState(
                image = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results,
                title = getString(R.string.user_auto_complete_result_no_matches),
                body = getString(R.string.search_bottom_sheet_empty_results_body),
            )
        }

    override fun onSearch(query: String) {
        viewModel.onSearchTextUpdated(query)
    }

    override fun onItemSelected(item: AffectedService) {
        viewModel.onAffectedServiceSelected(item)
    }

    override fun onItemUnselected(item: AffectedService) {
        viewModel.onAffectedServiceUnselected(item)
    }
    override fun onClearAll() {
        viewModel.onSelectionCleared()
    }
    /**
     * The spinner shows when either the Items state is loading or the view model reports
     * loadingResults. The save action lives in this header and calls onSaveClicked.
     */
    override fun searchHeader(state: PickerState<AffectedService>): HeaderConfiguration<Any?, View, Any?> =
        HeaderConfiguration.SearchHeader(
            hint = searchHint,
            onSearch = { query, _ -> onSearch(query); true },
            isLoading = when (state) {
                is PickerState.Items -> state.isLoading
                else -> false
            } || viewModel.state.value!!.loadingResults,
            onSearchFocus = { onSearchFocused() },
            action = TextAction(
                text = getText(R.string.save_button),
                action = { onSaveClicked() },
            ),
        )

    /**
     * A subheader appears only for an Items state with at least one item. Clear-all is then always
     * shown but only enabled when something is selected. For example, 3 displayed and 0 selected
     * gives a visible but disabled Clear all.
     */
    override fun subHeaderConfiguration(emptyState: PickerState<AffectedService>): SubHeaderConfiguration<Any?, View, Any?> = when (emptyState) {
        is PickerState.Items -> when {
            emptyState.selectableItems.isNotEmpty() -> SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                title = subHeaderTitle,
                showClearAll = true,
                enabledClearAll = selectedAffectedServices.isNotEmpty(),
            )

            else -> SubHeaderConfiguration.NoSubHeader
        }
        else -> SubHeaderConfiguration.NoSubHeader
    }

    override fun IconTitleSubtitleItemView.bindView(selectableState: SelectableState<AffectedService>) {
        bind(
            IconTitleSubtitleConfig.TitleOnly(
                title = selectableState.item.name,
                isSelected = selectableState.isSelected,
                selectedStateConfig = SelectedStateConfig.MultiSelectIcon,
            ),
        )
    }

    /**
     * The selection is stored before branching, so Save sends the latest selection even while an
     * error or empty result is shown. Error is checked before emptiness. Items are marked selected
     * by id, so if ids [a] are selected and displayed items are a and b, only a is marked.
     */
    private fun AffectedServicesSearchState.toPickerState(): PickerState<AffectedService> {
        this@AffectedServicesFragment.selectedAffectedServices = this@toPickerState.selectedAffectedServices
        return if (this@toPickerState.error != null) {
            PickerState.Error
        } else if (this@toPickerState.displayedAffectedServices.isEmpty()) {
            PickerState.Empty()
        } else {
            val selectedIds = this@toPickerState.selectedAffectedServices.map { it.id }
            PickerState.Items(
                isLoading = this@toPickerState.loadingResults,
                selectableItems = this@toPickerState.displayedAffectedServices.map {
                    SelectableState(
                        item = it,
                        isSelected = selectedIds.contains(it.id),
                    )
                },
            )
        }
    }

    /**
     * Focusing the search field switches the sheet to full screen and expands it.
     */
    private fun onSearchFocused() {
        container.setFullScreen(true)
        container.expand()
    }

    /**
     * Sends the selection from the last mapped state, not from the view model directly, and then
     * closes the sheet.
     */
    private fun onSaveClicked() {
        onSave?.invoke(selectedAffectedServices)
        dismiss()
    }

    companion object {
        private const val AUTO_COMPLETE_URL = "AUTO_COMPLETE_URL"
        private const val FIELD_NAME = "FIELD_NAME"
        private const val SELECTED_AFFECTED_SERVICES = "SELECTED_AFFECTED_SERVICES"

        /**
         * The selection is copied into an ArrayList, which putParcelableArrayList needs. fieldName
         * may be null, and in that case the subheader title reads as "".
         */
        fun newInstance(
            autoCompleteUrl: String,
            selectedAffectedServices: List<AffectedService>,
            fieldName: String?,
        ) = AffectedServicesFragment().apply {
            arguments = Bundle().apply {
                putString(AUTO_COMPLETE_URL, autoCompleteUrl)
                putParcelableArrayList(SELECTED_AFFECTED_SERVICES, ArrayList(selectedAffectedServices))
                putString(FIELD_NAME, fieldName)
            }
        }
    }
}
