/*
 * Declares the single operation that marks a filter as favourite or clears it.
 */
package com.atlassian.android.jira.core.features.filter.data

interface SetFavouriteFiltersUseCase {
    suspend fun execute(filterId: String, favourite: Boolean)
}
