/*
 * All events except the fetch failure name the viewIssue screen. Failures carry
 * error.analyticErrorType(). Most events use the STAKEHOLDERS subject, while the two button clicks
 * use BUTTON. subjectId tells apart events that share an action and a subject.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.issue.view.trackStakeholdersFetchUpdate
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderEventTracker
import javax.inject.Inject

/**
 * Reports an incident's stakeholder events from the issue screen: the user's changes and clicks as
 * UI events, and the failed requests as operational events with their error type.
 */
class StakeholderEventTrackerImpl @Inject constructor(
    private val analytics: JiraUserEventTracker
) : StakeholderEventTracker {

    /**
     * Adding and removing differ only in the action, Added or Deleted.
     */
    override fun trackStakeholderAdded() {
        analytics.trackUIEvent(AnalyticsScreenTypes.viewIssue, AnalyticAction.Added(AnalyticSubject.STAKEHOLDERS))
    }

    override fun trackStakeholderRemoved() {
        analytics.trackUIEvent(AnalyticsScreenTypes.viewIssue, AnalyticAction.Deleted(AnalyticSubject.STAKEHOLDERS))
    }

    /**
     * This uses the same action and subject as the first inform click; only subjectId
     * "informStakeholdersSend" marks the send button.
     */
    override fun trackInformStakeholderSendButtonClick() {
        analytics.trackUIEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "informStakeholdersSend"
        )
    }

    /**
     * analyticErrorType() reduces the throwable to the error type reported with the Updated
     * action.
     */
    override fun trackUpdateStakeholders(error: Throwable) {
        analytics.trackOperationalEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Updated(AnalyticSubject.STAKEHOLDERS, error.analyticErrorType())
        )
    }

    override fun trackStakeholderGlancePanelOpened() {
        analytics.trackUIEvent(AnalyticsScreenTypes.viewIssue, AnalyticAction.Opened(AnalyticSubject.STAKEHOLDERS))
    }

    override fun trackFetchStakeholders(error: Throwable) {
        // This is the only event built by the trackStakeholdersFetchUpdate extension on the
        // tracker instead of here, so its screen, action and fields are set there.
        analytics.trackStakeholdersFetchUpdate(error)
    }

    /**
     * This shares subjectId "informStakeholders" with the button click below; the Submitted action
     * and the operational event kind tell the failure apart.
     */
    override fun trackInformingStakeholders(error: Throwable) {
        analytics.trackOperationalEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Submitted(AnalyticSubject.STAKEHOLDERS, error.analyticErrorType()),
            subjectId = "informStakeholders"
        )
    }

    override fun trackInformStakeholderButtonClick() {
        analytics.trackUIEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "informStakeholders"
        )
    }

    /**
     * This uses the same Load action and subject as the email-subject failure, so only subjectId
     * separates the two.
     */
    override fun trackFetchInformStakeholderFeatureGate(error: Throwable) {
        analytics.trackOperationalEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Load(AnalyticSubject.STAKEHOLDERS, error = error.analyticErrorType()),
            subjectId = "informStakeholdersFeatureGate"
        )
    }

    override fun trackFetchLatestEmailSubject(error: Throwable) {
        analytics.trackOperationalEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Load(AnalyticSubject.STAKEHOLDERS, error = error.analyticErrorType()),
            subjectId = "latestEmailSubject"
        )
    }

    /**
     * A failure to create the issue property, reported as Created with subjectId "issueProperty".
     */
    override fun trackNewIssueProperty(error: Throwable) {
        analytics.trackOperationalEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Created(AnalyticSubject.STAKEHOLDERS, error.analyticErrorType()),
            subjectId = "issueProperty"
        )
    }
}
