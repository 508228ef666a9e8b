/*
 * Records button clicks from the issue view and its overflow menu as UI analytics events. Each
 * event is tagged with a screen type and a subject id, and all of them go through one tracker set
 * to the core sub-product.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import javax.inject.Inject

class ViewIssueOverflowMenuAnalytics @Inject constructor(
    jiraUserEventTracker: JiraUserEventTracker
) {

    /**
     * setSubProduct runs once at construction, and the tracker it returns is the one every method
     * uses.
     */
    private val eventTracker: JiraUserEventTracker = jiraUserEventTracker
        .setSubProduct(ProductFamily.CORE)

    /**
     * This uses the same "copyIssueLink" subject id as trackViewIssueCopyLinkClicked. Only the
     * screen type, the menu versus the issue view, tells the two apart.
     */
    fun trackMenuCopyLinkClicked() {
        eventTracker.trackUIEvent(
            AnalyticsScreenTypes.viewIssueMenu,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "copyIssueLink"
        )
    }

    fun trackMenuOpenShareSheetClicked() {
        eventTracker.trackUIEvent(
            AnalyticsScreenTypes.viewIssueMenu,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "openShareSheet"
        )
    }

    /**
     * This logs against the viewIssue screen rather than viewIssueMenu, for copying the link
     * straight from the issue view.
     */
    fun trackViewIssueCopyLinkClicked() {
        eventTracker.trackUIEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "copyIssueLink"
        )
    }
}
