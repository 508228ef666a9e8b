/*
 * Fields sent when updating a version. The version's id is passed separately.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data

data class UpdateVersionRequest(
    val name: String,
    val description: String?,
    val startDate: String?,
    val releaseDate: String?
)
