/*
 * Records a sub-task creation in analytics and then hands the new issue to the sub-task field
 * manager. The attributes start as a new map copied from the presenter's base set, so adding the
 * project type and issue type id leaves the shared map unchanged.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

internal class TrackCreatedSubTask(
    private val presenter: ViewIssuePresenter,
    private val issueInput: CreateIssueInput,
    private val issue: Issue,
    private val projectId: Long,
) : () -> Unit {
    override fun invoke() {

        val trackingAttributes = presenter.baseTrackAttributes.toMutableMap()

        // This needs a loaded issue screen result; if it is null, the !! throws before any event
        // is sent.
        trackingAttributes["projectType"] = presenter.issueScreenResult!!.issue.requireBasicProject().projectType.analyticKey
        // The issue type entry must be present and must be a map, or this line throws; a missing
        // id key produces the string "null".
        trackingAttributes["issueTypeId"] = (issueInput.fields[IssueFieldId.ISSUE_TYPE.id]!! as Map<*, *>)["id"].toString()

        presenter.analytics.trackEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Created(AnalyticSubject.ISSUE),
            AnalyticObject.Issue(issue.id.toString()),
            AnalyticContainer.Project(projectId.toString()),
            trackingAttributes,
            emptyList(),
            null
        )
        // This runs only after tracking, so an exception above also skips this update.
        presenter.subTasksFieldManager.updateIssue(issue, true, null)
    }

}
