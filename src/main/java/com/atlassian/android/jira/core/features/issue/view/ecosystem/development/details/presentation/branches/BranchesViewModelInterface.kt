/*
 * Contract for a view model that exposes the branch rows, wrapped in a DevInfoState, as observable
 * LiveData, along with a tracker for user events.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches

import androidx.lifecycle.LiveData

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoState
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

interface BranchesViewModelInterface {

    val branches: LiveData<DevInfoState<List<BranchLineItem>>>

    val analytics: JiraUserEventTracker
}
