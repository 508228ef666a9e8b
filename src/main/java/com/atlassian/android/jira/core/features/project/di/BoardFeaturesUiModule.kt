/*
 * Supplies the board features fragment's screen tracker and binds its board feature updater. The
 * ScreenTracker-qualified tracker wraps the plain JiraUserEventTracker with an analytics trace
 * read from the fragment's arguments, so those arguments must be set before the fragment is
 * injected.
 */
package com.atlassian.android.jira.core.features.project.di

import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedScreenEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment
import com.atlassian.android.jira.core.features.board.features.presentation.DefaultUpdateBoardFeature
import com.atlassian.android.jira.core.features.board.features.presentation.UpdateBoardFeature
import dagger.Module
import dagger.Provides

@Module
object BoardFeaturesUiModule {
    @ScreenTracker
    @Provides
    fun provideTracker(
        tracker: JiraUserEventTracker,
        fragment: BoardFeaturesFragment
    ): JiraUserEventTracker {
        // The trace comes from the "namespaces" argument; a null bundle, a missing key or a value
        // of another type all end in IllegalArgumentException.
        val trace = fragment.arguments?.getSerializable("namespaces") as? AnalyticStackTrace
            ?: throw IllegalArgumentException("Required value was null.")
        return AuthenticatedScreenEventTracker(tracker, trace)
    }

    /**
     * Requests for UpdateBoardFeature receive the DefaultUpdateBoardFeature instance.
     */
    @Provides
    fun updateBoardFeature(instance: DefaultUpdateBoardFeature): UpdateBoardFeature = instance
}
