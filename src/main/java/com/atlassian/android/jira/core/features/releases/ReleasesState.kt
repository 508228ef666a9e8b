/*
 * Holds the releases screen state: the versions load state, starting Uninitialized, plus flags for
 * a forced refresh over shown content and for a next-page request in progress.
 */
package com.atlassian.android.jira.core.features.releases

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.releases.domain.ReleaseVersions

data class ReleasesState(
    val versions: Lce<ReleaseVersions> = Lce.Uninitialized,
    val isRefreshing: Boolean = false,
    val isLoadMoreRequest: Boolean = false
)
