package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker

/**
 * Holds the [pickerState] shown by a picker together with its [selectedItems].
 */
data class PickerViewModelState<T>(
    val pickerState: PickerState<T> = PickerState.Items(true, emptyList()),
    val selectedItems: List<T> = emptyList()
)
