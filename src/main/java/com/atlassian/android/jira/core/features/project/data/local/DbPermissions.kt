/*
 * Wraps a single canEdit flag, so data class equality compares only that flag.
 */
package com.atlassian.android.jira.core.features.project.data.local

data class DbPermissions(
    val canEdit: Boolean
)
