/*
 * Makes the project overview fragment's ScreenTracker-qualified tracker the plain
 * JiraUserEventTracker itself, with no analytics trace wrapped around it.
 */
package com.atlassian.android.jira.core.features.project.di

import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import dagger.Binds
import dagger.Module

@Module
abstract class ProjectOverviewTabletUiModule {

    @ScreenTracker
    @Binds
    abstract fun provideTracker(tracker: JiraUserEventTracker): JiraUserEventTracker
}
