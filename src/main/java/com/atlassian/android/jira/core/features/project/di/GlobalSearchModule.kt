/*
 * Configures the Dagger graph used under GlobalSearchNavHostFragment. It declares injectors for
 * the global search and filter-issues fragments and binds boardless project navigation to its
 * implementation. It also exposes the nav host fragment, and a ViewModel scoped to it, as several
 * navigation interfaces. Every provider here takes GlobalSearchNavHostFragment as input, so the
 * module only works in a graph that supplies that fragment, as the nav host's contributed injector
 * in ProjectsTabFragmentModule does.
 */
package com.atlassian.android.jira.core.features.project.di

import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesModule
import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchFragment
import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment
import com.atlassian.jira.feature.home.GlobalSearchNavigationManager
import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel
import com.atlassian.jira.feature.project.impl.presentation.data.ProjectsTabNavigationViewModel
import com.atlassian.android.jira.core.features.project.presentation.edit.DeleteProject
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager

import com.atlassian.android.jira.core.features.project.servicedesk.di.JsdProjectUiModule
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import com.atlassian.android.jira.core.features.pvs.di.PvsModule
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectNavigationImpl
import com.atlassian.jira.feature.project.boardless.BoardlessProjectNavigation
import dagger.Binds

/**
 * Dagger's generated code is the only caller of these members, so the unused warnings are
 * silenced.
 */
@Suppress("UNUSED")
@Module(includes = [PvsModule::class, JsdProjectUiModule::class])
abstract class GlobalSearchModule {

    /**
     * This generates a subcomponent that injects GlobalSearchFragment as a child of this graph.
     */
    @ContributesAndroidInjector
    abstract fun getGlobalSearchFragment(): GlobalSearchFragment

    @ContributesAndroidInjector(modules = [FilterIssuesModule::class])
    abstract fun getFilterIssuesFragment(): FilterIssuesFragment

    @Binds
    abstract fun bindBoardlessProjectNavigation(impl: BoardlessProjectNavigationImpl): BoardlessProjectNavigation

    companion object {
        /**
         * The ViewModel is keyed by class in the nav host fragment's store. This provider and
         * provideDeleteProject therefore hand out the same ProjectsTabNavigationViewModel instance
         * for as long as that store lives.
         */
        @Provides
        fun provideBoardsNavigationViewModel(
            fragment: GlobalSearchNavHostFragment,
            factory: ViewModelProvider.Factory
        ): BoardNavigationViewModel =
            ViewModelProvider(fragment, factory).get(ProjectsTabNavigationViewModel::class.java)

        /**
         * The nav host fragment itself serves as the navigation manager.
         */
        @Provides
        fun provideNavigationManager(fragment: GlobalSearchNavHostFragment): GlobalSearchNavigationManager =
            fragment

        /**
         * This resolves to the same ProjectsTabNavigationViewModel that
         * provideBoardsNavigationViewModel returns, seen here through the DeleteProject type.
         */
        @Provides
        fun provideDeleteProject(
            fragment: GlobalSearchNavHostFragment,
            factory: ViewModelProvider.Factory
        ): DeleteProject =
            ViewModelProvider(fragment, factory).get(ProjectsTabNavigationViewModel::class.java)

        /**
         * The nav host fragment also serves as the up-navigation handler, the same object returned
         * by provideNavigationManager.
         */
        @Provides
        fun provideUpNavigationManager(fragment: GlobalSearchNavHostFragment): UpNavigationManager =
            fragment
    }
}
