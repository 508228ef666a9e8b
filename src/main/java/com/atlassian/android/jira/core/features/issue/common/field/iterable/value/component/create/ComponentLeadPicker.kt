/*
 * Models what the component lead picker shows: hidden, loading, a list of matched users, no
 * matches, or a failed fetch.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

sealed class ComponentLeadPicker {
    object Hidden : ComponentLeadPicker()

    data class Result(val users: List<PickerUserState>) : ComponentLeadPicker()

    object EmptyResult : ComponentLeadPicker()

    object FetchFailed : ComponentLeadPicker()

    object Loading : ComponentLeadPicker()
}
