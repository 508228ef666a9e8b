/*
 * Decides whether the blocked-addons banner is shown for a project.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain

import javax.inject.Inject

class ShouldShowBlockedAddonsBannerUseCase @Inject constructor(
    val repository: BlockedAddonsRepository
) {
    /**
     * With no blocked addons it returns false without reading the repository. Otherwise it returns
     * the negation of the dismissed flag: blocked addons that were not dismissed give true.
     */
    suspend fun execute(projectId: Long, hasBlockedAddons: Boolean): Boolean = when {
        !hasBlockedAddons -> false
        else -> !repository.haveDismissedBlockedAddonsBanner(projectId)
    }
}
