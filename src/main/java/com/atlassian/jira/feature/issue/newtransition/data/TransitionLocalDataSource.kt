package com.atlassian.jira.feature.issue.newtransition.data

import com.atlassian.android.jira.core.features.issue.view.transition.Transition

/**
 * An issue's transition as it is stored on the device, with its screen's tabs and fields.
 */
interface TransitionLocalDataSource {
    suspend fun getTransition(issueId: Long, transitionId: Long): Transition
}
