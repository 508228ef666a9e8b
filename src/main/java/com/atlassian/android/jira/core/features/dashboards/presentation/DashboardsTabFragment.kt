/*
 * Shows the dashboard's gadgets in a single-column list and sends taps to a gadget's filter screen
 * or to an issue screen. Each time the view is created it wires up the list, collects the
 * activity-scoped view model's state through DashboardStateCollector while the view is at least
 * started, and asks the view model to fetch dashboards. The collector calls back into showGadgets,
 * showEmptyState and showError, which reach views only through the binding and do nothing once the
 * view is destroyed. Refresh taps from the adapter go back to the view model through
 * refreshIssueTable.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.databinding.FragmentDashboardsTabBinding
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.dashboards.data.Gadget
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Provider
import kotlinx.coroutines.launch

private const val DASHBOARDS_FAQ_URL = "https://support.vendor.example/tracker-android/docs/monitor-work-with-a-dashboard/"

private const val SPAN_COUNT = 1

private const val VIEW_ISSUE_REQUEST_KEY = "dashboards-tab-view-issue"

/**
 * The dashboard's gadgets, each with the first rows of its issue table; a gadget opens its whole
 * table and a row its issue.
 */
class DashboardsTabFragment(
    val dashboardViewModelProvider: Provider<DashboardsViewModel>,
    private val profileActionProviderFactory: ProfileActionProvider.Factory,
) : Fragment() {

    /**
     * Kept in the activity's ViewModelStore, so it survives view recreation and is shared by
     * fragments of the same activity; the factory, and so the injected provider, is used only when
     * that store holds no instance yet.
     */
    internal val dashboardsViewModel: DashboardsViewModel by activityViewModels {
        androidx.lifecycle.viewmodel.viewModelFactory { initializer { dashboardViewModelProvider.get() } }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; cleared there so the fragment does not
     * keep the destroyed view hierarchy alive.
     */
    private var binding: FragmentDashboardsTabBinding? = null

    /**
     * Created once with the fragment and reused across views; refresh work is launched in the view
     * lifecycle scope, so a pending refresh is cancelled when the view goes away.
     */
    private val adapter = DashboardAdapter(
        refreshListener = { gadget -> viewLifecycleOwner.lifecycleScope.launch { refreshIssueTable(gadget) } },
        issueClickListener = ::openIssue,
        viewMoreListener = ::openGadget,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDashboardsTabBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dashboardView = requireNotNull(binding).dashboardView
        dashboardView.dashboardToolbar.title = getString(R.string.dashboards_label)
        // One span makes the grid a plain vertical list of gadgets.
        dashboardView.dashboardRv.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        dashboardView.dashboardRv.adapter = adapter
        dashboardView.learnMoreLink.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DASHBOARDS_FAQ_URL)))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts each time it is
            // started again, so no updates reach a stopped screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dashboardsViewModel.state.collect(DashboardStateCollector(this@DashboardsTabFragment))
            }
        }
        // Runs on every view creation, including after a configuration change, so dashboards are
        // fetched again even though the view model is kept.
        dashboardsViewModel.fetchDashboards()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showEmptyState() {
        // The early return covers state arriving after the view is gone.
        val dashboardView = binding?.dashboardView ?: return
        dashboardView.dashboardRv.visibility = View.GONE
        dashboardView.dashboardEsv.visibility = View.VISIBLE
    }

    fun showError() {
        // Shown over whatever list or empty state is already on screen, with no retry action.
        binding?.root?.makeSnackbar(R.string.error_unexpected, Snackbar.LENGTH_LONG)?.show()
    }

    internal fun showGadgets(gadgets: List<DashboardItem.IssueTable>) {
        val dashboardView = binding?.dashboardView ?: return
        dashboardView.dashboardEsv.visibility = View.GONE
        dashboardView.dashboardRv.visibility = View.VISIBLE
        // The feedback card is appended after the gadgets as the last row.
        adapter.submitList(gadgets + DashboardItem.Feedback)
    }

    private fun openGadget(gadget: Gadget) {
        // The gadget's id and title go to the filter screen as navigation arguments.
        findNavController().navigate(
            DashboardsTabFragmentDirections.actionDashboardsTabFragmentToDashboardsFilterFragment(gadget.id, gadget.title),
        )
    }

    private fun openIssue(issueId: Long) {
        // Opens the issue screen with an unknown analytics stack trace and this tab's request key.
        findNavController().navigate(
            DashboardsTabFragmentDirections.actionDashboardsTabFragmentToViewIssueFragment(
                ViewIssueParams(issueId = issueId, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE),
                VIEW_ISSUE_REQUEST_KEY,
            ),
        )
    }
}
