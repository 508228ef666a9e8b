/*
 * Declares analytics hooks for the roadmap screen: Apdex timing, screen and view events,
 * refreshes, load failures, issue ranking results and issue creation.
 */
package com.atlassian.android.jira.core.features.roadmap.domain

interface RoadmapTracker {

    fun clearApdexTimer()

    fun trackScreenResumed()

    fun trackContentDisplayed()

    fun trackRoadmapViewed(mode: RoadmapDisplayMode.Mode, boardType: String)

    fun trackIssueOpened()

    fun trackRefresh()

    fun trackRoadmapLoadFailed(error: Throwable)

    fun trackIssueRankSuccess(issueId: String)

    fun trackIssueRankFailed(issueId: String, error: Throwable)

    fun trackCreateIssueOpen()

    fun trackIssueCreated()
}
