/*
 * Domain view of a version returned by create and update calls.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data

data class Version(
    val id: String,
    val name: String,
    val description: String?,
    val archived: Boolean,
    val released: Boolean,
    val releaseDate: String?
)
