/*
 * Cached form of one saved filter in the key-value store, including its JQL queries and favourite
 * flag.
 */
package com.atlassian.android.jira.core.features.filter.data.local

data class DbFilter(
    val id: String,
    val name: String,
    val owner: String?,
    val favourite: Boolean,
    val queries: List<String>,
    val ownerAccountId: String? = null,
)
