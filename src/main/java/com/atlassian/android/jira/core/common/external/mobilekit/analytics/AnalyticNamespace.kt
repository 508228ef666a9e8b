/*
 * Names the analytics domain an event comes from: either a screen, taking its screen name, or a
 * fixed utility domain such as deeplink, sharing or push.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

sealed class AnalyticNamespace private constructor(val value: String) {

    class AnalyticScreenNamespace(screenTypes: AnalyticsScreenTypes) : AnalyticNamespace(screenTypes.screenName)

    /* utility domains */
    object Deeplink : AnalyticNamespace("deeplink")

    object SharingIntent : AnalyticNamespace("sharing")

    object PushNotification : AnalyticNamespace("push")
}
