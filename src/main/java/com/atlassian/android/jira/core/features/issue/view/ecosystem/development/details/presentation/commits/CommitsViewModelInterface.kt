/*
 * Contract the commits fragment depends on: a LiveData stream of load states that carry the commit
 * rows, and the tracker used to record taps on repositories and commits.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits

import androidx.lifecycle.LiveData

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoState
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

interface CommitsViewModelInterface {
    val commits: LiveData<DevInfoState<List<CommitLineItem>>>

    val analytics: JiraUserEventTracker
}
