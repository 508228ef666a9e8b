/*
 * Declares suspend reads and writes of a per-project flag that records whether the blocked-addons
 * banner was dismissed.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain

interface BlockedAddonsRepository {

    suspend fun haveDismissedBlockedAddonsBanner(projectId: Long): Boolean

    suspend fun setDismissedBlockedAddonsBanner(projectId: Long, value: Boolean)
}
