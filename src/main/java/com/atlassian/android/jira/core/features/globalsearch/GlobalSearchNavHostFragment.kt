/*
 * Hosts the global search navigation graph and sends each search result to the right screen.
 * Issues open in an issue panel, and filters open a filter screen. Boards and projects go through
 * a shared projects view model, and its observed destination decides the next navigation step. A
 * fragment factory, installed before the base class creates children, hands this host to child
 * screens as their delegate and builds the boardless project screen from the view model's current
 * destination. On non-tablet devices, the main screen's navigation is hidden while an issue is
 * shown and restored when going back or up.
 */
package com.atlassian.android.jira.core.features.globalsearch

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultOwner
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.android.jira.core.app.GlobalSearchNavGraphDirections
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.features.home.HomeFilterFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.pvs.ui.PvsFragmentDirections
import com.atlassian.jira.feature.home.GlobalSearchNavigationManager
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace.AnalyticScreenNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.jira.feature.issue.getViewIssueExperience
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.atlassian.jira.feature.project.boardless.BoardlessProjectNavigation
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.jira.feature.project.impl.presentation.data.ProjectsTabNavigationViewModel
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectFragment
import com.atlassian.android.jira.core.features.project.presentation.data.navigation.ProjectsDestination as ProjectDestination
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import com.atlassian.jira.feature.project.pvs.ProjectViewDestination
import com.atlassian.jira.feature.project.servicedesk.JsdProjectNavigation
import com.atlassian.jira.infrastructure.foldable.isFoldableDevice
import com.atlassian.jira.infrastructure.navigation.getMainScreen
import com.atlassian.jira.infrastructure.ui.HomeAs
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Child screens call back into this host through the implemented interfaces, so it handles both
 * navigation requests and the fragment results sent to it.
 */
class GlobalSearchNavHostFragment : NavHostFragment(), SimpleHomeTabNavigationManager,
    GlobalSearchNavigationManager, IssuePanelFragmentDelegate, HasAndroidInjector, UpNavigationManager {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelProvider: Provider<ProjectsTabNavigationViewModel>

    @Inject
    lateinit var boardlessProjectNavigation: BoardlessProjectNavigation

    @Inject
    lateinit var jsdProjectNavigator: JsdProjectNavigation

    /**
     * The view model is scoped to this fragment and built from the injected provider. It must not
     * be touched before onAttach has run injection; its first use is in onCreate's factory or in
     * onViewCreated.
     */
    private val projectsTabNavigationViewModel: ProjectsTabNavigationViewModel by viewModels { viewModelFactory { initializer { viewModelProvider.get() } } }

    /**
     * Holds the issue id selected for the split layout and starts as null. It is written only when
     * shouldSelectDefaultIssue is true.
     */
    private val _selectedIssue = MutableStateFlow<Long?>(null)

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Fragment results from child screens are delivered through the child fragment manager, which
     * the issue panel's request key targets.
     */
    override val fragmentResultOwner: FragmentResultOwner get() = childFragmentManager

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any child
        // fragment is restored and needs them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun navigateBackFromSplit() {
        // Pops the split destination and then shows the main navigation again, undoing what
        // showIssue hid.
        navController.navigateUp()
        showHomeNavigation()
    }

    override fun navigateBack() {
        requireActivity().onBackPressed()
    }

    override val selectedIssue: StateFlow<Long?> get() = _selectedIssue.asStateFlow()

    override fun openIssue(
        issueId: Long,
        analyticsEventName: String,
        hasUpdates: Boolean?,
    ) {
        // The selection is published only in the landscape foldable tablet case, but the issue
        // panel opens in every case.
        if (shouldSelectDefaultIssue()) {
            _selectedIssue.value = issueId
        }

        showIssue(
            issueId = issueId,
            analyticsEventName = analyticsEventName,
            hasUpdates = hasUpdates,
        )
    }

    override fun onFirstIssueChanged(issueId: Long?) {
        // The first issue in the list opens automatically only in split mode. A null id is
        // ignored, so an existing selection is kept when the list becomes empty.
        if (shouldSelectDefaultIssue() && issueId != null) {
            _selectedIssue.value = issueId
            showIssue(
                issueId = issueId,
                analyticsEventName = "home.issue.open.selected",
            )
        }
    }

    override fun openBoardOrProject(boardDescription: BoardDescription) {
        projectsTabNavigationViewModel.navigate(boardDescription, userInteraction = true)
    }

    override fun openIssueFilter(filterId: Int) {
        // The filter id is passed to the destination as a string argument.
        val directions = GlobalSearchFragmentDirections.actionGlobalSearchFragmentToHomeFilterFragment(filterId.toString())
        navController.navigate(directions)
    }

    private fun isTablet() = resources.getBoolean(com.atlassian.jira.infrastructure.ui.R.bool.is_tablet)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because restoring child fragments from
        // saved state already instantiates them through it. If the view model's destination is not
        // Boardless at that moment, the boardless fragment falls back to default instantiation.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    HomeFilterFragment::class.java.name -> HomeFilterFragment(this@GlobalSearchNavHostFragment)
                    IssuePanelFragment::class.java.name -> IssuePanelFragment(this@GlobalSearchNavHostFragment)
                    BoardlessProjectFragment::class.java.name ->
                        (projectsTabNavigationViewModel.destination.value as? ProjectDestination.Boardless)
                            ?.let { boardlessProjectNavigation.buildFragment(it.projectInfo) }
                            ?: super.instantiate(classLoader, className)
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
        super.onCreate(savedInstanceState)
        // The navController exists only after super.onCreate, so the graph is set afterwards.
        navController.setGraph(R.navigation.global_search_nav_graph)
    }

    override fun handleBackPress(): Boolean {
        // Resets the projects destination without counting it as a user action, then returns
        // whether a screen was popped. A false result means the start destination is showing, so
        // the caller handles back itself.
        projectsTabNavigationViewModel.navigate(userInteraction = false)
        return navController.navigateUp()
    }

    override fun navigateUp() {
        projectsTabNavigationViewModel.navigate(userInteraction = false)
        navController.navigateUp()
        showHomeNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle means destination changes trigger navigation only
        // while the view exists.
        projectsTabNavigationViewModel.destination.observe(viewLifecycleOwner) {
            onDestinationChanged(it)
        }
    }


    internal fun onDestinationChanged(projectDestination: ProjectDestination) {
        when (projectDestination) {
            is ProjectDestination.Board -> {
                // A Board destination moves from the search screen to the project view screen, or
                // replaces the project view with a new one when already there. On any other
                // current screen it is ignored.
                when (navController.currentDestination?.id) {
                    // Handle coming from the Global Search destination
                    R.id.globalSearchFragment -> {
                        navController.navigate(GlobalSearchFragmentDirections.actionGlobalSearchFragmentToPvsFragment(ProjectViewDestination(ProjectView.DEFAULT), projectDestination.boardDescription))
                    }

                    // Handle coming from the PVS destination
                    R.id.globalSearchPvsFragment -> {
                        navController.navigate(PvsFragmentDirections.actionPvsFragmentSelf(ProjectViewDestination(ProjectView.DEFAULT), projectDestination.boardDescription))
                    }
                }
            }

            is ProjectDestination.Boardless -> {
                if (projectDestination.projectInfo.isServiceDesk) {
                    // Service desk projects navigate only from the search screen, using directions
                    // that include the board queue identifier.
                    if (navController.currentDestination?.id == R.id.globalSearchFragment) {
                        val navDirections = jsdProjectNavigator.getNavDirections(
                            projectDestination.projectInfo,
                            projectDestination.boardQueueIdentifier,
                        )
                        navController.navigate(navDirections)
                    }
                } else {
                    // Other boardless projects also navigate only from the search screen. Their
                    // fragment is later built by the factory from this same destination.
                    if (navController.currentDestination?.id == R.id.globalSearchFragment) {
                        val navDirections = boardlessProjectNavigation.getNavDirections(projectDestination.projectInfo)
                        navController.navigate(navDirections)
                    }
                }
            }

            // The list, settings and deep link destinations open no screen from global search.
            else -> Unit
        }
    }

    private fun showIssue(
        issueId: Long,
        analyticsEventName: String,
        hasUpdates: Boolean? = null,
    ) {
        // The experience id returned here is carried in the params, so the issue screen reports
        // against the experience started for this event name.
        val globalSearchExperience = projectsTabNavigationViewModel
            .trackExperienceStarted(getViewIssueExperience(), analyticsEventName)

        // hasContextualNotifications is true only when hasUpdates is exactly true; both null and
        // false give false.
        val params = ViewIssueParams(
            issueId = issueId,
            stackTrace = AnalyticStackTrace(AnalyticScreenNamespace(AnalyticsScreenTypes.HomeScreen)),
            hasContextualNotifications = hasUpdates == true,
            experienceId = globalSearchExperience
        )

        // Hide the global navigation before showing the Issue Panel
        hideHomeNavigation()
        // The panel is shown with an up arrow, and it returns results under this request key
        // through fragmentResultOwner.
        val directions = GlobalSearchNavGraphDirections.actionGlobalIssuePanelFragment(
            viewIssueParams = params,
            homeAs = HomeAs.Up,
            requestKey = "global-search-filter-view-issue",
        )
        navController.navigate(directions)
    }

    private fun shouldSelectDefaultIssue(): Boolean {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // All three checks must pass. For example, a landscape phone gives false because isTablet
        // is false, and a portrait foldable tablet gives false because of its orientation.
        return isLandscape && if (isTablet()) requireContext().packageManager.isFoldableDevice() else false
    }

    private fun hideHomeNavigation() {
        // On tablets the main navigation stays visible, so the hide and show calls change nothing
        // there.
        if (!isTablet()) {
            getMainScreen()?.setNavigationVisibility(isVisible = false)
        }
    }

    private fun showHomeNavigation() {
        if (!isTablet()) {
            getMainScreen()?.setNavigationVisibility(isVisible = true)
        }
    }
}

/**
 * Holds the same text as the request key passed in showIssue.
 */
private const val VIEW_ISSUE_REQUEST_KEY = "global-search-filter-view-issue"
