/*
 * Dagger object module that supplies, under the ForNextScreen qualifier, an analytics stack trace
 * rooted at the Notifications screen namespace for whichever graph installs it.
 */
package com.atlassian.android.jira.core.features.notification.di

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ForNextScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import dagger.Module
import dagger.Provides

@Module
object NotificationListModule {
    @Provides
    @ForNextScreen
    fun provideAnalyticNamespaceStackTrace(): AnalyticStackTrace =
        AnalyticStackTrace(AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.Notifications))
}
