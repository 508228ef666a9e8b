/*
 * Gives the parent projects screen's board navigation, project navigation, up-navigation and
 * project deletion interfaces one shared view model. All four providers read
 * ParentProjectsNavigationViewModel from a ViewModelProvider scoped to the injected
 * ParentProjectsFragment, so they share the instance stored for that fragment, separate from the
 * one HomeNavigationModule ties to HomeTabFragment. Each return compiles only because that view
 * model is a subtype of all four returned types.
 */
package com.atlassian.android.jira.core.features.project.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel
import com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment
import com.atlassian.android.jira.core.features.project.presentation.data.ParentProjectsNavigationViewModel
import com.atlassian.android.jira.core.features.project.presentation.data.ProjectNavigationViewModel
import com.atlassian.android.jira.core.features.project.presentation.edit.DeleteProject
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class ProjectNavigationModule {
    @Module
    companion object {
        @Provides
        fun provideBoardsNavigationViewModel(
            fragment: ParentProjectsFragment,
            factory: ViewModelProvider.Factory
        ): BoardNavigationViewModel {
            // The view model is created on the first lookup for this fragment; the other three
            // providers then get the same object back.
            return ViewModelProvider(fragment, factory).get(ParentProjectsNavigationViewModel::class.java)
        }

        @Provides
        fun provideProjectNavigationViewModel(
            fragment: ParentProjectsFragment,
            factory: ViewModelProvider.Factory
        ): ProjectNavigationViewModel {
            return ViewModelProvider(fragment, factory).get(ParentProjectsNavigationViewModel::class.java)
        }

        @Provides
        fun provideUpNavigationManager(
            fragment: ParentProjectsFragment,
            factory: ViewModelProvider.Factory
        ): UpNavigationManager {
            return ViewModelProvider(fragment, factory).get(ParentProjectsNavigationViewModel::class.java)
        }

        @Provides
        fun provideDeleteProject(
            fragment: ParentProjectsFragment,
            factory: ViewModelProvider.Factory
        ): DeleteProject {
            return ViewModelProvider(fragment, factory).get(ParentProjectsNavigationViewModel::class.java)
        }
    }

    /**
     * Puts the view model into the multibound ViewModel map, keyed by its class, as
     * HomeNavigationModule also does.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ParentProjectsNavigationViewModel::class)
    abstract fun bindParentProjectsNavigationViewModel(viewModel: ParentProjectsNavigationViewModel): ViewModel
}
