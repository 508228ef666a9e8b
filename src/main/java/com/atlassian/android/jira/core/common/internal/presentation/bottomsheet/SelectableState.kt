/*
 * Pairs an item with whether it is selected, unselected by default.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

data class SelectableState<out T>(
    val item: T,
    val isSelected: Boolean = false
)
