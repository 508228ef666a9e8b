/*
 * Declares the analytics calls the home screen makes: view and failure events for quick access and
 * recent issues, start, stop and clear of a load timer, screen resume, and click events.
 */
package com.atlassian.android.jira.core.features.home.domain

interface HomeScreenTracker {

    fun trackQuickAccessViewed(totalItems: Int)

    fun trackRecentIssuesViewed(totalItems: Int)

    fun trackQuickAccessFailed(error: Throwable)

    fun trackRecentIssuesFailed(error: Throwable)

    fun trackContentShown()

    fun clearApdexTimer()

    fun trackScreenResumed()

    fun startApdexTracking()

    fun trackIssueCreate()

    fun trackQuickAccessItemClicked(containerType: QuickAccessContainerType)

    fun trackRecentIssuesItemClicked(timeGrouping: RecentIssuesTimeGrouping)

    fun trackTrySearchClicked()
}
