/*
 * Body sent to update a version; the version id goes in the path.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.remote

data class RestUpdateVersionRequest(
    val name: String,
    val description: String?,
    val startDate: String?,
    val releaseDate: String?
)
