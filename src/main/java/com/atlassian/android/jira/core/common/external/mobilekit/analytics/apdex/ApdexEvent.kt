package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ViewIssueSlice

/**
 * T fixes which slice type markSlice accepts for each event. Events typed with None cannot be
 * given a real slice. eventName is the name the event is reported under.
 */
sealed class ApdexEvent<out T : ApdexSlice>(val eventName: String) {
    /**
     * When we don't need to markup any slices for the events this is the one we can have
     */
    object ViewBoard : ApdexEvent<None>(eventName = "view_jira_board")
    object ViewBacklog : ApdexEvent<None>(eventName = "view_backlog")
    object ViewIssueList : ApdexEvent<None>(eventName = "view_issues")
    /**
     * Issue details screen
     */
    object ViewIssueWithComments : ApdexEvent<ViewIssueSlice>(eventName = "view_issue_with_comments")

    object ViewProjects : ApdexEvent<None>(eventName = "view_projects")
    object ViewVersions : ApdexEvent<None>(eventName = "view_versions")

    /**
     * Roadmaps screen
     */
    object ViewRoadmap : ApdexEvent<None>(eventName = "view_roadmap")
    object ViewVersionDetail : ApdexEvent<None>(eventName = "view_version_detail")
    object ViewNotifications : ApdexEvent<None>(eventName = "view_notifications")
    object ViewHomeScreen : ApdexEvent<None>(eventName = "view_home")
}
