/*
 * Lists the states a picker can show: rows with a loading flag, an empty result, a generic error
 * or an error with its own empty state. The Nothing-typed states fit any PickerState<T> because T
 * is covariant.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState

sealed class PickerState<out T> {

    /**
     * isLoading defaults to true, so an Items built without it shows the search spinner.
     */
    data class Items<T>(
        val isLoading: Boolean = true,
        val selectableItems: List<SelectableState<T>>
    ) : PickerState<T>()

    data class Empty(
        val isInitial: Boolean = false
    ) : PickerState<Nothing>()

    object Error : PickerState<Nothing>()

    /**
     * An error shown with its own empty state instead of the generic error one.
     */
    data class CustomError(
        val emptyState: EmptyStateConfiguration.EmptyState
    ) : PickerState<Nothing>()
}
