package com.atlassian.jira.feature.issue.common.data

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

/**
 * The screen a transition is made from; its analytics screen goes with the transition's event.
 */
enum class TransitionScreen(val screenType: AnalyticsScreenTypes) {
    VIEW_ISSUE(AnalyticsScreenTypes.ViewIssue),
    TRANSITION_SCREEN(AnalyticsScreenTypes.TransitionIssue),
    TRANSITION_MODAL(AnalyticsScreenTypes.TransitionIssueModal)
}
