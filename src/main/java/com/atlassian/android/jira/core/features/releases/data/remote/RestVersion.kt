/*
 * Remote shape of one project version. Dates arrive as unparsed nullable strings, and only the
 * status counts are a nested object, which the transformer converts separately.
 */
package com.atlassian.android.jira.core.features.releases.data.remote

data class RestVersion(
    val archived: Boolean,
    val description: String?,
    val expand: String?,
    val id: String,
    val issuesStatusForFixVersion: RestIssuesStatusForFixVersion,
    val name: String,
    val overdue: Boolean?,
    val projectId: Int,
    val releaseDate: String?,
    val released: Boolean,
    val self: String,
    val startDate: String?,
    val userReleaseDate: String?,
    val userStartDate: String?
)
