/*
 * Supplies the boardless project screen's dependencies from its fragment. Dagger takes ProjectInfo
 * from the fragment, feeds it to the tracker provider, and registers the view model in the
 * multibound map.
 */
package com.atlassian.android.jira.core.features.project.boardless.di

import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectFragment
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectViewModel
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Module for bootstrapping the [BoardlessProjectViewModel], which requires [ProjectInfo] from
 * fragment, and tracker that requires [ProjectInfo].
 */
@Module
internal object BoardlessProjectFragmentModule {

    @Provides
    fun provideProjectInfo(fragment: BoardlessProjectFragment): ProjectInfo {
        // Read at injection time, so the fragment must have projectInfo set before it is injected.
        return fragment.projectInfo
    }

    @BoardlessProject
    @Provides
    fun provideTracker(
        tracker: JiraUserEventTracker,
        projectInfo: ProjectInfo
    ): JiraUserEventTracker {
        // Sets the sub-product from the project's type on the incoming tracker and returns the
        // result under the qualifier. Requests without the qualifier still get the plain tracker
        // binding.
        return tracker.setSubProduct(projectInfo.projectType.toProductFamily())
    }

    /**
     * Adds the view model to the map of ViewModel instances keyed by class, under
     * BoardlessProjectViewModel.
     */
    @IntoMap
    @ViewModelKey(BoardlessProjectViewModel::class)
    @Provides
    fun provideBoardlessProejctViewModel(instance: BoardlessProjectViewModel): ViewModel {
        return instance
    }
}
