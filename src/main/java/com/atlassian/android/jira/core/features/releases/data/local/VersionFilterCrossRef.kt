/*
 * Links a version to a filter, with sequence fixing its position.
 */
package com.atlassian.android.jira.core.features.releases.data.local

data class VersionFilterCrossRef(val versionId: Int, val versionFilterId: Long, val sequence: Int)
