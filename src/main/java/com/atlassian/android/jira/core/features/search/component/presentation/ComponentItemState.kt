/*
 * Pairs a component with whether it is currently selected.
 */
package com.atlassian.android.jira.core.features.search.component.presentation

import com.atlassian.android.jira.core.features.search.component.data.Component

data class ComponentItemState(
    val component: Component,
    val isSelected: Boolean,
)
