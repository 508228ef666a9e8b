/*
 * Holds one version's details in its remote-data form: dates are kept as nullable strings, release
 * and archive state as flags, and issue counts by status sit in a nested
 * RestIssuesStatusForFixVersion.
 */
package com.atlassian.android.jira.core.features.releases.data.remote

data class RestVersionDetail(
                val archived: Boolean,
                val description: String?,
                val id: String,
                val issuesStatusForFixVersion: RestIssuesStatusForFixVersion,
                val name: String,
                val overdue: Boolean?,
                val projectId: Int,
                val releaseDate: String?,
                val released: Boolean,
                val self: String?,
                val startDate: String?,
                val userReleaseDate: String?,
                val userStartDate: String?
)
