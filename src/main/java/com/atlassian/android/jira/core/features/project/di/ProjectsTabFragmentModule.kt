/*
 * Declares the injectors for three top-level fragments: the projects tab, the home tab and the
 * global search nav host. Each gets its own set of modules. The nested modules in the companion
 * are installed only in the projects tab and home tab subcomponents. Because each fragment's
 * instance is available inside its own subcomponent, the @Binds methods there can expose that
 * fragment as an interface.
 */
package com.atlassian.android.jira.core.features.project.di

import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesModule
import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment
import com.atlassian.android.jira.core.features.home.HomeNavigationModule
import com.atlassian.android.jira.core.features.home.HomeTabFragment
import com.atlassian.android.jira.core.features.pvs.ui.ProjectTabNavigationImpl
import com.atlassian.jira.feature.home.HomeTabNavigationManager
import com.atlassian.jira.feature.project.impl.presentation.ProjectsTabFragment
import com.atlassian.jira.feature.project.impl.pvs.ui.ProjectTabNavigation

import com.atlassian.android.jira.core.features.project.servicedesk.di.JsdProjectUiModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import com.atlassian.android.jira.core.features.home.HomeUIProviderImpl
import com.atlassian.jira.feature.home.HomeUIProvider
import com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment
import com.atlassian.android.jira.core.features.pvs.di.PvsModule
import com.atlassian.android.jira.core.features.project.presentation.di.ProjectsFragmentModule

@Module
@Suppress("UNUSED")
interface ProjectsTabFragmentModule {
    /**
     * Inside this subcomponent, ProjectsTabFragmentDeps turns the injected ProjectsTabFragment
     * into the ParentProjectsFragment binding.
     */
    @ContributesAndroidInjector(modules = [ProjectsTabFragmentModule.Companion.ProjectsTabFragmentDeps::class])
    fun getFragment(): ProjectsTabFragment

    /**
     * The home tab gets HomeTabFragmentDeps, which binds the fragment as HomeTabNavigationManager,
     * plus HomeNavigationModule.
     */
    @ContributesAndroidInjector(modules = [ProjectsTabFragmentModule.Companion.HomeTabFragmentDeps::class, HomeNavigationModule::class])
    fun getHomeTabFragment(): HomeTabFragment

    /**
     * GlobalSearchModule is installed in this subcomponent, which is what gives its providers the
     * GlobalSearchNavHostFragment they require.
     */
    @ContributesAndroidInjector(modules = [GlobalSearchModule::class])
    fun getGlobalSearchNavHostFragment(): GlobalSearchNavHostFragment

    /**
     * The home screen and global search, as the home tab and the global search screen build them.
     */
    @Binds
    fun bindHomeUIProvider(impl: HomeUIProviderImpl): HomeUIProvider

    companion object {
        /**
         * A plain pass-through, so requests for ProjectTabNavigation receive the
         * ProjectTabNavigationImpl instance.
         */
        @Provides
        fun provideProjectTabNavigation(
            impl: ProjectTabNavigationImpl
        ): ProjectTabNavigation =
            impl

        /**
         * The projects tab is the parent projects screen whose navigation its project list and project
         * screens use.
         */
        @Module(includes = [ProjectNavigationModule::class, PvsModule::class, ProjectsFragmentModule::class, JsdProjectUiModule::class])
        @Suppress("UNUSED")
        interface ProjectsTabFragmentDeps {
            /**
             * Wherever ParentProjectsFragment is requested in the projects tab subcomponent, the
             * ProjectsTabFragment being injected is returned.
             */
            @Binds
            fun bindParentProjectsFragment(fragment: ProjectsTabFragment): ParentProjectsFragment
        }

        @Module(includes = [JsdProjectUiModule::class])
        @Suppress("UNUSED")
        interface HomeTabFragmentDeps {
            /**
             * This gives the home tab subcomponent its own FilterIssuesFragment injector, separate
             * from the one GlobalSearchModule declares under the global search nav host.
             */
            @ContributesAndroidInjector(modules = [FilterIssuesModule::class])
            fun getFilterIssuesFragment(): FilterIssuesFragment

            /**
             * The home tab fragment itself is returned wherever HomeTabNavigationManager is
             * requested.
             */
            @Binds
            fun provideHomeTabNavigationManager(
                homeTabFragment: HomeTabFragment
            ): HomeTabNavigationManager
        }
    }
}
