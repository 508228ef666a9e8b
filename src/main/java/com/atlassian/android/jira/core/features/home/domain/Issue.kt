/*
 * Holds one issue's events, its key extension, icon URL, identifiers and summary.
 */
package com.atlassian.android.jira.core.features.home.domain

data class Issue(
    val events: List<Event>,
    val extension: Extension,
    val iconUrl: String,
    val id: String,
    val issueId: String,
    val summary: String
)
