package com.atlassian.android.jira.core.features.home.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabNavigationManager
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.navigation.StartView
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

private const val FILTER_ID_KEY = "FILTER_ID_KEY"
/**
 * This must equal the tag literal used in HomeFilterTransaction.
 */
private const val CHILD_FRAGMENT_TAG = "home-child-fragment-tag"

/**
 * The issues of one filter inside the home tab: the filter's issue list is its child, and what the
 * list asks to open is passed on to the home tab.
 */
class HomeFilterFragment(
    private val homeTabNavigationManager: HomeTabNavigationManager
) : Fragment(R.layout.fragment_home_filter),
    IssuesTabNavigationManager {

    /**
     * The home tab's selection, followed for as long as this fragment lives.
     */
    override val selectedIssue: StateFlow<Long?> by lazy {
        homeTabNavigationManager.selectedIssue.asFlow()
            .stateIn(lifecycleScope, SharingStarted.Eagerly, homeTabNavigationManager.selectedIssue.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The issue list takes this fragment in its constructor, so the factory is set before
        // super.onCreate restores it.
        childFragmentManager.fragmentFactory = HomeFilterFragmentFactory(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored list keeps its state rather than being replaced.
        if (childFragmentManager.findFragmentByTag(CHILD_FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction()
                .also(HomeFilterTransaction(requireArguments().getInt(FILTER_ID_KEY)))
                .commit()
        }
    }

    override fun openEditFilter(filter: Filter, startView: View) {
        homeTabNavigationManager.openSearch()
    }

    override fun openSearch(start: StartView) {
        homeTabNavigationManager.openSearch()
    }

    override fun openCreate() {
        homeTabNavigationManager.openCreateIssue()
    }

    override fun openViewIssue(issueId: Long, analyticsEventName: String, hasUpdates: Boolean, startView: View) {
        homeTabNavigationManager.openIssue(
            ViewIssueParams(
                issueId = issueId,
                stackTrace = AnalyticStackTrace(AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.HomeScreen)),
                hasContextualNotifications = hasUpdates
            )
        )
    }

    override fun navigateUp() {
        homeTabNavigationManager.navigateUp()
    }

    override fun onFirstIssueChanged(issueId: Long?) {
        homeTabNavigationManager.onFirstIssueChanged(issueId)
    }

    override fun showFilterIssues(baseFilter: BaseFilter) {
        // The home tab shows one filter; choosing another is done from the issues tab.
    }

    override fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit) {
        homeTabNavigationManager.onIssueDeleted(lifecycleOwner) { issueId -> issueId?.let(block) }
    }

    companion object {
        fun buildArguments(filterId: Int): Bundle = bundleOf(FILTER_ID_KEY to filterId)
    }
}
