/*
 * Supplies Dagger with two trackers: a plain ExperienceTracker from the platform factory, fed by
 * the Application, the anonymous analytics tracker and default screen tracking, and
 * JiraUfoExperienceTracker.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated

import android.app.Application
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticScreenTrackingHelper
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTrackerImpl
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.DefaultExperienceTrackerFactory
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import dagger.Module
import dagger.Provides

@Module
open class UfoTrackerModule {

    @Provides
    open fun provideExperienceTracker(
        application: Application,
        analyticsTracker: AtlassianAnonymousTracking
    ): ExperienceTracker =
        DefaultExperienceTrackerFactory.create(application, analyticsTracker, AnalyticScreenTrackingHelper.defaultScreenTracking)

    /**
     * Returns the injected instance unchanged, so requests for the interface get whatever Dagger
     * builds for JiraUfoExperienceTrackerImpl.
     */
    @Provides
    open fun provideJiraUfoExperienceTracker(impl: JiraUfoExperienceTrackerImpl): JiraUfoExperienceTracker {
        return impl
    }
}
