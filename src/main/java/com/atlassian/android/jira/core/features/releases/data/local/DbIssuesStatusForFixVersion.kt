/*
 * Four per-status issue counts for one version, stored as DbVersion columns.
 */
package com.atlassian.android.jira.core.features.releases.data.local

data class DbIssuesStatusForFixVersion(
    val done: Int,
    val inProgress: Int,
    val toDo: Int,
    val unmapped: Int
)
