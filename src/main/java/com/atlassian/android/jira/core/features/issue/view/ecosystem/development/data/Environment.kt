/*
 * Immutable record of one environment listed in a deployment summary's topEnvironments, with
 * project, links and a plain String status.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class Environment(
    val projectUrl: String,
    val project: String,
    val id: Long,
    val position: Long,
    val title: String,
    val projectId: Long,
    val url: String,
    val status: String
)
