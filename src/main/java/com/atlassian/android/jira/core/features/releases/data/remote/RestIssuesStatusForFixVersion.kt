/*
 * Counts of a fix version's issues per status category, as received remotely.
 */
package com.atlassian.android.jira.core.features.releases.data.remote

data class RestIssuesStatusForFixVersion(
    val done: Int,
    val inProgress: Int,
    val toDo: Int,
    val unmapped: Int
)
