package com.atlassian.android.jira.core.features.search.component.data.remote

/**
 * A component in the project's component list; the other fields of the response are not read.
 */
data class RestComponent(
    val id: String,
    val name: String,
)
