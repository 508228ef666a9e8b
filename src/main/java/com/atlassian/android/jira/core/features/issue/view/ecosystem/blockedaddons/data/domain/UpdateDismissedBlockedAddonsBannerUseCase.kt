package com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain

internal class UpdateDismissedBlockedAddonsBannerUseCase(
    val repository: BlockedAddonsRepository
) {
    /**
     * Always writes true, so this use case can never undo a dismissal.
     */
    suspend fun execute(projectId: Long) =
        repository.setDismissedBlockedAddonsBanner(projectId, true)
}
