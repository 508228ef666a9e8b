/*
 * Defines what the builds fragment needs from its view model: a LiveData stream of loading, error
 * or loaded build rows, and a tracker for click events.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoState
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

typealias BuildLiveData = LiveData<DevInfoState<List<BuildLineItem>>>

interface BuildsViewModelInterface {
    val builds: BuildLiveData
    val analytics: JiraUserEventTracker
}
