/*
 * Holds one page of versions with its start offset, page size, total and last-page flag.
 */
package com.atlassian.android.jira.core.features.releases.domain

data class ReleaseVersions(
            val isLast: Boolean,
            val maxResults: Int,
            val self: String,
            val startAt: Int,
            val total: Int,
            val values: List<Version>)
