/*
 * Shows one dashboard gadget's issue rows as a full-screen table, titled and keyed by the
 * navigation arguments. The view model is shared with the activity and built from the injected
 * provider. While the view is started, its selected issue table is collected and handed to the
 * table collector, which fills the adapter. Scrolling reports the last visible row to onRowsShown,
 * which launches loadMoreIssues near the end, and tapping a row navigates to the issue view. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.databinding.FragmentDashboardsFilterBinding
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.app.R
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * Request key passed along whenever an issue is opened from this table.
 */
private const val DASHBOARDS_FILTER_ISSUE_KEY = "dashboards-filter-issue-key"
/**
 * Row distance from the end of the table at which the next rows are requested: with 50 rows,
 * showing row 42 or later starts a load.
 */
private const val MAX_VISIBILE_THRESHOLD = 8

/**
 * A gadget's whole issue table, sorted as the gadget sorts it, with more rows loaded as the table
 * is scrolled to its end.
 */
class DashboardsFilterFragment(
    internal val dashboardViewModelProvider: Provider<DashboardsViewModel>,
) : Fragment() {

    /**
     * Scoped to the activity, so this fragment gets the same instance as the activity's other
     * users; the factory is consulted only when the activity's store has no instance yet.
     */
    internal val dashboardsViewModel: DashboardsViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { DashboardsFilterFragmentDashboardsViewModelFactory(this) },
    )

    /**
     * Read lazily from the arguments bundle on first access; a missing bundle, a missing gadget id
     * or title, or a null one throws at that point.
     */
    internal val args: DashboardsFilterFragmentArgs by NavArgsLazy(DashboardsFilterFragmentArgs::class, DashboardsFilterFragmentNavArgsProvider(this))

    /**
     * Null outside the view lifecycle; the collector therefore reaches it only through safe calls.
     */
    internal var binding: FragmentDashboardsFilterBinding? = null

    /**
     * Created with the fragment, so it outlives each view; a row tap passes that row's issue id to
     * openIssue.
     */
    internal val adapter = IssueTableAdapter(::openIssue)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDashboardsFilterBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if onCreateView has not stored a binding.
        val binding = requireNotNull(binding)
        binding.toolbar.title = args.gadgetTitle
        binding.toolbar.setNavigationIcon(R.drawable.jira_ic_up)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.issueTableView.setAdapter(adapter)
        // More rows are asked for once the last rows of the table come into view.
        binding.issueTableView.cellRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Nothing happens when the cell rows are not laid out by a LinearLayoutManager or
                // a subclass of it.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Runs on every scroll event, so while the end stays in view each event can launch
                // its own load.
                onRowsShown(layoutManager.findLastVisibleItemPosition())
            }
        })
        // repeatOnLifecycle cancels the collection when the view stops and starts a new one each
        // time it is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dashboardsViewModel.selectedIssueTable
                    .collect(DashboardsFilterFragmentIssueTableCollector<Unit>(this@DashboardsFilterFragment))
            }
        }
        // Selects this gadget's table in the view model, starting from the rows the dashboard holds,
        // and asks for the rows after them.
        viewLifecycleOwner.lifecycleScope.launch { loadMoreIssues() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, since the fragment and its adapter can outlive the destroyed
        // view.
        binding = null
    }

    /**
     * Asks for the next rows when the shown rows come within [MAX_VISIBILE_THRESHOLD] of the end.
     */
    internal fun onRowsShown(lastVisibleRow: Int) {
        // Uses the cell adapter's row count: with 20 rows, rows 12 and beyond qualify; with 8 or
        // fewer, any shown row qualifies. A position of -1 (nothing visible) qualifies only when
        // there are 7 rows or fewer.
        if (lastVisibleRow >= adapter.cellRecyclerViewAdapter.itemCount - MAX_VISIBILE_THRESHOLD) {
            viewLifecycleOwner.lifecycleScope.launch { loadMoreIssues() }
        }
    }

    /**
     * Opens the issue view with an unknown analytics stack trace and this screen's request key,
     * and leaves homeAs at its default of null.
     */
    private fun openIssue(issueId: Long) {
        findNavController().navigate(
            DashboardsFilterFragmentDirections.actionDashboardsFilterFragmentToViewIssueFragment(
                ViewIssueParams(issueId = issueId, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE),
                DASHBOARDS_FILTER_ISSUE_KEY,
            ),
        )
    }
}
