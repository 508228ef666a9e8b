/*
 * Marks the blocked-addons banner dismissed for a project by always writing true through the
 * repository.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain

import javax.inject.Inject

internal class UpdateDismissedBlockedAddonsBannerUseCase @Inject constructor(
    val repository: BlockedAddonsRepository
) {
    suspend fun execute(projectId: Long) =
        repository.setDismissedBlockedAddonsBanner(projectId, true)
}
