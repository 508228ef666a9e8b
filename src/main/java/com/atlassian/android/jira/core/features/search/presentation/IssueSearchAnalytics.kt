/*
 * Turns issue search user actions into calls on a JiraUserEventTracker, mostly by picking the
 * basic or advanced search screen and subject values from a Boolean flag. Fixed screen, subject
 * and event-name values live in the companion object and private fields, and the methods combine
 * them into events, delegating filter editing to FilterIssuesTracker. The class keeps no mutable
 * state, so its methods can be called in any order. sendIssueClickedAnalytics also starts the
 * view-issue experience, and trackExperienceSucceeded and trackExperienceFailed pass any
 * ExperienceEvent's outcome on to the tracker.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesTracker
import com.atlassian.jira.feature.issue.viewIssueWithCommentsExperience
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.model.error.JiraResponseThrowable
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import javax.inject.Inject

/* Tracks Issue Search related analytics. */
class IssueSearchAnalytics @Inject constructor(
    private val analytics: JiraUserEventTracker,
    private val filterIssueAnalytics: FilterIssuesTracker
) {

    /**
     * Basic search screen and issue search event names
     */
    companion object {
        /**
         * Public, unlike advancedSearchScreen, so code outside this class can refer to the basic
         * screen type.
         */
        val basicSearchScreen =
            AnalyticsScreenTypes("basicIssueSearchScreen")
        /**
         * Public, so other code can use these sort-order event names; the private picker-open
         * names below are read only by trackQuickFilterSelected.
         */
        const val SEARCH_ISSUE_ORDER_PICKER_VALUE_CHANGED =
            "search.issue.sortorderpicker.changedselection"
        const val SEARCH_ISSUE_ORDER_PICKER_VALUE_REMOVED =
            "search.issue.filterbar.sortorder.removed"
        private const val SEARCH_ISSUE_STATUS_PICKER_OPEN =
            "search.issue.statuspicker.open"
        private const val SEARCH_ISSUE_LABEL_PICKER_OPEN =
            "search.issue.labelpicker.open"
        private const val SEARCH_ISSUE_RESOLUTION_PICKER_OPEN =
            "search.issue.resolutionpicker.open"
        private const val SEARCH_ISSUE_ASSIGNEE_PICKER_OPEN =
            "search.issue.assigneepicker.open"
        private const val SEARCH_ISSUE_ISSUE_TYPE_PICKER_OPEN =
            "search.issue.issuetypepicker.open"
        private const val SEARCH_ISSUE_PROJECT_PICKER_OPEN =
            "search.issue.projectpicker.open"
        private const val SEARCH_ISSUE_ORDER_PICKER_OPEN =
            "search.issue.sortorderpicker.open"
        private const val SEARCH_ISSUE_VERSION_PICKER_OPEN =
            "search.issue.versionpicker.open"

    }

    /**
     * Advanced-search screen and subject values; their basic counterparts are basicSearchScreen
     * and basicSearchSubject.
     */
    private val advancedSearchScreen =
        AnalyticsScreenTypes("advancedIssueSearchScreen")
    private val advancedSearchSubject = AnalyticSubject("advancedIssueSearch")
    /**
     * Subject ids sent with button clicks to say which control was pressed.
     */
    private val advancedSearchSelectedSubjectId = "advancedSearchSelected"
    private val advancedSearchCancelledSubjectId = "cancelSearchButton"
    private val basicSearchSubject = AnalyticSubject("issueSearch")
    private val basicSearchSelectedSubjectId = "basicSearchSelected"
    private val issuesSubjectId = "issues"
    /**
     * Event names for opening an issue; sendIssueClickedAnalytics both sends one of them and
     * returns it to the caller.
     */
    private val openIssueFromRecentlyViewed = "search.issue.open.recently"
    private val openIssueFromSearchResults = "search.issue.open"

    /**
     * Appends srcScreen to "search.open" with no separator, so ".board" gives "search.open.board";
     * a null or empty srcScreen sends nothing.
     */
    fun trackSearchOpen(srcScreen: String?) {
        srcScreen?.takeIf { it.isNotEmpty() }?.let { analytics.trackEvent("search.open$it") }
    }

    fun trackCreatedIssueOpened() {
        analytics.trackEvent("create.issue.view.bannerbar")
    }

    /**
     * Defaults describe a basic search with the new JQL placement; the placement flag is sent as
     * an attribute for either screen.
     */
    fun trackScreenView(isAdvancedSearch: Boolean = false, isNewJqlSearchPlacement: Boolean = true) {
        analytics.trackScreenWithAttributes(
            if (isAdvancedSearch) advancedSearchScreen else basicSearchScreen,
            mapOf("isNewJqlSearchPlacement" to isNewJqlSearchPlacement)
        )
    }

    /**
     * Failures go out as operational events carrying the error's analytic type, while
     * trackSaveSearchSuccess sends a normal event with the same screen choice and Added action.
     */
    fun trackSaveSearchFailed(isAdvancedSearch: Boolean, error: Throwable) {
        analytics.trackOperationalEvent(
            screen = if (isAdvancedSearch) advancedSearchScreen else basicSearchScreen,
            action = AnalyticAction.Added(subject = AnalyticSubject.FILTER, error = error.analyticErrorType())
        )
    }

    fun trackSaveSearchSuccess(isAdvancedSearch: Boolean) {
        analytics.trackEvent(
            screen = if (isAdvancedSearch) advancedSearchScreen else basicSearchScreen,
            action = AnalyticAction.Added(subject = AnalyticSubject.FILTER)
        )
    }

    /**
     * Always attributed to the filterIssues screen, whatever search mode the user was in.
     */
    fun trackEditFilterFailed(error: Throwable) {
        analytics.trackOperationalEvent(
            screen = AnalyticsScreenTypes.filterIssues,
            action = AnalyticAction.Edited(subject = AnalyticSubject.FILTER, error = error.analyticErrorType())
        )
    }

    fun trackEditFilterSuccess() {
        analytics.trackEvent(
            screen = AnalyticsScreenTypes.filterIssues,
            action = AnalyticAction.Edited(subject = AnalyticSubject.FILTER)
        )
    }

    /**
     * Recorded against the basic screen; existingSearch is sent as the basicSearchPrefilled
     * attribute.
     */
    fun trackSwitchToAdvancedSearch(existingSearch: Boolean = false) {
        analytics.trackUIEvent(
            screen = basicSearchScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = advancedSearchSelectedSubjectId,
            attributes = mapOf("basicSearchPrefilled" to existingSearch)
        )
    }

    /**
     * Recorded against the advanced screen; trackAdvancedSearchDismiss sends the same shape and
     * differs only in the subject id.
     */
    fun trackSwitchToBasicSearch(advancedSearchCompleted: Boolean) {
        analytics.trackUIEvent(
            screen = advancedSearchScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = basicSearchSelectedSubjectId,
            attributes = mapOf("advancedSearchCompleted" to advancedSearchCompleted)
        )
    }

    fun trackAdvancedSearchDismiss(advancedSearchCompleted: Boolean) {
        analytics.trackUIEvent(
            screen = advancedSearchScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = advancedSearchCancelledSubjectId,
            attributes = mapOf("advancedSearchCompleted" to advancedSearchCompleted)
        )
    }

    /**
     * The placement flag is sent again here, so a submitted query can be split by placement
     * independently of the screen view.
     */
    fun trackAdvancedSearchSubmitted(isNewJqlSearchPlacement: Boolean) {
        analytics.trackUIEvent(
            screen = advancedSearchScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "submitQuery",
            attributes = mapOf("isNewJqlSearchPlacement" to isNewJqlSearchPlacement)
        )
    }

    fun trackAdvancedSearchLearnMoreSelected() {
        analytics.trackUIEvent(
            screen = advancedSearchScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "learnMoreJQL"
        )
    }

    /**
     * Pairs the advanced screen with the basic search subject and the advancedSearchResults
     * subject id.
     */
    fun trackAdvancedSearchIssueSelected() {
        analytics.trackUIEvent(
            screen = advancedSearchScreen,
            action = AnalyticAction.Clicked(subject = basicSearchSubject),
            subjectId = "advancedSearchResults"
        )
    }

    /**
     * Advanced views add the issues subject id; basic views send no subject id.
     */
    fun trackSearchResultsViewed(isAdvancedSearch: Boolean) {
        if (isAdvancedSearch) {
            analytics.trackEvent(
                screen = advancedSearchScreen,
                action = AnalyticAction.Viewed(advancedSearchSubject),
                subjectId = issuesSubjectId
            )
        } else {
            analytics.trackEvent(
                screen = basicSearchScreen,
                action = AnalyticAction.Viewed(basicSearchSubject)
            )
        }
    }

    /**
     * Any JiraResponseThrowable is counted as a JQL syntax failure on the advanced screen, even
     * when isAdvancedSearch is false. Other errors become operational Viewed events on the screen
     * and subject that match the flag, with the issues subject id only for advanced search.
     */
    fun trackSearchError(isAdvancedSearch: Boolean, error: Throwable) {
        if (error is JiraResponseThrowable) {
            trackJQLSyntaxError()
        } else {
            analytics.trackOperationalEvent(
                screen = if (isAdvancedSearch) advancedSearchScreen else basicSearchScreen,
                action = AnalyticAction.Viewed(
                    subject = if (isAdvancedSearch) advancedSearchSubject else basicSearchSubject,
                    error = error.analyticErrorType()
                ),
                subjectId = if (isAdvancedSearch) issuesSubjectId else null
            )
        }
    }

    /**
     * Sent as a regular event rather than an operational one, under the querySyntax subject id.
     */
    private fun trackJQLSyntaxError() {
        analytics.trackEvent(
            screen = advancedSearchScreen,
            action = AnalyticAction.SyntaxCheckFailed(advancedSearchSubject),
            subjectId = "querySyntax"
        )
    }

    /**
     * Starts the view-issue-with-comments experience before sending the open event, then returns
     * the chosen event name. Numbers are sent as strings: position 3 of 20 from search with query
     * "bug" sends position "3", total.issues "20" and query.length "3". Recently viewed opens
     * leave out the query length.
     */
    fun sendIssueClickedAnalytics(
        position: Int,
        totalIssues: Int,
        isRecentlyViewedIssues: Boolean,
        query: String,
        id: Long
    ): String {
        analytics.trackExperienceStarted(viewIssueWithCommentsExperience)
        return if (isRecentlyViewedIssues) {
            analytics.trackEvent(
                eventName = openIssueFromRecentlyViewed,
                properties = mapOf(
                    "position" to position.toString(),
                    "total.issues" to totalIssues.toString()
                )
            )
            openIssueFromRecentlyViewed
        } else {
            analytics.trackEvent(
                eventName = openIssueFromSearchResults,
                properties = mapOf(
                    "position" to position.toString(),
                    "total.issues" to totalIssues.toString(),
                    "query.length" to query.length.toString()
                )
            )
            openIssueFromSearchResults
        }
    }

    /**
     * Plain named event with no properties.
     */
    fun trackLoadMoreSuccess() {
        analytics.trackEvent("search.loadonscroll")
    }

    /**
     * Most pickers send a plain named event. REPORTER instead sends a Clicked event for the filter
     * picker subject on the filterIssues screen, SPRINT and COMPONENT record a screen view of
     * their modal, and EPIC and AFFECTS_VERSION send nothing.
     */
    fun trackQuickFilterSelected(filter: FilterBarItemType) {
        when (filter) {
            FilterBarItemType.PROJECT -> analytics.trackEvent(SEARCH_ISSUE_PROJECT_PICKER_OPEN)
            FilterBarItemType.TYPE -> analytics.trackEvent(SEARCH_ISSUE_ISSUE_TYPE_PICKER_OPEN)
            FilterBarItemType.ASSIGNEE -> analytics.trackEvent(SEARCH_ISSUE_ASSIGNEE_PICKER_OPEN)
            FilterBarItemType.REPORTER -> analytics.trackEvent(
                screen = AnalyticsScreenTypes.filterIssues,
                action = AnalyticAction.Clicked(AnalyticSubject.ISSUE_SEARCH_FILTER_PICKER),
                subjectId = IssueSearchFilterPickerType.REPORTER.type
            )
            FilterBarItemType.STATUS -> analytics.trackEvent(SEARCH_ISSUE_STATUS_PICKER_OPEN)
            FilterBarItemType.RESOLUTION -> analytics.trackEvent(SEARCH_ISSUE_RESOLUTION_PICKER_OPEN)
            FilterBarItemType.LABEL -> analytics.trackEvent(SEARCH_ISSUE_LABEL_PICKER_OPEN)
            FilterBarItemType.ORDER_BY -> analytics.trackEvent(SEARCH_ISSUE_ORDER_PICKER_OPEN)
            FilterBarItemType.FIX_VERSION -> analytics.trackEvent(SEARCH_ISSUE_VERSION_PICKER_OPEN)
            FilterBarItemType.SPRINT -> analytics.trackScreen(AnalyticsScreenTypes.backlogSprintPickerModal)
            FilterBarItemType.COMPONENT -> analytics.trackScreen(AnalyticsScreenTypes.issueComponentFilterModal)
            FilterBarItemType.EPIC, FilterBarItemType.AFFECTS_VERSION -> {
            }
        }
    }

    /**
     * Passes the error, null by default, to FilterIssuesTracker rather than to the user event
     * tracker.
     */
    fun trackEditFilter(error: Throwable? = null) {
        filterIssueAnalytics.trackEditFilter(error)
    }

    fun trackExperienceSucceeded(experience: ExperienceEvent) {
        analytics.trackExperienceSucceeded(experience)
    }

    /**
     * Only the throwable's analytic error type reaches the tracker, not the throwable itself.
     */
    fun trackExperienceFailed(experience: ExperienceEvent, throwable: Throwable) {
        analytics.trackExperienceFailed(experience, throwable.analyticErrorType())
    }
}
