/*
 * Implements the blocked-addons repository by forwarding both calls unchanged to the local data
 * source, so the dismissal state is whatever that source stores.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain

import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.local.BlockedAddonsLocalDataSource
import javax.inject.Inject

/**
 * Nothing is cached here, so every read goes to the local source.
 */
class BlockedAddonsRepositoryImpl @Inject constructor(
    private val blockedAddonsLocalDataSource: BlockedAddonsLocalDataSource
) : BlockedAddonsRepository {
    override suspend fun haveDismissedBlockedAddonsBanner(projectId: Long): Boolean {
        return blockedAddonsLocalDataSource.haveDismissedBlockedAddonsBanner(projectId)
    }

    override suspend fun setDismissedBlockedAddonsBanner(projectId: Long, value: Boolean) {
        blockedAddonsLocalDataSource.setDismissedBlockedAddonsBanner(projectId, value)
    }
}
