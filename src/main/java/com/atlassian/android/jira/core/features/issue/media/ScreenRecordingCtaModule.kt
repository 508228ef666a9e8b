/*
 * Dagger module that binds AuthenticatedEventTracker as the JiraUserEventTracker provided under
 * the @ScreenTracker qualifier, which is the one ScreenRecordingCta's inject method asks for.
 */
package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import dagger.Binds
import dagger.Module

@Suppress("UnnecessaryAbstractClass")
@Module
internal abstract class ScreenRecordingCtaModule {
    @Binds
    @ScreenTracker
    abstract fun bindTracker(tracker: AuthenticatedEventTracker): JiraUserEventTracker
}
