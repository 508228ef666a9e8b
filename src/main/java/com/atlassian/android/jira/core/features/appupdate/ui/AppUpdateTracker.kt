/*
 * Turns app update states and user actions into analytics calls on the injected
 * JiraUserEventTracker, holding no state of its own. Load results go out as operational events,
 * button taps as UI events with a subject id, accept, decline and dismiss as plain events, and
 * prompt displays as screen views. Each flexible-update screen and the immediate-update modal has
 * its own screen type, so events from one flow share that screen.
 */
package com.atlassian.android.jira.core.features.appupdate.ui

import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdate
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import javax.inject.Inject

class AppUpdateTracker @Inject constructor(private val tracker: JiraUserEventTracker) {

    /**
     * Sends the same Loaded action as a successful load, but with an error field; the throwable
     * itself is not attached, only the value analyticErrorType derives from it.
     */
    fun trackAppUpdateLoadedFailed(error: Throwable) {
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.Unknown,
            action = AnalyticAction.Loaded(
                subject = AnalyticSubject.APP_UPDATE,
                error = error.analyticErrorType()
            )
        )
    }

    fun trackAppUpdateLoaded(appUpdate: AppUpdate) {
        // The when is an expression with no else branch, so every AppUpdate case must be listed; a
        // new case fails to compile here until it gets an attribute string.
        val appUpdateAttr = when (appUpdate) {
            AppUpdate.NotAvailable -> "notAvailable"
            is AppUpdate.Flexible -> "flexible"
            is AppUpdate.Immediate -> "immediate"
            is AppUpdate.InProgress -> "inProgress"
        }

        // A successful load is told apart from a failure by the missing error and by this
        // attribute, e.g. a Flexible update sends update=flexible.
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.Unknown,
            action = AnalyticAction.Loaded(AnalyticSubject.APP_UPDATE),
            attributes = mapOf("update" to appUpdateAttr)
        )
    }

    /**
     * Download, install, learn more and continue are all BUTTON clicks; the subject id is the only
     * field that tells them apart within a screen.
     */
    fun trackDownloadClicked() {
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.FlexibleUpdateDownloadCta,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "download"
        )
    }

    @Suppress("UNUSED")
    fun trackDownloadDismissed() {
        // Uses trackEvent rather than trackUIEvent, so the dismissal carries the APP_UPDATE
        // subject and no subject id.
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.FlexibleUpdateDownloadCta,
            action = AnalyticAction.Dismissed(AnalyticSubject.APP_UPDATE)
        )
    }

    /**
     * Records that the download prompt was shown; the tap on it is recorded by
     * trackDownloadClicked under the same screen type.
     */
    fun trackFlexibleUpdateDownloadCta() {
        tracker.trackScreen(AnalyticsScreenTypes.FlexibleUpdateDownloadCta)
    }

    fun trackFlexibleUpdateInstallCta() {
        tracker.trackScreen(AnalyticsScreenTypes.FlexibleUpdateInstallCta)
    }

    fun trackInstallClicked() {
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.FlexibleUpdateInstallCta,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "install"
        )
    }

    /**
     * Decline and accept differ only in the action type, and both are attributed to the consent
     * screen.
     */
    fun trackUpdateDeclined() {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.FlexibleUpdateConsentScreen,
            action = AnalyticAction.Declined(AnalyticSubject.APP_UPDATE)
        )
    }

    fun trackUpdateAccepted() {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.FlexibleUpdateConsentScreen,
            action = AnalyticAction.Accepted(AnalyticSubject.APP_UPDATE)
        )
    }

    fun trackAppUpdateConsentScreen() {
        tracker.trackScreen(AnalyticsScreenTypes.FlexibleUpdateConsentScreen)
    }

    fun trackLearnMoreClicked() {
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.ImmediateUpdateModal,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "learnMore"
        )
    }

    fun trackContinueImmediateUpdateClicked() {
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.ImmediateUpdateModal,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "continue"
        )
    }

    fun trackImmediateUpdateModal(reason: AppUpdate.Immediate.Reason) {
        // The reason goes out as a screen attribute, e.g. UpdateRequired gives
        // reason=updateRequired, so both cases share one screen type.
        tracker.trackScreenWithAttributes(
            AnalyticsScreenTypes.ImmediateUpdateModal,
            mapOf(
                "reason" to when (reason) {
                    AppUpdate.Immediate.Reason.HighPriorityUpdate -> "highPriorityUpdate"
                    AppUpdate.Immediate.Reason.UpdateRequired -> "updateRequired"
                }
            )
        )
    }
}
