/*
 * Wraps a list of DbVersion rows as one value.
 */
package com.atlassian.android.jira.core.features.releases.data.local

data class DbReleaseVersions(
    val values: List<DbVersion>
)
