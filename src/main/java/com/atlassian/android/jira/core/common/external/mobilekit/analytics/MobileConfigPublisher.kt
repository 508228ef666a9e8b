/*
 * Loads the mobile config and reports the outcome to analytics. A successful load sends a Loaded
 * event for the Jira config, with the config's flags as attributes. A non-fatal failure instead
 * sends an operational Loaded event that carries the failure's error type. Wrapping the load in a
 * Result lets both outcomes flow through one value, and toAttributes turns the flag details into
 * the string map.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes as AnalyticsScreenType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Config
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import javax.inject.Inject

/**
 * Holds no mutable state beyond its two collaborators, and each call asks the provider for the
 * config again.
 */
class MobileConfigPublisher @Inject constructor(
    private val mobileConfigProvider: MobileConfigProvider,
    private val eventTracker: JiraUserEventTracker
) {

    /**
     * Method publish config as V3 events.
     */
    suspend fun publishMobileConfigAsV3Event(
        analyticsScreenTypes: AnalyticsScreenType
    ) {
        // Fatal errors are rethrown, everything else is reported as a failed load
        val result: Result<Config> = try {
            Result.success(mobileConfigProvider.getConfig())
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }

        if (result.isSuccess) {
            val config = result.getOrThrow()

            // A config with no flag list still sends this event, with an empty attribute map.
            eventTracker.trackEvent(
                analyticsScreenTypes,
                action = AnalyticAction.Loaded(AnalyticSubject.JIRA_CONFIG),
                attributes = toAttributes(mobileFlags = config.mobileFlags.orEmpty())
            )
        }
        // Non-null only when getConfig threw a non-fatal error, so a call sends the success event
        // or this one, never both.
        result.exceptionOrNull()?.let { input ->
            eventTracker.trackOperationalEvent(
                analyticsScreenTypes,
                action = AnalyticAction.Loaded(subject = AnalyticSubject.JIRA_CONFIG, error = input.analyticErrorType()),
            )
        }
    }
}
