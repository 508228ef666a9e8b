/*
 * Hosts the dashboards tab's navigation and builds its graph in code. onAttach injects the
 * members. onCreate then puts the injected fragment factory on the child fragment manager and sets
 * a graph of three destinations: the tab screen (the start), a gadget's filter screen that takes a
 * gadget id and title, and an issue view reachable from both. Screens navigate through the
 * IssueNavController that create returns, which forwards to this host's navController and shares
 * its child fragment manager for results. Back presses pop the same back stack.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultOwner
import androidx.navigation.NavDirections
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider

/**
 * The dashboards tab: the dashboard's gadgets, a gadget's whole issue table and the issues opened
 * from them, as destinations of the tab's navigation graph (built here, with the ids its generated
 * directions use).
 */
class DashboardsNavFragment : NavHostFragment(), HasAndroidInjector, IssueNavController.Factory, BackNavigationManager {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var dashboardViewModelProvider: Provider<DashboardsViewModel>

    @Inject
    lateinit var profileActionProviderFactory: ProfileActionProvider.Factory

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so fragmentFactory is set by the time onCreate
        // installs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores the graph's screens through it.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        // The graph is set on every onCreate, including after recreation. The NavController
        // applies any back stack that super.onCreate restored when the graph is set.
        navController.graph = navController.createGraph(R.id.dashboards_nav_graph, R.id.dashboardsTabFragment) {
            fragment<DashboardsTabFragment>(R.id.dashboardsTabFragment) {
                action(R.id.action_dashboardsTabFragment_to_dashboardsFilterFragment) { destinationId = R.id.dashboardsFilterFragment }
                action(R.id.action_dashboardsTabFragment_to_viewIssueFragment) { destinationId = R.id.dashboardsViewIssueFragment }
            }
            fragment<DashboardsFilterFragment>(R.id.dashboardsFilterFragment) {
                // Both arguments are non-null strings with no default, so any directions that lead
                // to this screen must supply both.
                argument("gadgetId") { type = NavType.StringType }
                argument("gadgetTitle") { type = NavType.StringType }
                action(R.id.action_dashboardsFilterFragment_to_viewIssueFragment) { destinationId = R.id.dashboardsViewIssueFragment }
            }
            // The issue view has no actions of its own and is reached from the tab or the filter
            // screen.
            fragment<ViewIssueFragment>(R.id.dashboardsViewIssueFragment)
        }
    }

    /**
     * Returns the navController's answer, where false means nothing was popped and the caller has
     * to handle the press.
     */
    override fun handleBackPress(): Boolean = navController.popBackStack()

    /**
     * Each call returns a new controller whose operations all act on this host's single
     * navController.
     */
    override fun create(fragment: Fragment): IssueNavController = object : IssueNavController {
        override fun navigate(direction: NavDirections) {
            navController.navigate(direction)
        }

        override fun navigateBack() {
            navController.popBackStack()
        }

        override fun navigateUp() {
            navController.navigateUp()
        }

        // Results pass through childFragmentManager, which holds the graph's screens, so a result
        // set by one screen reaches a listener registered by another under the same request key.
        override val resultOwner: FragmentResultOwner
            get() = childFragmentManager
    }
}
