/*
 * Provides a FragmentFactory that builds the fragments hosted under the dashboards navigation
 * fragment with constructor arguments, which the default factory cannot supply. Matching is done
 * on the fully qualified class name. Any name not listed falls back to the superclass's default
 * instantiation.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module()
open class DashboardNavFragmentFactoryModule {
    @Provides
    open fun provideDashboardFragmentFactory(
        dashboardsNavFragment: DashboardsNavFragment,
        dashboardViewModelProvider: Provider<DashboardsViewModel>,
        profileActionProviderFactory : ProfileActionProvider.Factory
    ): FragmentFactory {
        return object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    // These three receive the navigation fragment itself as their constructor
                    // argument.
                    ViewIssueFragment::class.java.name -> ViewIssueFragment(dashboardsNavFragment)
                    CreateIssueFragment::class.java.name -> CreateIssueFragment(dashboardsNavFragment)
                    TransitionScreenFragment::class.java.name -> TransitionScreenFragment(dashboardsNavFragment)
                    // Only the tab fragment also gets the profile action provider factory. The tab
                    // and filter fragments receive a Provider rather than a view model instance.
                    DashboardsTabFragment::class.java.name -> DashboardsTabFragment(dashboardViewModelProvider, profileActionProviderFactory)
                    DashboardsFilterFragment::class.java.name -> DashboardsFilterFragment(dashboardViewModelProvider)
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
    }
}
