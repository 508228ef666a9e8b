/*
 * Runs the home tab as a host of child screens. One main container swaps between home, project,
 * board, filter, search, alert and on-call screens, and a split container shows an issue panel
 * next to or over it. Navigation requests arrive through the HomeTabNavigationManager and
 * issue-panel interfaces this fragment implements, while ProjectsTabNavigationViewModel drives
 * project and board destinations through LiveData observed in onViewCreated. A fragment factory
 * installed before super.onCreate rebuilds children with this fragment as their navigator. Results
 * from creating and viewing issues come back as fragment results on the child manager.
 */
package com.atlassian.android.jira.core.features.home

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.FragmentResultOwner
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentContainerBinding
import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment
import com.atlassian.android.jira.core.features.home.presentation.WhatsNewFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuesNavControllerImpl
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.jsm.ops.oncall.domain.ScheduleDetailLaunchArgument
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.ScheduleNavigation
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.WhoIsOnCallTab
import com.atlassian.android.jira.core.features.pvs.ui.PvsFragment
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment
import com.atlassian.android.jira.core.presentation.utils.SelectableTabFragment
import com.atlassian.jira.feature.board.domain.PrefetchBoardUseCaseAsync
import com.atlassian.jira.feature.debugger.DebuggerActions
import com.atlassian.jira.feature.home.HomeTabNavigationManager
import com.atlassian.jira.feature.home.HomeUIProvider
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.IssueAction
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.atlassian.jira.feature.issue.viewIssueExperience
import com.atlassian.jira.feature.project.boardless.BoardlessProjectNavigation
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.project.presentation.data.NavigationError
import com.atlassian.jira.feature.project.impl.presentation.data.ProjectsTabNavigationViewModel
import com.atlassian.jira.feature.project.impl.pvs.ui.ProjectTabNavigation
import com.atlassian.android.jira.core.features.project.presentation.data.navigation.ProjectsDestination as ProjectDestination
import com.atlassian.jira.feature.project.servicedesk.JsdProjectNavigation
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsDelegate
import com.atlassian.jira.feature.settings.push.presentation.NotificationSettingsUIProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.main.AnalyticsTrackingScreen
import com.atlassian.jira.infrastructure.foldable.isFoldableDevice
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.jira.infrastructure.navigation.getMainScreen
import com.atlassian.jira.infrastructure.ui.HomeAs
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.applyAppInsets
import com.atlassian.android.jira.core.common.internal.util.android.SnackbarDuration
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.jira.infrastructure.ui.util.onDismiss
import com.atlassian.jira.infrastructure.utility.getInAppIntentWithAction
import com.atlassian.jira.jsm.ops.alert.AlertNavigation
import com.atlassian.jira.jsm.ops.alert.detail.AlertDetailsLaunchType
import com.atlassian.jira.jsm.ops.home.OpsHomeItemType
import com.atlassian.jira.jsm.ops.notification.settings.quiethours.QuietHoursDetails
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.atlassian.android.jira.core.app.R as AppR
import com.atlassian.jira.infrastructure.ui.R as UiR
import com.atlassian.jira.jsm.ops.R as OpsR

private const val WHATS_NEW_FRAGMENT_TAG = "WHATS_NEW_FRAGMENT_TAG"

private const val SPLIT_CONTAINER_TAG = "HomeSplitContainerTag"

private const val FRAGMENT_TAG = "HomeFragmentTag"

private const val PROJECT_ERROR_FRAGMENT_TAG = "PROJECT_ERROR_FRAGMENT_TAG"

private const val CURRENT_DESTINATION = "CURRENT_DESTINATION"

private const val VIEW_ISSUE_REQUEST_KEY = "home-tab-view-issue"

private const val CREATE_ISSUE_REQUEST_KEY = "home-tab-create-issue"

class HomeTabFragment :
    DaggerFragment(),
    IssuePanelFragmentDelegate,
    HomeTabNavigationManager,
    FragmentResultListener,
    AnalyticsTrackingScreen,
    IssueNavController.Factory,
    IssueSearchFragmentNavController,
    SelectableTabFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created through the injected factory, so it can only be read after Dagger has injected this
     * fragment. HomeNavigationModule hands out the same instance under four other interfaces.
     */
    private val projectsTabNavigationViewModel: ProjectsTabNavigationViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var projectTabNavigation: ProjectTabNavigation

    @Inject
    lateinit var homeUIProvider: HomeUIProvider

    @Inject
    lateinit var notificationSettingsUIProvider: NotificationSettingsUIProvider

    @Inject
    lateinit var boardlessProjectNavigation: BoardlessProjectNavigation

    @Inject
    lateinit var jsdProjectNavigation: JsdProjectNavigation

    /**
     * Issue creation and issue panel results travel through the child fragment manager. The
     * listeners registered in onViewCreated and the controllers built in create use this same
     * owner.
     */
    override val fragmentResultOwner: FragmentResultOwner get() = childFragmentManager

    @Inject
    lateinit var alertNavigation: AlertNavigation

    @Inject
    lateinit var scheduleNavigation: ScheduleNavigation

    @Inject
    lateinit var prefetchBoardUseCase: PrefetchBoardUseCaseAsync

    /**
     * Holds the last project destination shown. It is saved in onSaveInstanceState and restored in
     * onCreate, so that after recreation navigate can recognise a redelivered destination and skip
     * it.
     */
    private var currentDestination: ProjectDestination? = null

    /**
     * Holds the issue highlighted in lists. It is only written when selectDefaultIssue is true,
     * and it is never set back to null.
     */
    private val _selectedIssue = MutableStateFlow<Long?>(null)
    override val selectedIssue: StateFlow<Long?> = _selectedIssue.asStateFlow()

    /**
     * A new list replaces this one on each add or remove instead of being changed in place. A
     * forEach already running in onOpenIssueResult therefore keeps its old snapshot. Adding the
     * same block twice keeps two entries, and each removal drops one of them.
     */
    private var onIssueDeletedListeners: List<(Long) -> Unit> = listOf()

    /**
     * Passed to the notification settings screen. Each opener throws IllegalStateException; only
     * back is handled, by popping the child back stack and reporting the press as consumed.
     */
    private val notificationSettingsDelegate: NotificationSettingsDelegate = object : NotificationSettingsDelegate {
        override fun openDoNotDisturb() {
            throw notReachableException
        }

        override fun openOpsSoundSettings() {
            throw notReachableException
        }

        override fun openContactMethods(scrollToCurrentContactMethod: Boolean) {
            throw notReachableException
        }

        override fun openForwardingRules() {
            throw notReachableException
        }

        override fun openQuiteHours(quietHoursDetails: QuietHoursDetails?) {
            throw notReachableException
        }

        override fun openNotificationTroubleShooter() {
            throw notReachableException
        }

        override fun openAlertRulesSettings() {
            throw notReachableException
        }
        // A single instance, built when this object is created, is shared and thrown by every
        // opener above.
        private val notReachableException = IllegalStateException("Not reachable when from create onboarding")

        override fun handleBackPress(): Boolean {
            childFragmentManager.popBackStack()
            return true
        }
    }

    /**
     * Read from resources on each access, so the value follows the current configuration.
     */
    private val isTablet: Boolean
        get() = resources.getBoolean(UiR.bool.is_tablet)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, which restores child fragments. Each class listed below
        // is rebuilt with this fragment as its delegate or navigator.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(
                classLoader: ClassLoader,
                className: String
            ): Fragment {
                // The home UI provider gets the first chance at every class name. The class list
                // below is matched only when reinstantiateFragment returns null, and any other
                // class falls back to the default no-argument construction.
                return homeUIProvider.reinstantiateFragment(className, this@HomeTabFragment) ?: when {
                    className == homeUIProvider.homeJavaClass.name ->
                        homeUIProvider.createHomeFragment(this@HomeTabFragment)
                    className == CreateIssueFragment::class.java.name ->
                        CreateIssueFragment(this@HomeTabFragment)
                    className == IssuePanelFragment::class.java.name ->
                        IssuePanelFragment(delegate = this@HomeTabFragment)
                    className == HomeFilterFragment::class.java.name ->
                        HomeFilterFragment(this@HomeTabFragment)
                    className == IssueSearchFragment::class.java.name ->
                        IssueSearchFragment(delegate = this@HomeTabFragment)
                    // A restored settings screen is built with back enabled, no done button and
                    // AnalyticsScreenTypes.homeScreen. navigateNotificationSettingsScreen instead
                    // creates it with IssueCreateOnboarding.
                    className == notificationSettingsUIProvider.fragmentClass.name ->
                        notificationSettingsUIProvider.instantiateFragment(
                            notificationSettingsDelegate,
                            true,
                            false,
                            AnalyticsScreenTypes.homeScreen
                        )
                    else ->
                        super.instantiate(classLoader, className)
                }
            }
        }
        // Restored before super.onCreate and before any LiveData is observed, so the first
        // redelivered destination can be compared against it. It is null on a fresh start.
        currentDestination = savedInstanceState?.getParcelable(CURRENT_DESTINATION)
        super.onCreate(savedInstanceState)
        // The listener is empty, so results under TRY_NOW_REQUEST_KEY are taken and discarded once
        // this fragment is at least started.
        childFragmentManager.setFragmentResultListener(TRY_NOW_REQUEST_KEY, this) { _, _ -> }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentContainerBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: FragmentContainerBinding = FragmentContainerBinding.bind(view)

        // A fragment already in the split container means an issue panel survived recreation, so
        // bottom navigation stays hidden.
        val homeFragment = childFragmentManager.findFragmentById(AppR.id.splitContainer)

        if (homeFragment != null) {
            hideHomeNavigation()
        } else {
            showHomeNavigation()
        }

        // A non-null error opens a dialog or a snackbar through handleOpenProjectError; null means
        // there is nothing to show.
        projectsTabNavigationViewModel.error.observe(viewLifecycleOwner) { error ->
            error?.apply { handleOpenProjectError(this, binding) }
        }

        // While loading, the main container is hidden and the progress bar shown; when loading
        // ends, the two swap back.
        projectsTabNavigationViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.fragmentContainer.isVisible = isLoading.not()
            binding.parentFragmentPb.isVisible = isLoading
        }

        // Each destination goes through navigate, which skips one equal to currentDestination.
        projectsTabNavigationViewModel.destination.observe(viewLifecycleOwner) { destination ->
            navigate(destination)
        }

        // A first navigation is requested only while the view model has no destination. After
        // recreation the retained view model still holds one, and this step is skipped.
        if (projectsTabNavigationViewModel.destination.value == null) {
            projectsTabNavigationViewModel.navigate(false)
        }

        // Both listeners follow the view lifecycle. A result that arrives while no view exists
        // waits in the child manager until the next view registers again.
        fragmentResultOwner.setFragmentResultListener(CREATE_ISSUE_REQUEST_KEY, viewLifecycleOwner, this)
        fragmentResultOwner.setFragmentResultListener(OPEN_ISSUE_REQUEST_KEY, viewLifecycleOwner, this)
    }

    /**
     * Adds block to the shared listener list and removes it when the caller's lifecycle reaches
     * ON_DESTROY, so callers never unregister by hand. A lifecycle that is already DESTROYED is
     * turned away first, because ON_DESTROY would never arrive and the block would never be
     * removed.
     */
    override fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit) {
        val lifecycle = lifecycleOwner.lifecycle

        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // If it's destroyed, we never can listen it for updates
            return
        }

        onIssueDeletedListeners = onIssueDeletedListeners + block

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer also removes itself, so it cannot run a second time for the
                    // same owner.
                    onIssueDeletedListeners = onIssueDeletedListeners - block
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun createIssue() = openCreateIssue()
    override fun openSearch() = showIssueSearchFragment()
    /**
     * Broadcasts the start-debugger action inside the app. Nothing happens while the fragment has
     * no context, such as when it is detached.
     */
    override fun openDebugger() {
        context?.let {
            val startDebuggerServiceIntent = getInAppIntentWithAction(DebuggerActions.StartDebuggerService.value, it)

            it.sendBroadcast(startDebuggerServiceIntent)
        }
    }

    /**
     * Only on a landscape foldable tablet is the first issue of a list opened automatically and
     * marked as selected. On other devices, or for a null id, the call does nothing.
     */
    override fun onFirstIssueChanged(issueId: Long?) {
        if (selectDefaultIssue() && issueId != null) {
            _selectedIssue.update { issueId }
            showIssue(issueId, "home.issue.open.selected")
        }
    }

    /**
     * A null hasUpdates is read as false by showIssue.
     */
    override fun openIssue(issueId: Long, analyticsEventName: String) = openIssue(issueId, analyticsEventName, null)

    /**
     * The issue panel always opens, but the selection is only tracked when selectDefaultIssue
     * allows it, so phones never mark a selected issue.
     */
    override fun openIssue(issueId: Long, analyticsEventName: String, hasUpdates: Boolean?) {
        if (selectDefaultIssue()) {
            _selectedIssue.update { issueId }
        }

        showIssue(issueId, analyticsEventName, hasUpdates)
    }

    /**
     * Example: after rotation, currentDestination is restored as a Board destination and LiveData
     * redelivers the equal value, so no replace happens and the restored board screen stays.
     */
    private fun navigate(destination: ProjectDestination) {
        if (this.currentDestination != destination) {
            onDestinationChanged(destination)
        }
    }

    /**
     * Adds the create screen with no container view and without a back stack entry. Its outcome
     * returns as a fragment result under CREATE_ISSUE_REQUEST_KEY and is handled in
     * onCreateIssueResult.
     */
    override fun openCreateIssue() {
        val homeLabel = getString(R.string.home_label)

        val arguments = CreateIssue.Arguments(
            srcScreen = homeLabel,
            createIssueParameters = CreateIssueParameters(),
            analyticAttributeMeta = null,
            intent = null,
            requestKey = CREATE_ISSUE_REQUEST_KEY
        )

        childFragmentManager.beginTransaction()
            .add(CreateIssueFragment::class.java, CreateIssue.toBundle(arguments), "CREATE-ISSUE")
            .commit()
    }

    /**
     * Replaces the main screen without a back stack entry, tagged with the same main-screen tag as
     * the other replaced screens.
     */
    override fun openGlobalSearch() {
        replaceScreen(GlobalSearchNavHostFragment())
    }

    /**
     * The integer id is converted to a string because HomeFilterFragmentArgs holds it as a String;
     * for example, 10010 becomes "10010". The back stack entry lets navigateUp pop back to the
     * screen underneath.
     */
    override fun openIssueFilter(filterId: Int) {
        childFragmentManager.beginTransaction()
            .replace<HomeFilterFragment>(
                AppR.id.fragmentContainer,
                args = HomeFilterFragmentArgs(filterId.toString()).toBundle(),
                tag = FRAGMENT_HOME
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Board and project choices go through the view model. Its destination LiveData then reaches
     * onDestinationChanged through navigate.
     */
    override fun openBoardOrProject(boardDescription: BoardDescription) {
        projectsTabNavigationViewModel.navigate(boardDescription, userInteraction = true)
    }

    override fun openEditFilter(filter: Filter?) = showIssueSearchFragment(filter)

    override fun hideIssue() = navigateBackFromSplit()

    override fun navigateUp() {
        // With any entry, pop; popping the last one returns to the first screen, which shows
        // bottom navigation. Otherwise home is rebuilt and bottom navigation shown.
        if (childFragmentManager.backStackEntryCount > 0) {
            // Checked before popping because popBackStack runs later and the count still includes
            // the entry being removed. A count of 1 means the pop returns to the first screen.
            if (childFragmentManager.backStackEntryCount == 1) showHomeNavigation()
            childFragmentManager.popBackStack()
        } else {
            replaceScreen(createHomeFragment())
            showHomeNavigation()
        }
    }

    /**
     * Back is offered first to the screen in the main container. The home screen's own answer is
     * returned as is, even false. When any other screen does not consume back, including a screen
     * that is not a BackNavigationManager or an empty container, the project is left, home is
     * rebuilt, and true is reported.
     */
    override fun handleBackPress(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(AppR.id.fragmentContainer)

        val backNavigationManager = currentFragment as? BackNavigationManager

        if (backNavigationManager?.javaClass == homeUIProvider.homeJavaClass) {
            return backNavigationManager.handleBackPress()
        }

        return if (backNavigationManager?.handleBackPress() == true) {
            true
        } else {
            // the current fragment didn't handle back press, so leave the project and show home
            projectsTabNavigationViewModel.navigateUp()
            replaceScreen(createHomeFragment())
            true
        }
    }

    /**
     * Tracking is forwarded to the fragment in mainContainer if it tracks screens; otherwise
     * nothing is sent.
     */
    override fun trackScreen() {
        val currentMainFragment = childFragmentManager.findFragmentById(AppR.id.mainContainer)

        val analyticsTrackingScreen = currentMainFragment as? AnalyticsTrackingScreen

        analyticsTrackingScreen?.trackScreen()
    }

    /**
     * Forwards tab reselection to the main screen, but only if that screen supports it.
     */
    override fun onTabSelected() {
        val currentFragment = childFragmentManager.findFragmentById(AppR.id.fragmentContainer)

        (currentFragment as? SelectableTabFragment)?.onTabSelected()
    }

    /**
     * Stores the destination first, then swaps the main screen. A board gets the project
     * container, and a boardless project gets the service desk or the plain project screen
     * depending on isServiceDesk. Any other destination returns to home only when the tagged
     * screen is missing, is a PvsFragment, or is one of the two project screen classes; other
     * screens, such as a filter list, stay in place.
     */
    private fun onDestinationChanged(projectDestination: ProjectDestination) {
        currentDestination = projectDestination
        when (projectDestination) {
            is ProjectDestination.Board -> {
                replaceScreen(
                    projectTabNavigation.buildProjectContainer(
                        projectDestination.boardDescription,
                        destination = null
                    )
                )
            }
            is ProjectDestination.Boardless -> {
                replaceScreen(
                    if (projectDestination.projectInfo.isServiceDesk) {
                        jsdProjectNavigation.buildFragment(
                            projectInfo = projectDestination.projectInfo,
                            boardQueueIdentifier = projectDestination.boardQueueIdentifier
                        )
                    } else {
                        boardlessProjectNavigation.buildFragment(
                            projectInfo = projectDestination.projectInfo
                        )
                    }
                )
            }
            else -> {
                val currentMainFragment = childFragmentManager.findFragmentByTag(FRAGMENT_HOME)

                if (currentMainFragment == null || currentMainFragment is PvsFragment) {
                    replaceScreen(createHomeFragment())
                } else {
                    val currentFragmentClass = currentMainFragment.javaClass
                    val isMainFragment = currentFragmentClass == jsdProjectNavigation.jsdClazz ||
                        currentFragmentClass == boardlessProjectNavigation.projectClazz

                    if (isMainFragment) {
                        replaceScreen(createHomeFragment())
                    }
                }
            }
        }
    }

    private fun createHomeFragment(): Fragment {
        return homeUIProvider.createHomeFragment(this)
    }

    /**
     * Only the two keys registered in onViewCreated are handled; any other key is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            CREATE_ISSUE_REQUEST_KEY -> onCreateIssueResult(result)
            OPEN_ISSUE_REQUEST_KEY -> onOpenIssueResult(result)
        }
    }

    /**
     * Tablets keep their navigation as it is. On phones, bottom navigation is hidden, and nothing
     * happens if no main screen is found.
     */
    private fun hideHomeNavigation() {
        if (!isTablet) {
            getMainScreen(this)?.setNavigationVisibility(false)
        }
    }

    private fun showHomeNavigation() {
        if (!isTablet) {
            getMainScreen(this)?.setNavigationVisibility(true)
        }
    }

    /**
     * Pushed onto the back stack, so back or navigateUp returns to the previous main screen.
     */
    private fun openAlertsList() {
        childFragmentManager.beginTransaction()
            .replace(
                AppR.id.fragmentContainer,
                alertNavigation.listFragmentClass,
                bundleOf(),
                alertNavigation.listFragmentTag
            )
            .addToBackStack(null)
            .commit()
    }

    override fun openOpsScreen(itemType: OpsHomeItemType) {
        when (itemType) {
            is OpsHomeItemType.Alert -> openAlertsList()
            is OpsHomeItemType.OnCall -> openOnCallScreen(itemType.onCallTab)
        }
    }

    private fun openOnCallScreen(onCallTab: WhoIsOnCallTab) {
        childFragmentManager.beginTransaction()
            .replace(
                AppR.id.fragmentContainer,
                scheduleNavigation.createScheduleFragment(onCallTab),
                scheduleNavigation.getScheduleFragmentTag()
            ).addToBackStack(null).commit()
    }

    /**
     * Unlike the alert list, this screen also hides bottom navigation. navigateUp shows it again
     * when it pops the last back stack entry.
     */
    override fun launchAlertDetailsScreen(launchType: AlertDetailsLaunchType) {
        childFragmentManager.beginTransaction()
            .replace(
                AppR.id.fragmentContainer,
                alertNavigation.detailsFragmentClass,
                alertNavigation.detailsBundle(launchType),
                alertNavigation.detailsFragmentTag
            ).addToBackStack(null).commit()
        hideHomeNavigation()
    }

    override fun launchScheduleDetailsScreen(scheduleDetailLaunchArgument: ScheduleDetailLaunchArgument) {
        // The new screen slides in from the right; on pop, the previous screen comes back from the
        // left.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(
                AppR.id.fragmentContainer,
                scheduleNavigation.createScheduleDetailFragment(scheduleDetailLaunchArgument),
                scheduleNavigation.getScheduleFragmentTag()
            ).addToBackStack(null).commit()
    }

    override fun navigateNotificationSettingsScreen() {
        // Added with no container and onto the back stack; the delegate's back handling pops it
        // off again.
        childFragmentManager.beginTransaction()
            .add(
                notificationSettingsUIProvider.instantiateFragment(
                    notificationSettingsDelegate,
                    canGoBack = true,
                    withDoneButton = false,
                    AnalyticsScreenTypes.IssueCreateOnboarding
                ),
                null
            ).addToBackStack(null)
            .commit()
    }

    /**
     * Closes the issue panel. The split fragment is removed in its own transaction, the main
     * container becomes accessible again, and bottom navigation is shown.
     */
    override fun navigateBackFromSplit() {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()

        val issueDetailFragment = childFragmentManager.findFragmentByTag(HOME_SPLIT_CONTAINER)

        if (issueDetailFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(issueDetailFragment)
                .commit()
        }

        // Undoes the accessibility hiding that showIssue applies on phones that are not foldable.
        setMainFragmentAccessible(true)

        transaction.commit()
        showHomeNavigation()

        // A fresh home screen is put in the main container only when it holds no screen.
        if (childFragmentManager.findFragmentById(AppR.id.fragmentContainer) == null) {
            replaceScreen(createHomeFragment())
        }
    }

    /**
     * A DELETE action from the issue panel is passed to every registered listener along with the
     * deleted id. Other actions, or a result missing the key or holding another type, do nothing.
     */
    private fun onOpenIssueResult(data: Bundle) {
        val action = data.getSerializable(OPEN_ISSUE_RESULT_KEY) as? IssueAction

        if (action?.action == IssueAction.Action.DELETE) {
            onIssueDeletedListeners.forEach { it(action.id) }
        }
    }

    /**
     * Replaces the main container without a back stack entry. Every caller uses the default tag,
     * so the current main screen can always be found under FRAGMENT_HOME.
     */
    private fun replaceScreen(fragment: Fragment, tag: String = FRAGMENT_HOME) {
        childFragmentManager.beginTransaction()
            .replace(AppR.id.fragmentContainer, fragment, tag)
            .commit()
    }

    /**
     * Hides the main container and its children from accessibility services
     * while it is not accessible.
     */
    private fun setMainFragmentAccessible(accessible: Boolean) {
        val accessibilityValue = if (accessible) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        // Does nothing before the view exists or if the view has no mainContainer.
        view?.findViewById<View>(AppR.id.mainContainer)?.importantForAccessibility = accessibilityValue
    }

    /**
     * Example: a result that holds issueId 42 and an issue key shows a success snackbar anchored
     * to bottom navigation, and its action opens issue 42; a filter list in the main container is
     * refreshed as well.
     */
    private fun onCreateIssueResult(data: Bundle) {
        val hasIssueId = data.containsKey(ISSUE_ID)
        val issueKey = data.getString(ISSUE_KEY)

        // Without both an id and a key there is nothing to show, so no snackbar appears.
        if (!hasIssueId || issueKey == null) {
            return
        }

        val message = getString(R.string.create_success_snackbar, issueKey)
        // The snackbar and the refresh only happen while a main screen tagged FRAGMENT_HOME
        // exists.
        val fragmentContainer = childFragmentManager.findFragmentByTag(FRAGMENT_HOME)

        if (fragmentContainer != null) {
            val bottomNavigation = requireActivity().findViewById<View>(AppR.id.bottomNavigation)
            val snackbar = bottomNavigation
                .makeSnackbar(message, duration = SnackbarDuration.ISSUE_CREATED_MS)
                .setAnchorView(bottomNavigation)
                .setAction(R.string.create_issue_snackbar_view) {
                    // The id is read from the same result bundle when the action is tapped.
                    val createdIssueId = data.getLong(ISSUE_ID)
                    showIssue(createdIssueId, "home.issue.open.just.created")
                }
            snackbar.applyAppInsets().show()

            (fragmentContainer as? HomeFilterFragment)?.refresh()
        }
    }

    override fun whatsNewBannerClicked() {
        WhatsNewFragment().show(childFragmentManager, TAG_WHATS_NEW_FRAGMENT)
    }

    /**
     * Starts the view-issue experience in the view model and passes the returned id into the panel
     * as experienceId. It then replaces the split container with a new IssuePanelFragment, whose
     * results come back under OPEN_ISSUE_REQUEST_KEY.
     */
    private fun showIssue(issueId: Long, analyticsEventName: String, hasUpdates: Boolean? = null) {
        val navigationId = projectsTabNavigationViewModel.trackExperienceStarted(viewIssueExperience, analyticsEventName)
        val viewIssueParams = ViewIssueParams(
            issueId = issueId,
            stackTrace = AnalyticStackTrace(AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.HomeScreen)),
            hasContextualNotifications = hasUpdates ?: false,
            experienceId = navigationId
        )
        val arguments = IssuePanelFragment.buildArguments(viewIssueParams, HomeAs.Up, OPEN_ISSUE_REQUEST_KEY)
        childFragmentManager.beginTransaction().replace(
            AppR.id.splitContainer,
            IssuePanelFragment::class.java,
            arguments,
            HOME_SPLIT_CONTAINER
        ).apply {
            // On devices that are neither tablets nor foldables, the list under the panel is
            // hidden from accessibility services; navigateBackFromSplit restores it.
            if (!isTablet && !isFoldableDevice()) {
                setMainFragmentAccessible(false)
            }
            commit()
        }
        hideHomeNavigation()
    }

    /**
     * Search is added on top of mainContainer instead of replacing it, and goes onto the back
     * stack, so popping returns to the screen below unchanged.
     */
    private fun showIssueSearchFragment(filter: Filter? = null) {
        childFragmentManager.beginTransaction().apply {
            val arguments = IssueSearchFragment.buildArguments(
                src = HomeActivityBottomNavConfig.SOURCE_HOME,
                filter = filter
            )

            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )

            add(
                AppR.id.mainContainer,
                IssueSearchFragment::class.java,
                arguments,
                FRAGMENT_HOME
            )

            addToBackStack(null)
            commit()
        }
    }

    /**
     * Example: a foldable tablet in landscape gives true. The same device in portrait, or a tablet
     * that is not foldable in landscape, gives false.
     */
    private fun selectDefaultIssue(): Boolean {
        val configuration: Configuration = resources.configuration
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isFoldableTablet = isTablet && requireContext().packageManager.isFoldableDevice()

        return isLandscape && isFoldableTablet
    }

    private fun isFoldableDevice() = requireContext().packageManager.isFoldableDevice()

    /**
     * Fetch, project and not-found errors open a blocking dialog. A board error, or any other
     * error, shows a short snackbar that clears the error in the view model when it is dismissed.
     */
    private fun handleOpenProjectError(error: NavigationError, binding: FragmentContainerBinding) {
        when (error) {
            is NavigationError.FetchFailed -> displayProjectErrorDialog(
                R.string.projects_fetch_failed_error_title,
                R.string.projects_fetch_failed_error
            )
            is NavigationError.ProjectError -> displayProjectErrorDialog(
                R.string.projects_project_load_error_title,
                R.string.projects_project_load_error
            )
            is NavigationError.ProjectNotFound -> displayProjectErrorDialog(
                R.string.projects_project_not_found_title,
                R.string.projects_project_not_found
            )
            else -> {
                val errorMessage = when (error) {
                    is NavigationError.BoardError ->
                        R.string.projects_board_load_error
                    else ->
                        OpsR.string.projects_general_load_error
                }

                binding.fragmentContainer.makeSnackbar(errorMessage, Snackbar.LENGTH_SHORT)
                    .onDismiss { projectsTabNavigationViewModel.dismissError() }
                    .show()
            }
        }
    }

    /**
     * The dialog is only created when none exists under the tag, but the callback is bound every
     * time, so a dialog restored after recreation gets its click handler back.
     */
    private fun displayProjectErrorDialog(title: Int, message: Int) {
        if (childFragmentManager.findFragmentByTag(PROJECT_ERROR_FRAGMENT_TAG) == null) {
            SimpleAlertDialogFragment.newInstance(
                titleRes = title,
                messageRes = message,
                positiveButtonText = UiR.string.error_close
            ).showNow(childFragmentManager, PROJECT_ERROR_FRAGMENT_TAG)
        }

        bindConfirmProjectErrorCallback()
    }

    private fun bindConfirmProjectErrorCallback() {
        val dialog = childFragmentManager.findFragmentByTag(PROJECT_ERROR_FRAGMENT_TAG) as? SimpleAlertDialogFragment
        // Made non-cancelable, so the only way out is the positive button, which clears the error
        // in the view model.
        dialog?.isCancelable = false

        dialog?.onPositiveButtonClicked = { projectsTabNavigationViewModel.dismissError() }
    }

    /**
     * Each issue screen gets a controller that navigates inside this fragment's child manager and
     * reports its results through that manager.
     */
    override fun create(fragment: Fragment): IssueNavController =
        IssuesNavControllerImpl(
            childFragmentManager,
            fragment,
            fragmentResultOwner
        )

    override fun launchAddOverrideScreen(
        scheduleId: String,
        timeZoneInfoContent: HomeTabNavigationManager.TimeZoneInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl: String
    ) { openAddOverrideScreen(scheduleId, timeZoneInfoContent, userId, fullName, profilePictureUrl) }

    private fun openAddOverrideScreen(
        scheduleId: String,
        timeZoneInfo: HomeTabNavigationManager.TimeZoneInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl: String
    ) {
        // Copies the home manager's time zone fields, in order, into the schedule navigation type.
        val tzInfo = ScheduleNavigation.TimeZoneInfoContent(
            timeZoneInfo.id,
            timeZoneInfo.shortName,
            timeZoneInfo.longName,
            timeZoneInfo.simpleName,
            timeZoneInfo.offsetInMinutes
        )

        // Slides in from the bottom; no pop animations are given, so popping uses none.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom,
            )
            .replace(
                AppR.id.fragmentContainer,
                scheduleNavigation.createAddOverrideFragment(
                    scheduleId,
                    tzInfo,
                    userId,
                    fullName,
                    profilePictureUrl
                )
            )
            .addToBackStack(null)
            .commit()
    }

    override fun launchOverrideParticipantScreen(
        info: HomeTabNavigationManager.OverrideParticipantInfoContent, userId: String,
        fullName: String, profilePictureUrl: String
    ) { openOverrideParticipantScreen(info, userId, fullName, profilePictureUrl) }

    private fun openOverrideParticipantScreen(
        overrideInfo: HomeTabNavigationManager.OverrideParticipantInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl: String
    ) {
        // Copies each override field, in order, into the schedule navigation type expected by the
        // fragment builder.
        val overrideDetailsInfo = ScheduleNavigation.OverrideParticipantInfoContent(
            overrideInfo.scheduleId, overrideInfo.rotationId, overrideInfo.rotationName,
            overrideInfo.participantId, overrideInfo.participantName, overrideInfo.startTime,
            overrideInfo.endTime, overrideInfo.timeZoneId, overrideInfo.profilePictureUrl
        )

        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(
                AppR.id.fragmentContainer,
                scheduleNavigation.createOverrideParticipantFragment(
                    overrideDetailsInfo,
                    userId, fullName, profilePictureUrl
                )
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Writes currentDestination after the superclass state; a null destination is saved as null
     * and read back as null in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) = super.onSaveInstanceState(outState).also {
        outState.putParcelable(CURRENT_DESTINATION, currentDestination)
    }

    companion object {
        private const val CREATE_ISSUE_REQUEST_KEY = "home-tab-create-issue"
        private const val OPEN_ISSUE_REQUEST_KEY = "home-tab-view-issue"
        private const val TRY_NOW_REQUEST_KEY = "TRY_NOW_REQUEST_KEY"
        /**
         * Key under which onOpenIssueResult expects an IssueAction in the issue panel's result
         * bundle.
         */
        private const val OPEN_ISSUE_RESULT_KEY = ".OPEN_ISSUE_RESULT"
        /**
         * Key that onCreateIssueResult checks for the new issue's id and that the snackbar action
         * later reads as a long.
         */
        private const val ISSUE_ID = "issueId"
        private const val ISSUE_KEY = "issueKey"
        private const val CURRENT_DESTINATION = "CURRENT_DESTINATION"
        private const val HOME_SPLIT_CONTAINER = "HomeSplitContainerTag"
        private const val TAG_WHATS_NEW_FRAGMENT = "WHATS_NEW_FRAGMENT_TAG"
        private const val PROJECT_ERROR_FRAGMENT_TAG = "PROJECT_ERROR_FRAGMENT_TAG"
        private const val FRAGMENT_HOME = "HomeFragmentTag"
    }
}
