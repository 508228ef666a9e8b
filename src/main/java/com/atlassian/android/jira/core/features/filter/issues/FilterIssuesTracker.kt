/*
 * Reports analytics for the filter issues screen: starring, renaming, deleting, editing and
 * viewing a filter, plus experience start, success and failure. Each outcome method takes an
 * optional throwable. With a throwable it sends an operational event carrying the type mapped by
 * analyticErrorType; without one it sends a UI or plain event. All actions except viewing go to
 * the fixed FilterIssues screen type, while viewing asks FilterUtils for the screen type of the
 * given filter. The class holds no state of its own, so calls need no order.
 */
package com.atlassian.android.jira.core.features.filter.issues

import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.filter.FilterUtils
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import javax.inject.Inject

class FilterIssuesTracker @Inject constructor(
        private val filterUtils: FilterUtils,
        private val analytics: JiraUserEventTracker
) {

    /**
     * Starring maps to Starred and unstarring to UnStarred. On success the action carries NoError
     * explicitly and goes out through trackUIEvent, whereas the other success paths use
     * trackEvent.
     */
    fun trackFavouriteChanged(isFavourited: Boolean, error: Throwable? = null) {
        val action = if (isFavourited) {
            AnalyticAction.Starred(AnalyticSubject.FILTER, error?.analyticErrorType() ?: AnalyticErrorType.NoError)
        } else {
            AnalyticAction.UnStarred(AnalyticSubject.FILTER, error?.analyticErrorType() ?: AnalyticErrorType.NoError)
        }

        if (error != null) {
            analytics.trackOperationalEvent(AnalyticsScreenTypes.FilterIssues, action)
        } else {
            analytics.trackUIEvent(AnalyticsScreenTypes.FilterIssues, action)
        }
    }

    /**
     * Rename, delete and edit share one shape: the success action is built without an error type,
     * and the failure action attaches the mapped type of the throwable.
     */
    fun trackRenameFilter(error: Throwable? = null) {
        if (error != null) {
            analytics.trackOperationalEvent(
                    AnalyticsScreenTypes.FilterIssues,
                    AnalyticAction.Renamed(AnalyticSubject.FILTER, error.analyticErrorType())
            )
        } else {
            analytics.trackEvent(AnalyticsScreenTypes.FilterIssues, AnalyticAction.Renamed(AnalyticSubject.FILTER))
        }
    }

    fun trackDeleteFilter(error: Throwable? = null) {
        if (error != null) {
            analytics.trackOperationalEvent(
                    AnalyticsScreenTypes.FilterIssues,
                    AnalyticAction.Deleted(AnalyticSubject.FILTER, error.analyticErrorType())
            )
        } else {
            analytics.trackEvent(AnalyticsScreenTypes.FilterIssues, AnalyticAction.Deleted(AnalyticSubject.FILTER))
        }
    }

    /**
     * A null filter is passed straight to getAnalyticsScreenType, so both branches report under
     * whatever screen type FilterUtils returns for it.
     */
    fun trackFilterViewed(filter: Filter?, error: Throwable? = null) {
        if (error == null) {
            analytics.trackEvent(
                    filterUtils.getAnalyticsScreenType(filter),
                    AnalyticAction.Viewed(AnalyticSubject.ISSUES_IN_FILTER)
            )
        } else {
            analytics.trackOperationalEvent(
                    filterUtils.getAnalyticsScreenType(filter),
                    AnalyticAction.Viewed(AnalyticSubject.ISSUES_IN_FILTER, error.analyticErrorType())
            )
        }
    }

    fun trackEditFilter(error: Throwable? = null) {
        if (error != null) {
            analytics.trackOperationalEvent(
                    AnalyticsScreenTypes.FilterIssues,
                    AnalyticAction.Edited(AnalyticSubject.FILTER, error.analyticErrorType())
            )
        } else {
            analytics.trackEvent(AnalyticsScreenTypes.FilterIssues, AnalyticAction.Edited(AnalyticSubject.FILTER))
        }
    }

    /**
     * The injected analytics object must also implement JiraUfoExperienceTracker, or this cast
     * throws ClassCastException at runtime.
     */
    fun trackExperienceStarted(experienceEvent: ExperienceEvent) {
        (analytics as JiraUfoExperienceTracker).trackExperienceStarted(experienceEvent)
    }

    fun trackExperienceSucceeded(experienceEvent: ExperienceEvent) {
        analytics.trackExperienceSucceeded(experienceEvent)
    }

    /**
     * Success and failure are called on analytics directly, without the cast that start uses, and
     * a failure passes only the mapped error type of the throwable.
     */
    fun trackExperienceFailed(experienceEvent: ExperienceEvent, throwable: Throwable) {
        analytics.trackExperienceFailed(experienceEvent, throwable.analyticErrorType())
    }
}
