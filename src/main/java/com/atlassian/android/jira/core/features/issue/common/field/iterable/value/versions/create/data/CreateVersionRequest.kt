/*
 * Data needed to create a version in a project. All text fields except name may be null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data

data class CreateVersionRequest(
    val projectId: Long,
    val name: String,
    val description: String?,
    val startDate: String?,
    val releaseDate: String?
)
