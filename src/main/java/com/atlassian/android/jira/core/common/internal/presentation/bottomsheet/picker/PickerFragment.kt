/*
 * Turns a PickerState into the configuration of a searchable, multi-select bottom sheet.
 * updateState maps each state into one BottomSheetConfiguration made of a search header, a
 * sub-header with clear-all, an empty state, a loading setting and item rows, and passes it to
 * bind. Row taps and clear-all only call the abstract callbacks. So the subclass owns the
 * selection and must call updateState again with a new state before the sheet changes.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker

import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.LoadingConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.util.android.views.emptyErrorState
import com.atlassian.android.jira.core.common.internal.util.android.views.emptySearchState

/**
 * An abstract fragment with the behaviour for:
 *
 *  - A search and sub-header
 *  - Multi-select items
 *  - An empty state for when there is an error or there are no items
 *
 * Subclasses must implement: [searchHint], [subHeaderTitle], [onSearch], [onItemSelected],
 * [onItemUnselected], [createView], [onClearAll], [bindView].
 */
abstract class PickerFragment<V : View, T> : BottomSheetFragment<SelectableState<T>, V>() {

    /**
     * Each call rebuilds every part of the sheet from the given state alone; nothing is kept from
     * the previous call.
     */
    protected fun updateState(state: PickerState<T>) {
        bind(
            BottomSheetConfiguration(
                header = searchHeader(state),
                subHeader = subHeaderConfiguration(state),
                emptyState = emptyState(state),
                loading = loadingConfiguration(state),
                items = itemsConfiguration(state)
            )
        )
    }

    /**
     * The spinner shows only for Items with isLoading true, so Empty and both error states never
     * show it. The search callback always reports the query as handled, and focusing the field
     * makes the sheet full screen before expanding it.
     */
    open fun searchHeader(
        state: PickerState<T>
    ): HeaderConfiguration<SelectableState<T>, V, BottomSheetFragment<SelectableState<T>, V>> =
        HeaderConfiguration.SearchHeader(
            hint = searchHint,
            isLoading = (state as? PickerState.Items)?.isLoading == true,
            onSearch = { query, _ ->
                onSearch(query)
                true
            },
            onSearchFocus = {
                container.setFullScreen(true)
                container.expand()
            }
        )

    /**
     * No loading row by default; loading shows in the search header instead.
     */
    protected open fun loadingConfiguration(state: PickerState<T>): LoadingConfiguration =
        LoadingConfiguration.NoLoading

    /**
     * Items maps to NoEmptyState even when its list is empty, so an empty Items shows neither rows
     * nor an empty message. Error uses the generic error resource, while CustomError carries its
     * own.
     */
    private fun emptyState(state: PickerState<T>) =
        when (state) {
            is PickerState.Error -> resources.emptyErrorState()
            is PickerState.CustomError -> state.emptyState
            is PickerState.Empty -> getEmptyStateConfiguration(state)
            else -> EmptyStateConfiguration.NoEmptyState
        }

    /**
     * The default ignores isInitial and always returns the search empty state; overrides can tell
     * the first load from an empty search.
     */
    protected open fun getEmptyStateConfiguration(state: PickerState.Empty): EmptyStateConfiguration.EmptyState =
        resources.emptySearchState()

    /**
     * Shown only for Items with at least one row.
     */
    open fun subHeaderConfiguration(
        state: PickerState<T>
    ): SubHeaderConfiguration<SelectableState<T>, V, BottomSheetFragment<SelectableState<T>, V>> =
        if (state is PickerState.Items && state.selectableItems.isNotEmpty()) {
            // Clear-all is always shown but is enabled only once a row is selected; for example,
            // two rows with none selected give a visible but disabled button.
            SubHeaderConfiguration.HasSubheader.TextAndClearAll(
                title = subHeaderTitle,
                showClearAll = true,
                enabledClearAll = state.selectableItems.any { it.isSelected }
            )
        } else {
            // Empty, Error, CustomError and an Items with no rows all land here.
            SubHeaderConfiguration.NoSubHeader
        }

    private fun itemsConfiguration(
        state: PickerState<T>
    ): ItemsConfiguration<SelectableState<T>, V, BottomSheetFragment<SelectableState<T>, V>> {
        // Any state other than Items yields no rows, so moving to Empty or Error clears the list.
        val items = (state as? PickerState.Items<T>)?.selectableItems
            .orEmpty()
            .map { AdapterItem.Item(it) }

        return ItemsConfiguration(
            items,
            createView = { viewGroup -> createView(viewGroup) },
            bindView = { singleSelectState, itemView ->
                itemView.bindView(singleSelectState)
            },
            areItemsTheSame = { lhs, rhs -> areItemsTheSame(lhs, rhs) },
            areContentsTheSame = { lhs, rhs -> areContentsTheSame(lhs, rhs) },
            onItemClicked = { item ->
                if (item.isSelected) {
                    // The row's own state is not changed here; it only flips when the subclass
                    // pushes a new state.
                    onItemUnselected(item.item)
                } else {
                    // Unselected rows report a select, so each tap toggles relative to the state
                    // last bound.
                    onItemSelected(item.item)
                }
            },
            onClearAllClicked = { onClearAll() }
        )
    }

    /**
     * Rows match by wrapped item alone, so selecting or unselecting keeps the same row instead of
     * replacing it.
     */
    protected open fun areItemsTheSame(lhs: SelectableState<T>, rhs: SelectableState<T>): Boolean = lhs.item == rhs.item

    /**
     * Compares the whole SelectableState, including isSelected, so a toggle counts as a content
     * change and the row is bound again.
     */
    protected open fun areContentsTheSame(lhs: SelectableState<T>, rhs: SelectableState<T>): Boolean = lhs == rhs

    protected abstract val searchHint: CharSequence

    protected abstract val subHeaderTitle: CharSequence

    protected abstract fun onSearch(query: String)

    protected abstract fun onItemSelected(item: T)

    protected abstract fun onItemUnselected(item: T)

    protected abstract fun createView(parent: ViewGroup): V

    protected abstract fun onClearAll()

    protected abstract fun V.bindView(selectableState: SelectableState<T>)
}
