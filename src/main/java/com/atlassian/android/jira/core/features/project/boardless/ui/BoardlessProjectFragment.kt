/*
 * The view model loads the issues and the refresh state, and the presenter owns the layout and the
 * split between list and issue. The fragment wires the two together. A row click goes to the view
 * model, then to the presenter as ViewIssueParams. showIssue and hideIssue swap IssuePanelFragment
 * in splitContainer, found by ISSUE_PANEL_TAG. Back presses and back-from-split are passed to the
 * presenter. The presenter is created in onCreateView and must exist before onViewCreated.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultOwner
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.features.filter.issues.FilterIssueAdapter
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuesNavControllerImpl
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.jira.infrastructure.ui.HomeAs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * hideIssue looks up the panel by the same tag that showIssue gave it.
 */
private const val ISSUE_PANEL_TAG = "BoardlessIssuePanel"
private const val VIEW_ISSUE_REQUEST_KEY = "boardless-view-issue"

/**
 * A project without a board: its recently updated issues, with the chosen issue shown beside the
 * list on a tablet or over it on a phone (the presenter decides which).
 */
class BoardlessProjectFragment @AssistedInject constructor(
    private val errorDelegate: ErrorDelegate,
    private val upNavigationManager: UpNavigationManager,
    val viewModelFactory: BoardlessProjectViewModel.Factory,
    val tracker: JiraUserEventTracker,
    @Assisted val projectInfo: ProjectInfo,
) : Fragment(),
    IssueNavController.Factory,
    IssuePanelFragmentDelegate,
    BackNavigationManager,
    FilterIssueAdapter.FilterIssueActionListener {

    /**
     * Assisted injection: dagger supplies the other constructor arguments, and the caller supplies
     * only projectInfo.
     */
    @AssistedFactory
    interface Factory {
        fun create(projectInfo: ProjectInfo): BoardlessProjectFragment
    }

    /**
     * Created lazily on first access and scoped to this fragment, so it survives view recreation.
     * BoardlessViewModelFactory is given the fragment itself.
     */
    private val viewModel: BoardlessProjectViewModel by viewModels { BoardlessViewModelFactory(this) }

    /**
     * Null until the first onCreateView. onDestroyView does not clear it, so the nullable calls
     * below still reach the old presenter until the next onCreateView replaces it.
     */
    private var presenter: BoardlessProjectPresenter? = null

    /**
     * Held only while a view exists, and cleared in onDestroyView.
     */
    private var issueAdapter: FilterIssueAdapter? = null

    /**
     * Issue screens exchange results through the child fragment manager, the same one that the
     * controllers built in create use.
     */
    override val fragmentResultOwner: FragmentResultOwner
        get() = childFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which recreates the saved issue screens through it.
        childFragmentManager.fragmentFactory = BoardlessFragmentFactory(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each new view gets a new presenter, and the previous one is dropped here.
        val presenter = BoardlessProjectPresenter.newInstance(this)
        this.presenter = presenter
        return presenter.onCreateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalArgumentException if onCreateView did not set the presenter first.
        val presenter = requireNotNull(presenter)
        presenter.onViewCreated(view, savedInstanceState)
        // With no binding, none of the toolbar, list, refresh or observer wiring below is set up.
        val binding = presenter.boardlessProjectBinding ?: return

        binding.toolbar.title = projectInfo.name
        HomeAs.Up.applyTo(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { upNavigationManager.navigateUp() }

        val adapter = FilterIssueAdapter(resources, this)
        issueAdapter = adapter
        binding.issues.layoutManager = LinearLayoutManager(requireContext())
        binding.issues.adapter = adapter
        binding.refreshView.setOnRefreshListener { viewModel.refresh() }

        // Keeps the highlighted row in step with the issue the presenter reports as selected.
        presenter.selectedIssue.observe(viewLifecycleOwner) { adapter.setSelectedIssueId(it) }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.refreshView.isRefreshing = state.isRefreshing
            // The loading view follows only Lce.Loading, independently of the pull-to-refresh
            // spinner driven by isRefreshing.
            binding.loading.visibility = if (state.issues is Lce.Loading) View.VISIBLE else View.GONE
            // On any other state, such as Loading, the list and error views keep the visibility
            // they already had.
            when (val issues = state.issues) {
                is Lce.Content -> {
                    binding.errorStateView.visibility = View.GONE
                    binding.issues.visibility = View.VISIBLE
                    adapter.setData(issues.value, state.filter)
                    // firstOrNull gives null for an empty list, so the presenter receives the
                    // first issue's id or null. For example, issues [A-1, A-2] pass A-1's id, and
                    // an empty list passes null.
                    issues.value.firstOrNull().let { presenter.onFirstIssueChanged(it?.id) }
                }
                is Lce.Error -> {
                    binding.issues.visibility = View.GONE
                    binding.errorStateView.visibility = View.VISIBLE
                    binding.errorStateView.bind(
                        R.drawable.ic_error,
                        R.string.empty_state_fetch_fail_header,
                        R.string.empty_state_fetch_fail_body,
                    )
                }
                else -> Unit
            }
        }
        // Errors from viewModel.events go to errorDelegate for as long as this view lives.
        viewLifecycleOwner.onEvent(viewModel.events) { error -> errorDelegate.handleError(error) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Presenter state is saved only once a presenter has been created.
        presenter?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped with the view, while the presenter is only told that its view is
        // gone.
        issueAdapter = null
        presenter?.onDestroyView()
    }

    override fun onIssueItemClicked(issue: Issue) {
        // The view model is told first. The presenter then gets params with an unknown analytics
        // stack trace.
        viewModel.onIssueClicked(issue)
        presenter?.onIssueSelected(ViewIssueParams(issueId = issue.id, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE))
    }

    /**
     * This screen offers no create-issue or load-more action, so both callbacks do nothing.
     */
    override fun onCreateIssueClicked() = Unit

    override fun onMoreIssuesClicked() = Unit

    /**
     * Shows the issue in the split container.
     */
    fun showIssue(params: ViewIssueParams) {
        // replace first removes whatever is in splitContainer, so a second call swaps the panel
        // instead of stacking it. commit is asynchronous, so the new panel is not attached the
        // moment this returns.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.splitContainer,
                IssuePanelFragment::class.java,
                IssuePanelFragment.buildArguments(params, HomeAs.Up, VIEW_ISSUE_REQUEST_KEY),
                ISSUE_PANEL_TAG,
            )
            .commit()
    }

    /**
     * Removes the issue shown in the split container, if any.
     */
    fun hideIssue() {
        // Does nothing when no panel with the tag is attached.
        childFragmentManager.findFragmentByTag(ISSUE_PANEL_TAG)?.let { panel ->
            childFragmentManager.beginTransaction().remove(panel).commit()
        }
    }

    override fun navigateBackFromSplit() {
        presenter?.navigateBackFromSplit()
    }

    /**
     * Returns false when there is no presenter, which lets the back press pass on.
     */
    override fun handleBackPress(): Boolean = presenter?.handleBackPress() ?: false

    /**
     * Each issue fragment gets its own controller over this fragment's child fragment manager and
     * result owner.
     */
    override fun create(fragment: Fragment): IssueNavController =
        IssuesNavControllerImpl(childFragmentManager, fragment, fragmentResultOwner)
}
