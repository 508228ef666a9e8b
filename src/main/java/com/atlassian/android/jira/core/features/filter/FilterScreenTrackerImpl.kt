/*
 * Sends filter-screen analytics through one JiraUserEventTracker while implementing both the app
 * and the domain tracker interfaces. Domain view calls are converted to this app's FilterSource by
 * name, then routed by source to one private method per source. Successful list views go through
 * trackEvent with a totalCount attribute, and favourite toggles go through trackUIEvent. Failures
 * go through trackOperationalEvent with the error's analyticErrorType added to the action. Every
 * event is reported against the FilterIssues screen.
 */
package com.atlassian.android.jira.core.features.filter

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import javax.inject.Inject

class FilterScreenTrackerImpl @Inject constructor(private val tracker: JiraUserEventTracker) : FilterScreenTracker,
    FilterListScreenTracker {
    override fun trackExperienceStarted(event: ExperienceEvent) {
        tracker.trackExperienceStarted(event)
    }

    /**
     * valueOf matches on the constant name, e.g. domain RECENTS becomes RECENTS; a domain name
     * with no counterpart makes valueOf throw IllegalArgumentException.
     */
    override fun trackFiltersViewed(filterSource: FilterListScreenTracker.FilterSource, filtersCount: Int) {
        trackFiltersViewed(FilterScreenTracker.FilterSource.valueOf(filterSource.name), filtersCount)
    }

    override fun startApdexTracking(event: ApdexEvent<*>) {
        tracker.startApdexTracking(event)
    }

    /**
     * The flag chooses Starred or UnStarred on the filter subject and reports it as a UI event.
     */
    override fun trackFilterFavouriteChanged(isFavourited: Boolean) {
        val analyticAction = if (isFavourited) {
            AnalyticAction.Starred(AnalyticSubject.FILTER)
        } else {
            AnalyticAction.UnStarred(AnalyticSubject.FILTER)
        }
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = analyticAction
        )
    }

    /**
     * Uses the same Starred or UnStarred choice as the success case, but adds the error type and
     * reports it as an operational event.
     */
    override fun trackFilterFavouriteChangedFailed(isFavourited: Boolean, error: Throwable) {
        val analyticAction = if (isFavourited) {
            AnalyticAction.Starred(AnalyticSubject.FILTER, error.analyticErrorType())
        } else {
            AnalyticAction.UnStarred(AnalyticSubject.FILTER, error.analyticErrorType())
        }
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = analyticAction
        )
    }

    /**
     * One branch per source; each sends its own analytic subject with the count attached.
     */
    override fun trackFiltersViewed(filtersType: FilterScreenTracker.FilterSource, totalCount: Int) {
        when (filtersType) {
            FilterScreenTracker.FilterSource.RECENTS -> trackRecentFiltersViewed(totalCount)
            FilterScreenTracker.FilterSource.FAVOURITES -> trackFavouriteFiltersViewed(totalCount)
            FilterScreenTracker.FilterSource.OTHERS -> trackOtherFiltersViewed(totalCount)
        }
    }

    override fun trackFiltersViewedFailed(filtersType: FilterScreenTracker.FilterSource, error: Throwable) {
        when (filtersType) {
            FilterScreenTracker.FilterSource.RECENTS -> trackRecentFiltersViewedFailed(error)
            FilterScreenTracker.FilterSource.FAVOURITES -> trackFavouriteFiltersViewedFailed(error)
            FilterScreenTracker.FilterSource.OTHERS -> trackOtherFiltersViewedFailed(error)
        }
    }

    /**
     * The all-filters view carries no count attribute, unlike the per-source views.
     */
    override fun trackAllFiltersViewed() {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = AnalyticAction.Viewed(AnalyticSubject.ISSUE_FILTERS)
        )
    }

    override fun trackAllFiltersViewedFailed(error: Throwable) {
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = AnalyticAction.Viewed(AnalyticSubject.ISSUE_FILTERS, error.analyticErrorType())
        )
    }

    /**
     * The count is sent under the attribute key "totalCount", the same key used for recent and
     * other filters.
     */
    private fun trackFavouriteFiltersViewed(totalCount: Int) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = AnalyticAction.Viewed(AnalyticSubject.FAVOURITE_FILTERS),
            attributes = mapOf("totalCount" to totalCount)
        )
    }

    /**
     * Failure events for a source carry only the error type, with no count.
     */
    private fun trackFavouriteFiltersViewedFailed(error: Throwable) {
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = AnalyticAction.Viewed(AnalyticSubject.FAVOURITE_FILTERS, error.analyticErrorType())
        )
    }

    private fun trackRecentFiltersViewed(totalCount: Int) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = AnalyticAction.Viewed(AnalyticSubject.RECENT_FILTERS),
            attributes = mapOf("totalCount" to totalCount)
        )
    }

    private fun trackRecentFiltersViewedFailed(error: Throwable) {
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = AnalyticAction.Viewed(AnalyticSubject.RECENT_FILTERS, error.analyticErrorType())
        )
    }

    /**
     * OTHERS maps to the OTHER_FILTERS subject; otherwise it is built like the favourite and
     * recent views.
     */
    private fun trackOtherFiltersViewed(totalCount: Int) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = AnalyticAction.Viewed(AnalyticSubject.OTHER_FILTERS),
            attributes = mapOf("totalCount" to totalCount)
        )
    }

    /**
     * Same operational shape as the other failure methods, differing only in the OTHER_FILTERS
     * subject.
     */
    private fun trackOtherFiltersViewedFailed(error: Throwable) {
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.FilterIssues,
            action = AnalyticAction.Viewed(AnalyticSubject.OTHER_FILTERS, error.analyticErrorType())
        )
    }
}
