package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState

/**
 * [mergeSelectableState] with these search results as the receiver: the [selected] items missing
 * from the results come first, and every result is marked selected when [searchFunction] finds it
 * in [selected].
 */
fun <A> List<A>.mergeSelectableState(
    selected: List<A>,
    searchFunction: (List<A>, A) -> Boolean = { searchResults: List<A>, item: A -> item in searchResults }
): List<SelectableState<A>> = mergeSelectableState(this, selected, searchFunction)
