/*
 * Cached wrapper for the whole saved-filter list, written under one key.
 */
package com.atlassian.android.jira.core.features.filter.data.local

data class DbFilters(
    val filters: List<DbFilter>,
)
