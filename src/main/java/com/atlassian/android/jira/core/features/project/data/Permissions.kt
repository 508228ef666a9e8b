/*
 * Holds a single flag telling whether editing is allowed.
 */
package com.atlassian.android.jira.core.features.project.data

data class Permissions(
    val canEdit: Boolean
)
