package com.atlassian.android.jira.core.features.filter.issues

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the selected issue with [repeatOnLifecycle]. Collection runs while the owner's lifecycle is at least
 * [minActiveState]. It is cancelled when the lifecycle drops below that state and restarted when the state is reached again.
 */
internal suspend fun FilterIssuesFragment.collectSelectedIssue(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State
) {
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        // When issueAdapter is null, the emitted id is skipped and not kept for later. A restart
        // collects the flow again.
        issuesTabNavigationManager.selectedIssue.collect { issueId ->
            issueAdapter?.setSelectedIssueId(issueId)
        }
    }
}
