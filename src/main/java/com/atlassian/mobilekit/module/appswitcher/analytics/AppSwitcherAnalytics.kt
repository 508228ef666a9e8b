package com.atlassian.mobilekit.module.appswitcher.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * Sends app switcher events: a screen event with its attributes, or a UI action on the screen.
 */
internal class AppSwitcherAnalytics(private val analyticsTracking: AtlassianAnonymousTracking) {

    fun trackEvent(event: AppSwitcherEvent) {
        val screenTracker = analyticsTracking.screenTracker(event.screen.screen)
        when (event.eventType) {
            AppSwitcherEventType.SCREEN -> screenTracker.log(event.attributes)
            AppSwitcherEventType.UI -> screenTracker.ui()
                .action(event.action.action, event.actionSubject.subject)
                .setSubjectId(event.actionSubjectId.subjectId)
                .setAttributes(event.attributes)
                .log()
        }
    }
}
