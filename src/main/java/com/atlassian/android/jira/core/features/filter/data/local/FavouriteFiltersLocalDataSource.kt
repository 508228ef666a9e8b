/*
 * Declares reading and replacing the locally stored favourite filters in app-model form.
 */
package com.atlassian.android.jira.core.features.filter.data.local

import com.atlassian.android.jira.core.features.filter.data.BaseFilter

interface FavouriteFiltersLocalDataSource {
    suspend fun getFilters(): List<BaseFilter>

    suspend fun updateFilters(filters: List<BaseFilter>)
}
