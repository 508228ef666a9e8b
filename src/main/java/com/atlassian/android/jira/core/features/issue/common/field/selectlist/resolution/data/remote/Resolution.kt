/*
 * Holds a resolution's name and id, with an optional description.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution.data.remote

data class Resolution(
    val name: String,
    val id: String,
    val description: String?
)
