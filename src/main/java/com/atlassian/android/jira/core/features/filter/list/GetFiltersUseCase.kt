/*
 * Declares a stream of grouped filter results; networkOnly defaults to false.
 */
package com.atlassian.android.jira.core.features.filter.list

import kotlinx.coroutines.flow.Flow

interface GetFiltersUseCase {

    fun execute(networkOnly: Boolean = false): Flow<FiltersState.FiltersResult>
}
