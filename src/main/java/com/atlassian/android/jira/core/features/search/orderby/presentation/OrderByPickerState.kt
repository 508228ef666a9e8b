/*
 * Holds everything the picker sheet renders: whether reset is offered, and its rows.
 */
package com.atlassian.android.jira.core.features.search.orderby.presentation

data class OrderByPickerState(
    val resetOrderByEnabled: Boolean,
    val items: List<OrderByPickerItem>
)
