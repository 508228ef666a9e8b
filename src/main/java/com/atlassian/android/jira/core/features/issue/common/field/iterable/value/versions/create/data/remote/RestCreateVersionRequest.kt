/*
 * Body sent to create a version; only description and the two date strings may be null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.remote

data class RestCreateVersionRequest(
    val projectId: Long,
    val name: String,
    val description: String?,
    val startDate: String?,
    val releaseDate: String?
)
