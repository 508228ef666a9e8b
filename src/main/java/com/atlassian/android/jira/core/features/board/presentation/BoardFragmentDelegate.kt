package com.atlassian.android.jira.core.features.board.presentation

import androidx.fragment.app.FragmentResultOwner

import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragmentArgs
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters

/**
 * Navigation the board screen hands to its host. Each requestKey names the result the board waits
 * for through fragmentResultOwner.
 */
interface BoardFragmentDelegate {
    fun openIssue(requestKey: String, params: ViewIssueParams)

    fun createIssue(
        requestKey: String,
        srcScreen: String,
        stackTrace: AnalyticStackTrace,
        params: CreateIssueParameters
    )

    fun transitionIssue(args: TransitionScreenFragmentArgs)

    val fragmentResultOwner: FragmentResultOwner
}
