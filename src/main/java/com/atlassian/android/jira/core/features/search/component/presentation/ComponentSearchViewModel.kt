/*
 * The contract between the fragment and its state source, plus an id-based membership check.
 */
package com.atlassian.android.jira.core.features.search.component.presentation

import com.atlassian.android.jira.core.features.search.component.data.Component
import kotlinx.coroutines.flow.StateFlow

interface ComponentSearchViewModel {

    val componentState: StateFlow<ComponentSearchState>

    fun componentSearch(query: String)
    fun componentSelected(component: Component)
    fun selectedComponentRemoved(component: Component)
    fun componentsCleared()
}

/**
 * Matches by id rather than equality, and returns false for an empty list.
 */
internal fun List<Component>.containsById(component: Component): Boolean =
    any { existingComponent -> existingComponent.id == component.id }
