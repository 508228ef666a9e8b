/*
 * Contract the pull requests fragment needs from its view model: a LiveData of loading, error or
 * success states carrying line items, and the tracker used for click analytics.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoState
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

interface PullRequestViewModelInterface {
    val pullRequests: LiveData<DevInfoState<List<PullRequestLineItem>>>
    val analytics: JiraUserEventTracker
}
