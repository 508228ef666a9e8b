/*
 * Pairs a project key with an id, both as strings; holds data only.
 */
package com.atlassian.android.jira.core.features.search.data

data class IssueKey(
    val projectKey: String,
    val id: String
)
