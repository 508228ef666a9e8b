/*
 * Declares accessors for the parent projects fragment and the home tab fragment, with a nested
 * interface for the home tab's dependencies.
 */
package com.atlassian.android.jira.core.features.project.di

import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment
import com.atlassian.android.jira.core.features.home.presentation.HomeTabNavigationManager
import com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment

interface ParentProjectsFragmentModule {
    fun getFragment(): ParentProjectsFragment
    fun getHomeTabFragment(): HomeTabFragment

    companion object {
        interface HomeTabFragmentDeps {
            fun getFilterIssuesFragment(): FilterIssuesFragment
            /**
             * Unlike the other members, this one takes the HomeTabFragment as a parameter to
             * produce its navigation manager.
             */
            fun provideHomeTabNavigationManager(homeTabFragment: HomeTabFragment): HomeTabNavigationManager
        }
    }
}
