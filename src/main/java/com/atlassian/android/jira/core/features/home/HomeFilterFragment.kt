/*
 * Hosts one FilterIssuesFragment for a single filter inside the home tab and acts as its
 * IssuesTabNavigationManager, forwarding each navigation request to the HomeTabNavigationManager
 * passed in. onCreate installs a fragment factory before super.onCreate, so the child is always
 * built with this fragment as its navigator, whether it is new or restored. The same factory
 * registers a listener that pushes edited filters into the child's view model and then reports the
 * edit upward. onViewCreated adds the child once under a fixed tag, and refresh finds it again
 * through that tag.
 */
package com.atlassian.android.jira.core.features.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabNavigationManager
import com.atlassian.jira.feature.home.HomeTabNavigationManager
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.infrastructure.navigation.StartView
import kotlinx.coroutines.flow.StateFlow

/**
 * Both onViewCreated and refresh depend on this tag to find the single child screen.
 */
private const val CHILD_FRAGMENT_TAG = "home-child-fragment-tag"

/**
 * Because of the constructor argument, the system cannot rebuild this fragment on its own;
 * HomeTabFragment's fragment factory supplies the manager.
 */
class HomeFilterFragment(
    private val homeTabNavigationManager: HomeTabNavigationManager
) : Fragment(R.layout.fragment_home_filter),
    IssuesTabNavigationManager {

    /**
     * Reading this throws IllegalArgumentException if the arguments lack FILTER_ID_KEY or hold
     * null under it.
     */
    private val navArgs: HomeFilterFragmentArgs by navArgs()

    /**
     * Reads straight through to the home manager, so the list highlights the same issue that the
     * host tracks.
     */
    override val selectedIssue: StateFlow<Long?>
        get() = homeTabNavigationManager.selectedIssue

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips the add when the child already exists, for example after the fragment manager
        // restores it on recreation, so a second copy is never stacked in mainContainer.
        if (childFragmentManager.findFragmentByTag(CHILD_FRAGMENT_TAG) == null) {
            childFragmentManager.commit {
                // The filter id string from this fragment's navigation arguments becomes the
                // child's arguments.
                replace(
                    R.id.mainContainer,
                    FilterIssuesFragment::class.java,
                    FilterIssuesFragment.buildArguments(navArgs.FILTERIDKEY),
                    CHILD_FRAGMENT_TAG
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to be set before super.onCreate, because that call restores saved child fragments
        // and would otherwise build them with the default factory, which cannot supply the
        // constructor argument.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    FilterIssuesFragment::class.java.name -> {
                        val childFragment = FilterIssuesFragment(this@HomeFilterFragment)
                        with(this@HomeFilterFragment) {
                            // The listener is registered on this fragment's parent manager each
                            // time a FilterIssuesFragment is built. A later registration for the
                            // same key replaces the earlier one, so the listener always targets
                            // the newest child.
                            setFragmentResultListener("issueSearchUpdateFilterRequest") { _, bundle ->
                                val filter = bundle.getSerializable("updateFilterKey") as Filter
                                // The filter is updated before the refresh so that the reload uses
                                // the edited filter.
                                childFragment.viewModel.updateFilter(filter)
                                childFragment.viewModel.refreshIssues()
                                // Reports the change upward as an Edit carrying the filter id, on
                                // the same parent manager the request arrived through.
                                setFragmentResult(
                                    FilterIssuesFragment.FILTER_CHANGED_REQUEST_KEY,
                                    bundleOf(
                                        FilterIssuesFragment.FILTER_CHANGED_RESULT_OPERATION to FilterIssuesViewModel.FilterOperation.Edit,
                                        FilterIssuesFragment.FILTER_CHANGED_RESULT_ID to filter.id
                                    )
                                )
                            }
                        }
                        childFragment
                    }
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * startView is ignored; the issue opens through the home manager along with its analytics name
     * and update flag.
     */
    override fun openViewIssue(issueId: Long, analyticsEventName: String, hasUpdates: Boolean, startView: View) {
        homeTabNavigationManager.openIssue(issueId, analyticsEventName, hasUpdates)
    }

    override fun navigateUp() {
        homeTabNavigationManager.navigateUp()
    }

    /**
     * The start view is ignored; search opens in the host.
     */
    override fun openSearch(start: StartView) {
        homeTabNavigationManager.openSearch()
    }

    override fun openEditFilter(filter: Filter, startView: View) {
        homeTabNavigationManager.openEditFilter(filter)
    }

    override fun openCreate() {
        homeTabNavigationManager.openCreateIssue()
    }

    override fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit) {
        homeTabNavigationManager.onIssueDeleted(lifecycleOwner, block)
    }

    override fun onFirstIssueChanged(issueId: Long?) {
        homeTabNavigationManager.onFirstIssueChanged(issueId)
    }

    /**
     * Does nothing if the child is missing or is not a FilterIssuesFragment.
     */
    fun refresh() {
        val childFragment = childFragmentManager.findFragmentByTag(CHILD_FRAGMENT_TAG)

        (childFragment as? FilterIssuesFragment)?.onRefresh()
    }

    /**
     * Left empty, so a request to show other filter issues from here has no effect.
     */
    override fun showFilterIssues(baseFilter: BaseFilter) {
        // No-op
    }
}
