package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState

/**
 * Merges all [searchResults] with all [selected] items into a [SelectableState] list, so that the UI knows which items are selected
 *
 *  @param searchFunction tells whether an item is contained in a list, used for distinguishing among [searchResults] and [selected]
 *  @return if [searchResults] is empty then an empty list otherwise a [SelectableState] list
 *
 *  Selected items that are not part of the search results are prepended to the list, so that they are always visible.
 */
fun <A> mergeSelectableState(
    searchResults: List<A>,
    selected: List<A>,
    searchFunction: (List<A>, A) -> Boolean = { searchResults: List<A>, item: A -> item in searchResults }
): List<SelectableState<A>> = if (searchResults.isEmpty()) {
    // With no results, selected items are dropped too.
    emptyList()
} else {
    val selectedItems = selected
        .filter { !searchFunction(searchResults, it) } // Selected items missing from the search results
        .map { SelectableState(it, true) }

    // A result counts as selected when searchFunction finds it in selected.
    val searchResultsSelectableList = searchResults.map { SelectableState(it, searchFunction(selected, it)) }

    // Results [b, c] with selected [a, b] give [a selected, b selected, c].
    selectedItems + searchResultsSelectableList
}

/**
 * [mergeSelectableState] with the search results as the receiver; [searchFunction] runs on the list
 * that it searches.
 */
@JvmName("mergeSelectableStateExtension")
fun <A> List<A>.mergeSelectableState(
    selected: List<A>,
    searchFunction: List<A>.(A) -> Boolean = { item -> item in this }
): List<SelectableState<A>> = mergeSelectableState(this, selected, searchFunction)
