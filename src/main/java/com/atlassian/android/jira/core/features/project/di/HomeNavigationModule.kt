/*
 * Gives the home tab's board navigation, project navigation, up-navigation and project deletion
 * interfaces one shared view model. Each of the four providers asks a ViewModelProvider scoped to
 * the injected HomeTabFragment for ParentProjectsNavigationViewModel, so all four resolve to the
 * same instance for as long as that fragment's view model store lives. Each return compiles only
 * because that view model is a subtype of every one of the four returned types.
 */
package com.atlassian.android.jira.core.features.project.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel
import com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment
import com.atlassian.android.jira.core.features.project.presentation.data.ParentProjectsNavigationViewModel
import com.atlassian.android.jira.core.features.project.presentation.data.ProjectNavigationViewModel
import com.atlassian.android.jira.core.features.project.presentation.edit.DeleteProject
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class HomeNavigationModule {
    @Module
    companion object {
        @Provides
        fun provideBoardsNavigationViewModel(
            fragment: HomeTabFragment,
            factory: ViewModelProvider.Factory
        ): BoardNavigationViewModel {
            // The first lookup for this fragment creates the view model through the factory; later
            // lookups, including those of the other three providers, return the stored object.
            return ViewModelProvider(fragment, factory).get(ParentProjectsNavigationViewModel::class.java)
        }

        @Provides
        fun provideProjectNavigationViewModel(
            fragment: HomeTabFragment,
            factory: ViewModelProvider.Factory
        ): ProjectNavigationViewModel {
            return ViewModelProvider(fragment, factory).get(ParentProjectsNavigationViewModel::class.java)
        }

        @Provides
        fun provideUpNavigationManager(
            fragment: HomeTabFragment,
            factory: ViewModelProvider.Factory
        ): UpNavigationManager {
            return ViewModelProvider(fragment, factory).get(ParentProjectsNavigationViewModel::class.java)
        }

        @Provides
        fun provideDeleteProject(
            fragment: HomeTabFragment,
            factory: ViewModelProvider.Factory
        ): DeleteProject {
            return ViewModelProvider(fragment, factory).get(ParentProjectsNavigationViewModel::class.java)
        }
    }

    /**
     * Registers ParentProjectsNavigationViewModel in the multibound ViewModel map under its own
     * class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ParentProjectsNavigationViewModel::class)
    abstract fun bindParentProjectsNavigationViewModel(viewModel: ParentProjectsNavigationViewModel): ViewModel
}
