/*
 * Runs the issues tab as a container fragment whose child fragment manager has a main container
 * for list, filter and search screens and a split container for an issue panel. A custom
 * FragmentFactory in onCreate passes this fragment into each known child's constructor, so
 * children navigate by calling back into the interface methods here. A presenter created on attach
 * handles view creation, back presses and issue selection, while the view model decides the first
 * screen when the redesign flag is off. Create-issue and view-issue flows report back through
 * request keys on the child manager, producing a snackbar or deletion callbacks.
 */
package com.atlassian.android.jira.core.features.filter.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.FragmentResultOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.app.R as AppR
import com.atlassian.android.jira.core.common.internal.presentation.LongPressTabFragment
import com.atlassian.android.jira.core.common.internal.util.`object`.checkAllMatched
import com.atlassian.android.jira.core.common.internal.util.android.SnackbarDuration
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.filter.list.FilterListFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuesNavControllerImpl
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment
import com.atlassian.jira.feature.issue.viewIssueExperience
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.IssueAction
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.feature.issue.filter.FilterListNavigation
import com.atlassian.jira.feature.issue.filter.FilterSelectedListener
import com.atlassian.jira.feature.issue.filter.IssueFilterUIProvider
import com.atlassian.jira.feature.issue.filter.IssuesByFilterNavigation
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.atlassian.jira.feature.profile.ProfileUIProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.main.AnalyticsTrackingScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.foldable.isFoldableDevice
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.jira.infrastructure.navigation.ExternalStartView
import com.atlassian.jira.infrastructure.navigation.InternalStartView
import com.atlassian.android.jira.core.features.main.mainScreen
import com.atlassian.jira.infrastructure.navigation.StartView
import com.atlassian.jira.infrastructure.ui.R as UiR
import com.atlassian.android.jira.core.features.filter.tab.SplitNavigationIcon
import com.atlassian.android.jira.core.common.internal.presentation.applyAppInsets
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.jira.jwm.JwmFeatureFlagsConfig

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

/**
 * Implements many navigation interfaces so every child built by the factory can reach the same
 * object; most overrides forward to the presenter or to one of the child-transaction helpers
 * below.
 */
class IssuesTabFragment : Fragment(),
    LongPressTabFragment,
    IssuesTabNavigationManager,
    BackNavigationManager,
    AnalyticsTrackingScreen,
    HasAndroidInjector,
    IssuePanelFragmentDelegate,
    IssueNavController.Factory,
    FragmentResultListener,
    IssuesByFilterNavigation,
    FilterListNavigation,
    IssueSearchFragmentNavController {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var tracker: JiraUserEventTracker

    @Inject
    lateinit var profileUIProvider: ProfileUIProvider

    @Inject
    lateinit var viewModel: IssuesTabViewModel

    @Inject
    lateinit var issueFilterUIProvider: IssueFilterUIProvider

    @Inject
    lateinit var jwmFeatureFlagsConfig: JwmFeatureFlagsConfig

    /**
     * Set in onAttach and cleared in onDetach; outside that window calls through ?. do nothing,
     * except selectedIssue, which throws.
     */
    internal var presenter: IssuesTabPresenter? = null
    /**
     * A read-only list that += and -= replace with a new list, so the forEach in onOpenIssueResult
     * walks a snapshot even if a listener is removed meanwhile; -= drops one matching occurrence
     * per destroy.
     */
    private var onIssueDeletedListeners: List<(Long) -> Unit> = emptyList()

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected fields are ready before the
        // fragment restores state or builds its presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        presenter = IssuesTabPresenter.newInstance(this)
    }

    override fun onDetach() {
        super.onDetach()
        presenter = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Child fragments take this fragment as a constructor dependency, so they are built here.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(
                classLoader: ClassLoader,
                className: String
            ): Fragment {
                return when (className) {
                    IssueSearchFragment::class.java.name -> {
                        IssueSearchFragment(
                            this@IssuesTabFragment
                        )
                    }
                    CreateIssueFragment::class.java.name -> {
                        CreateIssueFragment(this@IssuesTabFragment)
                    }
                    TransitionScreenFragment::class.java.name -> {
                        TransitionScreenFragment(this@IssuesTabFragment)
                    }
                    ViewIssueFragment::class.java.name -> {
                        ViewIssueFragment(this@IssuesTabFragment)
                    }
                    IssuePanelFragment::class.java.name -> {
                        IssuePanelFragment(this@IssuesTabFragment)
                    }
                    FilterIssuesFragment::class.java.name -> {
                        FilterIssuesFragment(this@IssuesTabFragment)
                    }
                    FilterListFragment::class.java.name -> {
                        FilterListFragment(this@IssuesTabFragment)
                    }
                    // Provider classes are compared at run time after the fixed branches; when
                    // checks branches in order, so a provider class matching an earlier name would
                    // take that earlier branch.
                    issueFilterUIProvider.issuesByFilterFragmentKClass().java.name -> {
                        issueFilterUIProvider.issuesByFilterFragment(this@IssuesTabFragment)
                    }
                    issueFilterUIProvider.filtersListFragmentKClass().java.name -> {
                        issueFilterUIProvider.filtersListFragment(this@IssuesTabFragment)
                    }
                    else -> {
                        // Any other class falls back to the default no-argument instantiation.
                        super.instantiate(classLoader, className)
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state after the framework has saved the child fragments.
        presenter?.onSaveInstanceState(outState)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun handleBackPress(): Boolean {
        // Elvis binds tighter than ||, so the presenter gets the first chance; only when it
        // returns false or is null does the child back stack get a turn through handleBackInMain.
        return presenter?.handleBackPress() ?: false || handleBackInMain()
    }

    override fun navigateUp() {
        // Up navigation reuses back handling and ignores whether anything was handled.
        handleBackPress()
    }

    override fun openViewIssue(issueId: Long, analyticsEventName: String, hasUpdates: Boolean, startView: View) {
        presenter?.onIssueSelected(issueId, analyticsEventName, hasUpdates, startView)
    }

    override fun create(fragment: Fragment): IssueNavController {
        // Each requesting fragment gets its own controller bound to the child manager, which is
        // also the result owner used here.
        return IssuesNavControllerImpl(childFragmentManager, fragment, fragmentResultOwner)
    }

    override fun navigateBackFromSplit() {
        presenter?.navigateBackFromSplit()
    }

    /**
     * Owners that are already destroyed are ignored, so their blocks are never stored and cannot
     * leak.
     */
    override fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit) {
        val lifecycle = lifecycleOwner.lifecycle
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            onIssueDeletedListeners += block
            // The observer removes both the block and itself on ON_DESTROY, so a listener lives
            // exactly as long as its owner.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        onIssueDeletedListeners -= block
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    override fun onFirstIssueChanged(issueId: Long?) {
        presenter?.onFirstIssueChanged(issueId)
    }

    /**
     * Returns null, meaning no view, when no presenter exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        presenter?.onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.onViewCreated(view, savedInstanceState)
        // No child tagged CHILD_FRAGMENT_TAG means a fresh tab rather than a restored one; the
        // redesign opens issues-by-filter directly, while the older flow subscribes to navigation
        // events before asking the view model to load, so the resulting event is not missed.
        if (getCurrentFragment() == null) {
            if (jwmFeatureFlagsConfig.issueTabRedesign) {
                openIssuesByFilter()
            } else {
                onEvent(viewModel.navigationEvents, ::onNavigationEvent)
                viewModel.loadNavigation()
            }
        } else {
            // A child already exists, so any pending navigation load is stopped to keep it from
            // replacing the restored screen.
            viewModel.stopNavigationLoading()
        }
        // Both listeners are tied to viewLifecycleOwner, so they are registered again with each
        // new view and dropped with it; both route to onFragmentResult.
        fragmentResultOwner.setFragmentResultListener(viewIssueRequestKey, viewLifecycleOwner, this)
        fragmentResultOwner.setFragmentResultListener(createIssueRequestKey, viewLifecycleOwner, this)
    }

    override fun onTabLongPress(tabItemViewId: Int) {
        // The long press is tracked first, then search opens with the tab item's view id as its
        // start view.
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.all,
            action = AnalyticAction.Clicked(AnalyticSubject("issueTabLongPress"))
        )
        openSearch(ExternalStartView(tabItemViewId))
    }

    override fun trackScreen() {
        // Screen tracking is delegated to the current main screen, and is skipped if that screen
        // does not track analytics.
        val fragment = getCurrentFragment()
        (fragment as? AnalyticsTrackingScreen)?.trackScreen()
    }

    override fun openSearch(start: StartView) {
        showIssueSearchFragment(filter = null, start = start)
    }

    override fun openCreate() {
        // The request key passed here is what routes the created issue back to
        // onCreateIssueResult.
        openCreateIssue(CreateIssue.Arguments(getString(R.string.filter_label), CreateIssueParameters(), null, null, createIssueRequestKey))
    }

    override fun openProfile() {
        profileUIProvider.navigateToProfileTab(requireActivity())
    }

    /**
     * A null hasUpdates is treated as false; the panel replaces whatever is in the split container
     * and is not added to the back stack.
     */
    fun showIssue(issueId: Long, analyticsEventName: String, hasUpdates: Boolean? = null, startView: View? = null) {
        val experienceStart = viewModel.trackExperienceStarted(viewIssueExperience, analyticsEventName)
        val params = ViewIssueParams(
            issueId = issueId,
            stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE,
            experienceId = experienceStart,
            hasContextualNotifications = hasUpdates ?: false
        )
        val arguments = IssuePanelFragment.buildArguments(params, SplitNavigationIcon(), viewIssueRequestKey, startView)
        childFragmentManager.beginTransaction().replace(AppR.id.splitContainer, IssuePanelFragment::class.java, arguments)
            .runOnCommit {
                view?.findViewById<ViewGroup>(AppR.id.emptyState)?.isVisible = false
                hideHomeNavigation()
                if (!isTablet() && !isFoldableDevice()) {
                    setMainFragmentAccessible(false)
                }
            }
            .commit()
    }

    // Hides the main list from accessibility services while the issue panel covers it.
    private fun setMainFragmentAccessible(accessible: Boolean) {
        val importantForAccessibility = if (accessible) {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
        // Does nothing when the main container is empty or its fragment has no view yet.
        childFragmentManager.findFragmentById(AppR.id.mainContainer)?.view?.importantForAccessibility =
            importantForAccessibility
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Only the two keys registered in onViewCreated are handled; any other key is ignored.
        if (requestKey == createIssueRequestKey) {
            onCreateIssueResult(result)
        } else if (requestKey == viewIssueRequestKey) {
            onOpenIssueResult(result)
        }
    }

    internal fun openCreateIssue(arguments: CreateIssue.Arguments) {
        // Added with the tag CREATE-ISSUE, with no container id and no back stack entry, on top of
        // the existing children.
        childFragmentManager.beginTransaction()
            .add(
                CreateIssueFragment::class.java,
                CreateIssue.toBundle(arguments),
                "CREATE-ISSUE"
            )
            .commit()
    }

    /**
     * In the older flow the view model is told about leaving FilterIssuesFragment before the pop;
     * the result is whether an entry was popped.
     */
    private fun handleBackInMain(): Boolean {
        return if (jwmFeatureFlagsConfig.issueTabRedesign) {
            handleBackInMainRedesign()
        } else {
            if (getCurrentFragment() is FilterIssuesFragment) {
                viewModel.onBackPressed()
            }
            childFragmentManager.popBackStackImmediate()
        }
    }

    private fun handleBackInMainRedesign(): Boolean {
        val fragment = getCurrentFragment()
        // The issues-by-filter screen is the redesign's root; openIssuesByFilter put it on the
        // back stack, so popping would leave an empty container, and returning false lets the host
        // handle back instead.
        if ((fragment?.javaClass == issueFilterUIProvider.issuesByFilterFragmentKClass().java)) {
            return false
        }
        return childFragmentManager.popBackStackImmediate()
    }

    private fun onCreateIssueResult(data: Bundle) {
        // containsKey is checked for the id because a missing long reads back as 0; the key must
        // be non-null to build the message.
        val hasIssueId = data.containsKey("issueId")
        val issueKey = data.getString("issueKey")

        // Without both an id and a key there is nothing to show, so no snackbar appears.
        if (!hasIssueId || issueKey == null) return
        val message = getString(R.string.create_success_snackbar, issueKey)
        // The snackbar is anchored to the activity's bottom navigation so it sits above it, and
        // its action opens the created issue in the split panel by its stored id.
        val anchorView = requireActivity().findViewById<View>(AppR.id.bottomNavigation)
        anchorView
            .makeSnackbar(message, SnackbarDuration.ISSUE_CREATED_MS)
            .setAnchorView(anchorView)
            .setAction(R.string.create_issue_snackbar_view) {
                showIssue(data.getLong("issueId"), "issues.tab.issue.open.just.created")
            }
            .applyAppInsets()
            .show()
    }

    private fun onOpenIssueResult(data: Bundle) {
        (data.getSerializable(".OPEN_ISSUE_RESULT") as? IssueAction)?.also {
            if (it.action == IssueAction.Action.DELETE) {
                onIssueDeletedListeners.forEach { listener -> listener(it.id) }
            }
        }
    }

    private fun onNavigationEvent(event: IssuesTabViewModel.Event) = when (event) {
        is IssuesTabViewModel.Event.ShowFilterIssues -> {
            // The filter list is placed first without a back stack entry, then the filter issues
            // screen is pushed on top, so back returns to the list.
            openFiltersFragment()
            openFilterIssuesFragment(event.filterId)
        }
        is IssuesTabViewModel.Event.ShowFilters -> {
            openFiltersFragment()
        }
    }.checkAllMatched

    private fun hideHomeNavigation() {
        // Only phones hide the bottom navigation; on tablets it stays visible.
        if (!isTablet()) {
            mainScreen?.setNavigationVisibility(false)
        }
    }

    private fun showHomeNavigation() {
        if (!isTablet()) {
            mainScreen?.setNavigationVisibility(true)
        }
    }

    private fun getCurrentFragment(): Fragment? {
        // Main-container screens share CHILD_FRAGMENT_TAG, while the filter list overlay and
        // create issue use other tags, so they are never returned here.
        return childFragmentManager.findFragmentByTag(CHILD_FRAGMENT_TAG)
    }

    /**
     * The filter id goes to the provider's argument builder; the first-view call passes null, and
     * the screen is pushed onto the back stack.
     */
    private fun openIssuesByFilter(filterId: String? = null) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(
                AppR.id.mainContainer,
                issueFilterUIProvider.issuesByFilterFragmentKClass().java,
                issueFilterUIProvider.issuesByFilterArgs(filterId),
                CHILD_FRAGMENT_TAG
            )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    private fun openFiltersFragment() {
        // Replaced without a back stack entry, so the list becomes the base that later pushed
        // screens return to.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(
                AppR.id.mainContainer, FilterListFragment::class.java,
                FilterListFragment.buildArguments(), CHILD_FRAGMENT_TAG
            )
            .commit()
    }

    /**
     * Pushes the filter issues screen for a filter known only by id.
     */
    private fun openFilterIssuesFragment(filterId: String) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(
                AppR.id.mainContainer,
                FilterIssuesFragment::class.java,
                FilterIssuesFragment.buildArguments(filterId),
                CHILD_FRAGMENT_TAG
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Same as the id overload but builds arguments from the full Filter object.
     */
    private fun openFilterIssuesFragment(filter: Filter) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(
                AppR.id.mainContainer,
                FilterIssuesFragment::class.java,
                FilterIssuesFragment.buildArguments(filter),
                CHILD_FRAGMENT_TAG
            )
            .addToBackStack(null)
            .commit()
    }

    private fun showIssueSearchFragment(filter: Filter? = null, start: StartView) {
        // Skips opening when search already fills the main container, so repeated long presses do
        // not stack search screens.
        if (childFragmentManager.findFragmentById(AppR.id.mainContainer) !is IssueSearchFragment) {
            val ft = childFragmentManager.beginTransaction()
            // Only an ExternalStartView supplies a view id; any other start passes View.NO_ID.
            val args = IssueSearchFragment.buildArguments(getString(R.string.filter_label), filter = filter, viewId = (start as? ExternalStartView)?.viewId
                ?: View.NO_ID)
            if (start is InternalStartView) {
                // An InternalStartView animates its view into search as a shared element under the
                // transition name.
                ft.addSharedElement(
                    start.view,
                    getString(R.string.issue_search_transition_name)
                )
            }
            ft.replace(AppR.id.mainContainer, IssueSearchFragment::class.java, args, CHILD_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun openCreateIssue() {
        openCreate()
    }

    fun externalOpenSearch(jql: String) {
        // Unlike showIssueSearchFragment this always replaces, even over an open search, so the
        // given JQL takes effect.
        childFragmentManager.beginTransaction()
            .replace(
                AppR.id.mainContainer,
                IssueSearchFragment::class.java,
                IssueSearchFragment.buildArguments(
                    getString(R.string.filter_label),
                    jql = jql
                ),
                CHILD_FRAGMENT_TAG
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Tablet status comes from a boolean resource, so it follows the current configuration.
     */
    private fun isTablet(): Boolean = resources.getBoolean(UiR.bool.is_tablet)

    private fun isFoldableDevice(): Boolean = this.requireContext().packageManager.isFoldableDevice()

    fun hideIssue() {
        // Does nothing when the split container is empty; the also block runs while the
        // transaction is built, before commit, unlike the runOnCommit in showIssue.
        childFragmentManager.findFragmentById(AppR.id.splitContainer)?.also {
            childFragmentManager.beginTransaction()
                .remove(it)
                .also {
                    setMainFragmentAccessible(true)
                    showHomeNavigation()
                }
                .commit()
        }
    }

    override fun openCreateFilter() {
        // The filter list overlay is closed before an empty search opens.
        closeFilterList()
        openSearch()
    }

    override fun openEditFilter(filter: Filter, startView: View) {
        showIssueSearchFragment(filter = filter, start = InternalStartView(startView))
    }

    override fun openFiltersList() {
        // Added with FILTER-LIST and no container or back stack entry, so closeFilterList finds it
        // by tag and back stack pops never remove it.
        childFragmentManager.beginTransaction()
            .add(issueFilterUIProvider.filtersListFragmentKClass().java, null, FILTER_LIST_TAG)
            .commit()
    }

    override fun closeFilterList(newlySelectedFilter: Filter?) {
        val filtersList = childFragmentManager.findFragmentByTag(FILTER_LIST_TAG)
        // Removal is skipped when no list is showing; a selected filter is still passed on.
        if (filtersList != null) {
            childFragmentManager.beginTransaction()
                .remove(filtersList)
                .commit()
        }
        newlySelectedFilter?.let {
            // The chosen filter goes to the current main screen only if it implements
            // FilterSelectedListener.
            val fragment = getCurrentFragment() as? FilterSelectedListener
            fragment?.onFilterSelected(it)
        }
    }

    override fun openSearch() {
        openSearch(ExternalStartView(View.NO_ID))
    }

    override fun openEditFilter(filter: Filter) {
        closeFilterList()
        showIssueSearchFragment(filter = filter, start = ExternalStartView(View.NO_ID))
    }

    override fun showFilterIssues(baseFilter: BaseFilter) {
        // The id is saved before navigating; a full Filter gives the screen its object, any other
        // BaseFilter only its id.
        viewModel.saveSelectedFilter(baseFilter.id)
        if (baseFilter is Filter) {
            openFilterIssuesFragment(baseFilter)
        } else {
            openFilterIssuesFragment(baseFilter.id)
        }
    }

    override fun openIssue(issueId: Long, analyticsEventName: String) {
        presenter?.onIssueSelected(issueId, analyticsEventName)
    }

    override fun createIssue() = openCreate()

    override val selectedIssue: StateFlow<Long?>
        get() = presenter?.selectedIssue ?: throw IllegalArgumentException("Required value was null.")

    override val fragmentResultOwner: FragmentResultOwner
        get() = childFragmentManager

    fun navigateToDeepLink(filterId: String) {
        // A pending navigation load is stopped first so it cannot override the deep-linked screen.
        viewModel.stopNavigationLoading()
        // Every back stack entry is popped synchronously, then each remaining child, overlays
        // included, is removed with commitNow, leaving both containers empty before rebuilding.
        while (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
        }
        childFragmentManager.fragments.forEach {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitNow()
        }
        if (jwmFeatureFlagsConfig.issueTabRedesign) {
            openIssuesByFilter(filterId)
        } else {
            // The older flow saves the filter, then rebuilds list plus pushed filter issues, as
            // ShowFilterIssues does.
            viewModel.saveSelectedFilter(filterId)
            openFiltersFragment()
            openFilterIssuesFragment(filterId)
        }
    }

    companion object {
        /**
         * Tag shared by every main-container screen and read by getCurrentFragment.
         */
        const val CHILD_FRAGMENT_TAG = "child_fragment"

        private const val FILTER_LIST_TAG = "FILTER-LIST"

        /**
         * Request keys that tie view-issue and create-issue results to onFragmentResult.
         */
        private const val viewIssueRequestKey = "issues-tab-view-issue"
        private const val createIssueRequestKey = "issue-tab-create-issue"
    }
}
