/*
 * Reports user actions and load or fetch outcomes on the issue view and its development-info tabs,
 * through extension functions on JiraUserEventTracker. Clicks go through trackUIEvent, tab
 * displays through trackScreen, and load or fetch results through trackEvent or
 * trackOperationalEvent. Functions that take a nullable error pick a success or a failure event
 * based on whether the error is null, so callers pass nothing on success and the Throwable on
 * failure. The file keeps no state of its own, so the functions can be called in any order.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryItem
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel
import com.atlassian.jira.feature.issue.view.ecosystem.issueextensions.data.IssueContextPanel
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

/**
 * Builds glanceName by joining the panel's addonKey and normalisedModuleKey with a colon, so addon
 * "abc" with module "glance" gives "abc:glance". The issue id is sent as a string object and the
 * issue's project id as the container.
 */
fun JiraUserEventTracker.trackContextPanelClicked(contextPanel: IssueContextPanel, issue: Issue) {
    trackUIEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        analyticObject = AnalyticObject.Issue(issue.id.toString()),
        container = AnalyticContainer.Project(issue.requireBasicProject().id),
        attributes = mapOf(
            "glanceName" to contextPanel.panel.addonKey + ":" + contextPanel.normalisedModuleKey,
            "isEnabled" to contextPanel.isJiraNativeAppsEnabled
        ),
        subjectId = "issueGlance"
    )
}

/**
 * Same shape as the context-panel click, but the key comes from the iframe rather than the panel,
 * and the attribute is contentPanelName with subjectId issueContentPanel.
 */
fun JiraUserEventTracker.trackContentPanelClicked(contentPanel: IssueContentPanel, issue: Issue) {
    trackUIEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        analyticObject = AnalyticObject.Issue(issue.id.toString()),
        container = AnalyticContainer.Project(issue.requireBasicProject().id),
        attributes = mapOf(
            "contentPanelName" to contentPanel.iframe.addonKey + ":" + contentPanel.normalisedModuleKey,
            "isEnabled" to contentPanel.isJiraNativeAppsEnabled
        ),
        subjectId = "issueContentPanel"
    )
}

/**
 * Only the item's analyticName is attached, with the issue and project as object and container, as
 * in the two panel clicks above.
 */
fun JiraUserEventTracker.trackDevPanelItemClicked(clickedItem: DevelopmentSummaryItem, issue: Issue) {
    trackUIEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        analyticObject = AnalyticObject.Issue(issue.id.toString()),
        container = AnalyticContainer.Project(issue.requireBasicProject().id),
        attributes = mapOf(
            "devPanelItemName" to clickedItem.analyticName
        ),
        subjectId = "developmentPanelItem"
    )
}

/**
 * A successful fetch goes through trackEvent, while the failure function below uses
 * trackOperationalEvent, so success and failure end up as different event kinds on the same screen
 * and subject.
 */
fun JiraUserEventTracker.trackDevInfoDetailsFetched() {
    trackEvent(
        AnalyticsScreenTypes.devInfoDetails,
        AnalyticAction.Viewed(AnalyticSubject.DEV_INFO_DETAILS)
    )
}

/**
 * The error is reduced to analyticErrorType and carried inside the Viewed action rather than as an
 * attribute.
 */
fun JiraUserEventTracker.trackDevInfoDetailsFetchedFailed(error: Throwable) {
    trackOperationalEvent(
        AnalyticsScreenTypes.devInfoDetails,
        AnalyticAction.Viewed(AnalyticSubject.DEV_INFO_DETAILS, error.analyticErrorType())
    )
}

/**
 * Records only a screen view; the tab's clicks below are separate UI events on the same screen.
 */
fun JiraUserEventTracker.trackDevInfoPullRequestsShown() {
    trackScreen(AnalyticsScreenTypes.devInfoDetailsPullRequests)
}

fun JiraUserEventTracker.trackDevInfoPullRequestClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.devInfoDetailsPullRequests,
        AnalyticAction.Clicked(AnalyticSubject.LINK),
        subjectId = "pullRequestLink"
    )
}

fun JiraUserEventTracker.trackDevInfoCommitsShown() {
    trackScreen(AnalyticsScreenTypes.devInfoDetailsCommits)
}

fun JiraUserEventTracker.trackDevInfoCommitClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.devInfoDetailsCommits,
        AnalyticAction.Clicked(AnalyticSubject.LINK),
        subjectId = "commitHashCell"
    )
}

/**
 * The subjectId repositoryLink is also used on the branches tab, so only the screen type tells the
 * two repository clicks apart.
 */
fun JiraUserEventTracker.trackDevInfoRepositoryClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.devInfoDetailsCommits,
        AnalyticAction.Clicked(AnalyticSubject.LINK),
        subjectId = "repositoryLink"
    )
}

fun JiraUserEventTracker.trackDevInfoBuildsShown() {
    trackScreen(AnalyticsScreenTypes.devInfoDetailsBuilds)
}

/**
 * Clicks on the latest build and on the provider name share this builds screen and are told apart
 * by subjectId only.
 */
fun JiraUserEventTracker.trackDevInfoBuildClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.devInfoDetailsBuilds,
        AnalyticAction.Clicked(AnalyticSubject.LINK),
        subjectId = "latestBuild"
    )
}

fun JiraUserEventTracker.trackDevInfoBuildProviderClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.devInfoDetailsBuilds,
        AnalyticAction.Clicked(AnalyticSubject.LINK),
        subjectId = "providerName"
    )
}

fun JiraUserEventTracker.trackDevInfoBranchesShown() {
    trackScreen(AnalyticsScreenTypes.devInfoDetailsBranches)
}

fun JiraUserEventTracker.trackDevInfoBranchClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.devInfoDetailsBranches,
        AnalyticAction.Clicked(AnalyticSubject.LINK),
        subjectId = "branchLink"
    )
}

/**
 * Shares subjectId repositoryLink with the commits-tab repository click, but it is recorded
 * against the branches screen.
 */
fun JiraUserEventTracker.trackDevInfoBranchRepositoryClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.devInfoDetailsBranches,
        AnalyticAction.Clicked(AnalyticSubject.LINK),
        subjectId = "repositoryLink"
    )
}

fun JiraUserEventTracker.trackDevInfoBranchCreatePRClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.devInfoDetailsBranches,
        AnalyticAction.Clicked(AnalyticSubject.LINK),
        subjectId = "createPullRequestLink"
    )
}

/**
 * Unlike the button clicks, this sends no object, container or subjectId, so the subject alone
 * identifies the click; the web-link and incident clicks below follow the same pattern.
 */
fun JiraUserEventTracker.trackConfluencePageClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Clicked(AnalyticSubject.CONFLUENCE_PAGE)
    )
}

fun JiraUserEventTracker.trackWebLinkPageClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Clicked(AnalyticSubject.WEB_LINK_PAGE)
    )
}

fun JiraUserEventTracker.trackIncidentClicked() {
    trackUIEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Clicked(AnalyticSubject.OPSGENIE_INCIDENT)
    )
}

/**
 * The action subject is BUTTON, while the subjectId is taken from the CHAT_CHANNEL_FIELD_LINK
 * subject's string. channelType is passed through unchanged, and no project container is attached
 * because only the issue id is available.
 */
fun JiraUserEventTracker.trackChatChannelClicked(issueId: Long, channelType: String) {
    trackUIEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        analyticObject = AnalyticObject.Issue(issueId.toString()),
        attributes = mapOf("channelType" to channelType),
        subjectId = AnalyticSubject.CHAT_CHANNEL_FIELD_LINK.subject
    )
}

/**
 * The attribute map mixes an Int and a Boolean, for example 3 channels with expanded true.
 */
fun JiraUserEventTracker.trackCommunicationHeaderFieldClicked(issueId: Long, numberOfChatChannels: Int, expanded: Boolean) {
    trackUIEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        analyticObject = AnalyticObject.Issue(issueId.toString()),
        attributes = mapOf("numberOfChatChannels" to numberOfChatChannels, "expanded" to expanded),
        subjectId = "communicationHeader"
    )
}

/**
 * The default null means a call with no arguments reports success. On failure, both the action and
 * the subject change: Succeeded with GET_STAKEHOLDERS becomes Load with STAKEHOLDERS plus the
 * error type.
 */
fun JiraUserEventTracker.trackStakeholdersFetchUpdate(error: Throwable? = null) {
    if (error == null) {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Succeeded(AnalyticSubject.GET_STAKEHOLDERS)
        )
    } else {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Load(AnalyticSubject.STAKEHOLDERS, error = error.analyticErrorType())
        )
    }
}

/**
 * Unlike the stakeholders function, both branches use the same subject, so only Succeeded versus
 * Load with an error type separates the outcomes.
 */
fun JiraUserEventTracker.trackFetchIncidentProvisionSettings(error: Throwable? = null) {
    if (error == null) {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Succeeded(AnalyticSubject.FETCH_INCIDENT_PROVISION_SETTINGS)
        )
    } else {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Load(AnalyticSubject.FETCH_INCIDENT_PROVISION_SETTINGS, error = error.analyticErrorType())
        )
    }
}

/**
 * Follows the same success or failure split as the incident-settings fetch, with both branches
 * sent as operational events.
 */
fun JiraUserEventTracker.trackFetchHasOpsgenieAccess(error: Throwable? = null) {
    if (error == null) {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Succeeded(AnalyticSubject.FETCH_HAS_OPSGENIE_ACCESS)
        )
    } else {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Load(AnalyticSubject.FETCH_HAS_OPSGENIE_ACCESS, error = error.analyticErrorType())
        )
    }
}

/**
 * The click is attributed to the risk insights summary screen rather than viewIssue, and no issue
 * or project is attached.
 */
fun JiraUserEventTracker.trackOpenRiskInsightsScreenFromIssueDetail() {
    trackUIEvent(
        AnalyticsScreenTypes.riskInsightsSummaryScreen,
        action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        subjectId = "riskInsights"
    )
}

/**
 * Success is sent through trackEvent as Loaded, and failure through trackOperationalEvent as Load
 * with the error type. The three fetch functions above instead send both outcomes as operational
 * events.
 */
fun JiraUserEventTracker.trackAllActivityLoadEvent(error: Throwable? = null) {
    if (error == null) {
        trackEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Loaded(AnalyticSubject.ALL_ACTIVITY)
        )
    } else {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.viewIssue,
            action = AnalyticAction.Load(AnalyticSubject.ALL_ACTIVITY, error = error.analyticErrorType())
        )
    }
}
