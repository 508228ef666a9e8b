/*
 * Bottom-sheet picker that lists request types from RequestTypeViewModel and reports a tap through
 * onIssueValueSelected. newInstance stores the issue id, an optional title and the initial
 * selection in the arguments bundle, and the getters below read them back. Once the view exists,
 * every requestTypesState emission rebuilds the whole sheet configuration: header, empty state,
 * loading indicator and items. Each RequestType is converted to an IssueFieldValue for display. A
 * tap invokes the callback and then dismisses the sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.views.emptyErrorState
import com.atlassian.android.jira.core.common.internal.util.android.views.emptySearchState
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.LoadingConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.Position
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RequestTypePickerFragment : BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>() {

    /**
     * Not kept in the arguments, so a recreated fragment holds null until the owner sets it again.
     * The safe call then means a tap only dismisses the sheet.
     */
    var onIssueValueSelected: ((IssueFieldValue) -> Unit)? = null

    @Inject
    lateinit var viewModel: RequestTypeViewModel

    /**
     * requireArguments throws IllegalStateException if no bundle was set; newInstance always sets
     * one.
     */
    val initiallySelectedRequestType: RequestType?
        get() = requireArguments().getParcelable(KEY_SELECTED_REQUEST_TYPE)

    /**
     * getLong returns 0 if the key is absent.
     */
    val issueId: Long
        get() = requireArguments().getLong(KEY_ISSUE_ID)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, following Dagger's Android convention, so
        // viewModel is set before onViewCreated observes it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the view, so updates stop when
        // the view is destroyed.
        viewModel.requestTypesState.observe(viewLifecycleOwner) {
            updateState(it.pickerState)
        }
    }

    private fun updateState(state: PickerState<RequestType>) {
        // A null title argument, which is newInstance's default, falls back to the string
        // resource.
        val title = HeaderConfiguration.Title(
            requireArguments().getString(KEY_TITLE) ?: getString(R.string.request_type_picker_title)
        )
        bind(
            BottomSheetConfiguration(
                header = title,
                subHeader = SubHeaderConfiguration.NoSubHeader,
                emptyState = createEmptyState(state),
                loading = createLoadingConfiguration(state),
                items = createItemConfiguration(state)
            )
        )
    }

    /**
     * Error shows the error empty state and Empty shows the no-results state; Items and any other
     * state show no empty state.
     */
    private fun createEmptyState(state: PickerState<RequestType>): EmptyStateConfiguration =
        when (state) {
            is PickerState.Error -> resources.emptyErrorState()
            is PickerState.Empty -> resources.emptySearchState()
            else -> EmptyStateConfiguration.NoEmptyState
        }

    private fun createLoadingConfiguration(state: PickerState<RequestType>): LoadingConfiguration =
        when {
            // A spinner appears only while an Items state is still loading, placed above the
            // current items so they stay visible.
            state is PickerState.Items && state.isLoading -> LoadingConfiguration.Loading(Position.ABOVE_CONTENT)
            else -> LoadingConfiguration.NoLoading
        }

    private fun createItemConfiguration(state: PickerState<RequestType>): ItemsConfiguration<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>> {
        // Any state other than Items yields an empty list. The icon is the first URL in the map,
        // the same rule RequestTypeInfoProvider uses.
        val selectableItemList: List<AdapterItem.Item<SelectableState<IssueFieldValue>>> =
            (state as? PickerState.Items)
                ?.selectableItems
                ?.map { requestType ->
                    val item = IssueFieldValue(
                        id = requestType.item.content?.id.toString(),
                        name = requestType.item.content?.name,
                        description = requestType.item.content?.description,
                        iconUrl = requestType.item.content?.icon?.links?.iconsUrl?.values?.first()
                    )
                    // Keeps the selection flag from the state, so the current request type is
                    // drawn as selected.
                    val selectableState = SelectableState(item, requestType.isSelected)
                    AdapterItem.Item(selectableState)
                }
                .orEmpty()

        // areItemsTheSame compares only the value, while areContentsTheSame also compares
        // isSelected. A change in selection therefore rebinds the existing row instead of treating
        // it as a new item.
        return ItemsConfiguration(
            items = selectableItemList,
            createView = { parent: ViewGroup -> createView(parent) },
            bindView = { item, view ->
                bindView(view, item)
            },
            areItemsTheSame = { lhs, rhs -> lhs.item == rhs.item },
            areContentsTheSame = { lhs, rhs -> lhs == rhs },
            onItemClicked = { item ->
                onIssueValueSelected?.invoke(item.item)
                (container as BottomSheetFragment<*, *>).dismiss()
            }
        )
    }

    private fun createView(parent: ViewGroup): IconTitleSubtitleItemView {
        return IconTitleSubtitleItemView(parent.context)
    }

    private fun bindView(view: IconTitleSubtitleItemView, selectableState: SelectableState<IssueFieldValue>) {
        val title = selectableState.item.name
        val icon = IconConfig.Icon(selectableState.item.iconUrl)
        val isSelected = selectableState.isSelected
        val subtitle = selectableState.item.description.orEmpty()

        // A null or empty description selects the title-only layout; a null name becomes an empty
        // title in both layouts.
        if (subtitle.isEmpty()) {
            view.bind(IconTitleSubtitleConfig.IconTitle(title ?: "", icon, isSelected))
        } else {
            view.bind(
                IconTitleSubtitleConfig.IconTitleSubtitle(
                    title = title ?: "",
                    icon = icon,
                    isSelected = isSelected,
                    description = subtitle,
                )
            )
        }
    }

    companion object {
        private const val KEY_ISSUE_ID = "KEY_ISSUE_ID"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SELECTED_REQUEST_TYPE = "KEY_SELECTED_REQUEST_TYPE"

        /**
         * Title and selection default to null. A null selection is stored as null, so
         * initiallySelectedRequestType then returns null.
         */
        fun newInstance(
            issueId: Long,
            title: String? = null,
            selectedRequestType: RequestType? = null
        ): RequestTypePickerFragment {
            val pickerFragment = RequestTypePickerFragment()
            val arguments = Bundle()
            arguments.putLong(KEY_ISSUE_ID, issueId)
            arguments.putString(KEY_TITLE, title)
            arguments.putParcelable(KEY_SELECTED_REQUEST_TYPE, selectedRequestType)
            pickerFragment.arguments = arguments
            return pickerFragment
        }
    }
}
