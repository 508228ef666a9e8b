/*
 * REST permission entity carrying only whether editing is allowed.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestPermissions(
    val canEdit: Boolean
)
