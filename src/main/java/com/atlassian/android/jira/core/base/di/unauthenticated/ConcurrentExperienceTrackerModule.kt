/*
 * Provides Dagger with the anonymous ConcurrentExperienceTracker, built by the platform factory
 * from the Application, the anonymous analytics tracker and the default screen tracking of
 * AnalyticScreenTrackingHelper. The class and provider are open, so a subclass can replace this
 * binding.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated

import android.app.Application
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticScreenTrackingHelper
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.DefaultExperienceTrackerFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import dagger.Module
import dagger.Provides

@Module
open class ConcurrentExperienceTrackerModule {

    @Provides
    open fun provideAnonymousConcurrentExperienceTracker(
        application: Application,
        analyticsTracker: AtlassianAnonymousTracking
    ): ConcurrentExperienceTracker = DefaultExperienceTrackerFactory.createPlatformConcurrentTracker(
        application,
        analyticsTracker,
        AnalyticScreenTrackingHelper.defaultScreenTracking
    )

}
