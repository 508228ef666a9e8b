/*
 * Hosts the home tab's screens in its child fragment manager, using a main container for screens
 * and a split container for an issue panel. Children are built by HomeTabFragmentFactory, which
 * passes this fragment, or parts of it, as their navigation. Each navigation call becomes a small
 * transaction object that `transaction` runs and commits on the child manager. The selected issue
 * id lives in selectedIssueId and is exposed as LiveData to navigation users and as a StateFlow to
 * the issue search screen. The factory must be installed before super.onCreate, and back presses
 * pop the child back stack while it has entries.
 */
package com.atlassian.android.jira.core.features.home.presentation

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultOwner
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuesNavControllerImpl
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectFragment
import com.atlassian.android.jira.core.features.project.presentation.data.ParentProjectsNavigationViewModel
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentNavController
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

private const val CREATE_ISSUE_REQUEST_KEY = "home-tab-create-issue"
/**
 * Must equal the tag literal in OpenIssueFilterTransaction so every main screen shares one tag.
 */
private const val FRAGMENT_TAG = "HomeFragmentTag"
private const val PROJECT_ERROR_FRAGMENT_TAG = "PROJECT_ERROR_FRAGMENT_TAG"
/**
 * Must equal the tag literal in ShowIssueTransaction, or navigateBackFromSplit will not find the
 * panel to remove.
 */
private const val SPLIT_CONTAINER_TAG = "HomeSplitContainerTag"
/**
 * Used both as the argument key for the issue parameters and as the fragment result key that
 * onIssueDeleted listens for.
 */
private const val VIEW_ISSUE_REQUEST_KEY = "home-tab-view-issue"

@AndroidEntryPoint
class HomeTabFragment :
    Fragment(R.layout.split_home),
    HomeTabNavigationManager,
    IssueNavController.Factory,
    IssuePanelFragmentDelegate,
    HasAndroidInjector {

    /**
     * HomeTabFragmentFactory uses this to build HomeFragment with this tab as its navigation.
     */
    @Inject
    lateinit var homeFragmentFactory: HomeFragment.Factory

    @Inject
    lateinit var boardlessProjectFragmentFactory: BoardlessProjectFragment.Factory

    @set:Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Returned by androidInjector, so dagger-android injection requested by children is dispatched
     * through it.
     */
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    /**
     * Read by UnseenNotificationViewModelFactory when unseenNotificationViewModel is first
     * created.
     */
    @Inject
    lateinit var unseenNotificationViewModelProvider: Provider<UnseenNotificationViewModel>

    /**
     * The projects navigation of this tab, which the home navigation module hands to its screens.
     */
    internal lateinit var navigationViewModel: ParentProjectsNavigationViewModel

    /**
     * Called by the members injector with the factory of the tab's view models.
     */
    fun setViewModelFactory(viewModelFactory: ViewModelProvider.Factory) {
        // The view model is scoped to this fragment's store, so later lookups return the instance
        // created here.
        navigationViewModel = ViewModelProvider(this, viewModelFactory)[ParentProjectsNavigationViewModel::class.java]
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * The factory runs only when the store has no instance yet, so the provider is asked once per
     * store; ProfileTabFragment receives this same instance.
     */
    val unseenNotificationViewModel: UnseenNotificationViewModel by viewModels {
        UnseenNotificationViewModelFactory(this)
    }

    /**
     * Null means no issue is shown; the value is also null until something sets it.
     */
    private val selectedIssueId = MutableLiveData<Long?>()

    /**
     * Child fragments report their results to this tab's child fragment manager.
     */
    override val fragmentResultOwner: FragmentResultOwner
        get() = childFragmentManager

    /**
     * What the issue search screen asks of the tab, passed on to this tab's navigation.
     */
    val issueSearchNavController: IssueSearchFragmentNavController = object : IssueSearchFragmentNavController {
        // Lazy, so the flow is built on first access; Eagerly starts collecting in lifecycleScope
        // at once, seeded with the current LiveData value.
        override val selectedIssue: StateFlow<Long?> by lazy {
            selectedIssueId.asFlow().stateIn(lifecycleScope, SharingStarted.Eagerly, selectedIssueId.value)
        }

        override val fragmentResultOwner: FragmentResultOwner
            get() = childFragmentManager

        override fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit) {
            // Listeners registered through the search screen are skipped when no issue is selected
            // at the time of the result.
            this@HomeTabFragment.onIssueDeleted(lifecycleOwner) { issueId -> issueId?.let(block) }
        }

        override fun onFirstIssueChanged(issueId: Long?) = this@HomeTabFragment.onFirstIssueChanged(issueId)

        override fun createIssue() = openCreateIssue()

        override fun openIssue(issueId: Long, analyticsEventName: String) = openIssue(
            ViewIssueParams(
                issueId = issueId,
                stackTrace = AnalyticStackTrace(AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.HomeScreen))
            )
        )

        override fun navigateUp() = this@HomeTabFragment.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Child fragments take this fragment as their navigation manager, so they are built by a custom factory.
        childFragmentManager.fragmentFactory = HomeTabFragmentFactory(this)
        // super.onCreate restores saved children through the child manager's factory, so the
        // custom factory must be set first; otherwise recreated children would not receive this
        // tab.
        super.onCreate(savedInstanceState)
    }

    override fun navigateUp() {
        // Pops the top entry synchronously; with an empty back stack nothing happens.
        childFragmentManager.popBackStackImmediate()
    }

    override fun hideIssue() {
        // The selection is cleared before the panel is removed, so observers see null even if no
        // panel is found.
        selectedIssueId.value = null
        navigateBackFromSplit()
    }

    override fun navigateBackFromSplit() {
        // Does nothing when no panel with the split tag is present.
        childFragmentManager.findFragmentByTag(SPLIT_CONTAINER_TAG)?.let { issuePanelFragment ->
            transaction(RemoveIssuePanelTransaction(issuePanelFragment))
        }
    }

    override fun openCreateIssue() {
        // Built through the child factory so CreateIssueFragment receives this tab as its
        // navigation.
        val fragment = childFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader,
            CreateIssueFragment::class.java.name
        )
        // Replaced screens get no back stack entry, so handleBackPress does not undo this
        // replacement.
        replaceScreen(fragment, FRAGMENT_TAG)
    }

    override val selectedIssue: LiveData<Long?>
        get() = selectedIssueId

    override fun openIssue(params: ViewIssueParams) {
        // The parameters travel in the panel's arguments under the same key that onIssueDeleted
        // uses for results.
        showIssue(bundleOf(VIEW_ISSUE_REQUEST_KEY to params))
    }

    private fun showIssue(arguments: Bundle) {
        transaction(ShowIssueTransaction(arguments))
    }

    override fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long?) -> Unit) {
        // Fires when a child sets a result under the view-issue key; the result bundle is ignored
        // and the current selection is passed instead, which may be null.
        childFragmentManager.setFragmentResultListener(VIEW_ISSUE_REQUEST_KEY, lifecycleOwner) { _, _ ->
            block(selectedIssueId.value)
        }
    }

    override fun openBoardOrProject(boardDescription: BoardDescription) {
        // Marked as a user interaction; the view model decides which board or project screen
        // follows.
        navigationViewModel.navigate(boardDescription, userInteraction = true)
    }

    override fun openIssueFilter(filterId: Int) {
        transaction(OpenIssueFilterTransaction(filterId))
    }

    override fun openSearch() {
        val fragment = childFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader,
            IssueSearchFragment::class.java.name
        )
        replaceScreen(fragment, FRAGMENT_TAG)
    }

    override fun openGlobalSearch() = replaceScreen(GlobalSearchNavHostFragment(), FRAGMENT_TAG)

    /**
     * Each child gets its own controller bound to the child manager and to this tab's result
     * owner.
     */
    override fun create(fragment: Fragment): IssueNavController =
        IssuesNavControllerImpl(childFragmentManager, fragment, fragmentResultOwner)

    /**
     * Back goes up one screen while this tab has screens on its back stack; otherwise it is left to
     * the host.
     */
    override fun handleBackPress(): Boolean {
        if (childFragmentManager.backStackEntryCount == 0) return false
        navigateUp()
        return true
    }

    override fun onFirstIssueChanged(issueId: Long?) {
        // Only a null id closes the panel; a non-null id leaves the current panel in place.
        if (issueId == null) {
            hideIssue()
        }
    }

    private fun replaceScreen(
        fragment: Fragment,
        tag: String
    ) {
        transaction(ReplaceScreenTransaction(fragment, tag))
    }

    private fun transaction(block: (FragmentTransaction) -> Unit) {
        // commit schedules the work asynchronously, so a tag lookup right after this call does not
        // yet see the change.
        childFragmentManager.beginTransaction().also(block).commit()
    }
}
