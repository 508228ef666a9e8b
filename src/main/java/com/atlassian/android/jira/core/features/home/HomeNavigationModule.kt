/*
 * Dagger module that puts ProjectsTabNavigationViewModel into the ViewModel map and hands it out
 * through four provider methods, as BoardNavigationViewModel, ProjectNavigationViewModel,
 * UpNavigationManager and DeleteProject. Each provider asks a ViewModelProvider scoped to
 * HomeTabFragment for the same class. Within one HomeTabFragment, all four interfaces therefore
 * resolve to one shared instance held in that fragment's ViewModel store. The module also binds
 * BoardlessProjectNavigationImpl as BoardlessProjectNavigation and includes PvsModule.
 */
package com.atlassian.android.jira.core.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel
import com.atlassian.jira.feature.project.impl.presentation.data.ProjectsTabNavigationViewModel
import com.atlassian.android.jira.core.features.project.presentation.data.ProjectNavigationViewModel
import com.atlassian.android.jira.core.features.project.presentation.edit.DeleteProject
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.pvs.di.PvsModule
import dagger.multibindings.IntoMap
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectNavigationImpl
import com.atlassian.jira.feature.project.boardless.BoardlessProjectNavigation

@Module(includes = [PvsModule::class])
abstract class HomeNavigationModule {
    /**
     * Puts ProjectsTabNavigationViewModel into the ViewModel map under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProjectsTabNavigationViewModel::class)
    abstract fun bindParentProjectsNavigationViewModel(viewModel: ProjectsTabNavigationViewModel): ViewModel

    /**
     * Callers ask for the interface while Dagger builds the implementation.
     */
    @Binds
    abstract fun bindBoardlessProjectNavigation(impl: BoardlessProjectNavigationImpl): BoardlessProjectNavigation

    @Module
    companion object {
        /**
         * Each return type is narrowed from the view model class, so
         * ProjectsTabNavigationViewModel has to implement all four interfaces for this module to
         * compile.
         */
        @Provides
        fun provideBoardsNavigationViewModel(fragment: HomeTabFragment, factory: ViewModelProvider.Factory): BoardNavigationViewModel =
            ViewModelProvider(fragment, factory).get(ProjectsTabNavigationViewModel::class.java)

        @Provides
        fun provideProjectNavigationViewModel(fragment: HomeTabFragment, factory: ViewModelProvider.Factory): ProjectNavigationViewModel =
            ViewModelProvider(fragment, factory).get(ProjectsTabNavigationViewModel::class.java)

        @Provides
        fun provideUpNavigationManager(fragment: HomeTabFragment, factory: ViewModelProvider.Factory): UpNavigationManager =
            ViewModelProvider(fragment, factory).get(ProjectsTabNavigationViewModel::class.java)

        @Provides
        fun provideDeleteProject(fragment: HomeTabFragment, factory: ViewModelProvider.Factory): DeleteProject =
            ViewModelProvider(fragment, factory).get(ProjectsTabNavigationViewModel::class.java)
    }
}
