/*
 * Provides the project settings fragment's ScreenTracker-qualified tracker by wrapping the
 * injected JiraUserEventTracker in an AuthenticatedScreenEventTracker that carries the fragment's
 * analytics trace.
 */
package com.atlassian.android.jira.core.features.project.di

import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedScreenEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsFragment
import dagger.Module
import dagger.Provides

@Module
object ProjectSettingsUiModule {

    @ScreenTracker
    @Provides
    fun provideTracker(
        tracker: JiraUserEventTracker,
        fragment: ProjectSettingsFragment
    ): JiraUserEventTracker {
        // Injection fails with IllegalArgumentException when the arguments bundle is null, lacks
        // "namespaces", or holds something other than an AnalyticStackTrace there.
        val trace = fragment.arguments?.getSerializable("namespaces") as? AnalyticStackTrace
            ?: throw IllegalArgumentException("Required value was null.")

        return AuthenticatedScreenEventTracker(tracker, trace)
    }
}
