/*
 * Result item of the epic filter search: an epic's key and name.
 */
package com.atlassian.android.jira.core.features.search.epic.data

data class FilterEpic(
    val key: String,
    val name: String
)
