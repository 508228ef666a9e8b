/*
 * A cached version list for one project under one status key.
 */
package com.atlassian.android.jira.core.features.releases.data.local

data class VersionFilter(

    val versionFilterId: Long = 0,

    val projectId: Long,

    val filters: String
)
