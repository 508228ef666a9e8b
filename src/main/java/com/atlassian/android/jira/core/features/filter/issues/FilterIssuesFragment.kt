/*
 * Shows the issues matched by one filter and lets the user reload, star, rename, edit or delete
 * that filter. onCreate starts loading in the view model from the fragment arguments.
 * onViewCreated wires pull-to-refresh, the toolbar menu, the Compose dialogs and the issue
 * adapter, then collects the view model's state while the view is STARTED. Each emitted
 * FilterIssuesScreenState goes through handleStateChanges, which hides every content view and then
 * shows the one matching the list state. Filter changes are reported to the parent under
 * FILTER_CHANGED_REQUEST_KEY, and the current filter is always read back from the view model's
 * state rather than stored here.
 */
package com.atlassian.android.jira.core.features.filter.issues

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.Toolbar
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.databinding.FragmentFilterIssuesBinding
import com.atlassian.android.jira.core.base.R as BaseR
import com.atlassian.android.jira.core.common.internal.presentation.ScrollingContentFragment
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterIssuesScreenState
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterIssuesState
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabNavigationManager
import com.atlassian.android.jira.core.presentation.utils.viewBinding
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.feature.issue.filter.FilterAssociations
import com.atlassian.jira.feature.issue.filter.FilterHeader
import com.atlassian.jira.feature.issue.filter.FilterIssueAdapter
import com.atlassian.jira.feature.issue.filter.FilterIssuesUIProvider
import com.atlassian.jira.feature.issue.filter.FilterNameException
import com.atlassian.android.jira.core.features.filter.FilterUtils
import com.atlassian.jira.feature.issue.filter.IssuesListHelper
import com.atlassian.jira.feature.issue.viewIssueWithCommentsExperience
import com.atlassian.android.jira.core.features.main.AnalyticsTrackingScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.compose.ui.JiraDialog
import com.atlassian.jira.infrastructure.compose.ui.JiraInputDialog
import com.atlassian.jira.infrastructure.compose.ui.JiraTertiaryButton
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.android.jira.core.common.internal.util.`object`.applyIf
import com.atlassian.jira.infrastructure.model.error.ConnectionProblemException
import com.atlassian.jira.infrastructure.model.error.isConnectionProblem
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpBadRequest
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.jira.infrastructure.ui.R as UiR
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class FilterIssuesFragment(
    internal val issuesTabNavigationManager: IssuesTabNavigationManager,
) : DaggerFragment(),
    FilterIssueAdapter.FilterIssueActionListener,
    ScrollingContentFragment,
    AnalyticsTrackingScreen,
    SwipeRefreshLayout.OnRefreshListener,
    Toolbar.OnMenuItemClickListener {

    @Inject lateinit var fetchIssue: PreFetchIssue

    @Inject lateinit var filterUtils: FilterUtils

    @Inject lateinit var issueFilterUIProvider: FilterIssuesUIProvider

    @Inject lateinit var issuesListHelper: IssuesListHelper

    @Inject lateinit var tracker: JiraUserEventTracker

    @Inject lateinit var errorDelegate: ErrorDelegate

    @Inject lateinit var appPrefs: AppPrefs

    /**
     * onCreate calls into this immediately, and the private filter property reads its stateFlow,
     * so it must already be injected before onCreate runs.
     */
    @Inject lateinit var viewModel: FilterIssuesViewModel

    /**
     * Bound from the view inflated in onCreateView, so it is only usable while the fragment has a
     * view, from onViewCreated until onDestroyView.
     */
    private val binding: FragmentFilterIssuesBinding by viewBinding(FragmentFilterIssuesBinding::bind)

    /**
     * Created in onViewCreated and cleared in onDestroyView; callers use safe calls, so a state
     * rendered while it is null simply skips the adapter update.
     */
    internal var issueAdapter: FilterIssueAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_filter_issues, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter id is required and throws when absent, while the full Filter is null when the
        // arguments came from buildArguments(filterId). Loading starts here rather than in
        // onViewCreated, so getting a new view from the back stack does not restart it.
        viewModel.initLoading(extractFilterId(this), extractFilter(this))

        // Registers a deletion callback owned by this fragment so the view model can drop a
        // deleted issue from its list.
        issuesTabNavigationManager.onIssueDeleted(
            this,
            { viewModel.onIssueDeleted(it) },
        )

        // Result from the edit-filter screen; the bundle must hold a Filter under
        // "updateFilterKey", otherwise the cast throws. The filter is applied and reloaded, and
        // the Edit operation with the filter id is passed on to this fragment's own parent.
        setFragmentResultListener("issueSearchUpdateFilterRequest") { _, bundle ->
            val updatedFilter: Filter = bundle.getSerializable("updateFilterKey") as Filter
            viewModel.updateFilter(updatedFilter)
            viewModel.refreshIssues()
            setFragmentResult(
                FILTER_CHANGED_REQUEST_KEY,
                bundleOf(
                    FILTER_CHANGED_RESULT_OPERATION to FilterIssuesViewModel.FilterOperation.Edit,
                    FILTER_CHANGED_RESULT_ID to updatedFilter.id,
                ),
            )
        }
    }

    /**
     * Returns true for each handled item so the toolbar stops dispatching. Edit calls
     * requireNotNull on the current filter, so it throws if it is chosen before the state holds a
     * filter.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            AppCompatR.id.home -> {
                issuesTabNavigationManager.navigateUp()
                true
            }

            R.id.filter_action_star -> {
                viewModel.starFilterSelected()
                true
            }

            R.id.filter_action_rename -> {
                viewModel.renameFilterSelected()
                true
            }

            R.id.filter_action_edit -> {
                issuesTabNavigationManager.openEditFilter(
                    requireNotNull(filter),
                    binding.filterIssuesToolbar,
                )
                true
            }

            R.id.filter_action_delete -> {
                viewModel.deleteFilterSelected()
                true
            }

            else -> false
        }

    /**
     * repeatOnLifecycle cancels the collection when the view stops and restarts it on start, so
     * the latest state is rendered again each time the screen returns to the foreground.
     */
    private fun observeStateChanges() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { state ->
                    handleStateChanges(state)
                }
            }
        }

        // Starts a further observer through launchAndRepeatObserveStateChanges for the same
        // STARTED lifecycle state.
        launchAndRepeatObserveStateChanges(Lifecycle.State.STARTED)
    }

    /**
     * prepareToolbar must run before any state is rendered, because bindStarMenuOption requires
     * the star item that only exists after inflateMenu. Collection starts only once the view
     * reaches STARTED, which is after this method returns, so the adapter assigned below is in
     * place before the first state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filterIssuesSwipeRefreshLayout.applyColorsFromTheme()
        binding.filterIssuesSwipeRefreshLayout.setOnRefreshListener(this)

        binding.filterCreateIssue.setOnClickListener { onCreateIssueClicked() }
        bindRenameAndDeleteFilterDialog()
        prepareToolbar()
        observeStateChanges()

        JiraViewUtils.correctAppBarLayoutElevation(binding.filterIssuesAppBarLayout)

        // The fragment is passed as the adapter's action listener, so item, "more" and create
        // clicks come back to the override methods here.
        issueAdapter = issueFilterUIProvider.filterIssuesAdapter(resources, this)
        binding.filterIssuesRecyclerView.adapter = issueAdapter

        // Launched in the view's lifecycle scope so selected-issue collection ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectSelectedIssue(viewLifecycleOwner, Lifecycle.State.STARTED)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter along with the view so it is not kept while the fragment sits on the
        // back stack without a view.
        issueAdapter = null
    }

    /**
     * Only requests the reload; the spinner is turned on and off by isLoading in the next states
     * rendered by handleStateChanges.
     */
    override fun onRefresh() {
        trackEventWithFilterName("filter.%s.reload")
        viewModel.refreshIssues()
    }

    override fun trackScreen() {
        // Takes a snapshot of the state's filter, which may still be null before loading finishes,
        // and passes it to both filterUtils calls so they see the same value.
        val filter = filter
        tracker.trackScreenWithAttributes(
            filterUtils.getAnalyticsScreenType(filter),
            filterUtils.getAttributesByScreenType(filter),
        )
        tracker.startUIViewingTracking()
    }

    override fun scrollToTop() {
        // Expands the collapsing app bar as well, otherwise the list would reach the top while the
        // toolbar stays collapsed.
        binding.filterIssuesAppBarLayout.setExpanded(true, true)
        binding.filterIssuesRecyclerView.smoothScrollToPosition(0)
    }

    override fun onMoreIssuesClicked() {
        // Only records an analytics event; this method does not load any issues.
        trackEventWithFilterName("filter.%s.showmorebutton")
    }

    override fun onCreateIssueClicked() {
        issuesTabNavigationManager.openCreate()
    }

    /**
     * The same formatted event name, such as "filter.%s.issue.open" with the filter's analytics
     * name in place of %s, is sent to the tracker and passed on to the issue screen. Prefetching
     * by issue id starts the issue request before navigation begins.
     */
    override fun onIssueItemClicked(issue: Issue, hasUpdates: Boolean, startView: View) {
        val idOrKey = IdOrKey.IssueIdOrKey.IssueId(issue.id)
        tracker.trackExperienceStarted(viewIssueWithCommentsExperience)

        val analyticEvent = String.format(
            "filter.%s.issue.open",
            filterUtils.getFilterNameForAnalytic(filter?.type),
        )
        tracker.trackEvent(analyticEvent)
        fetchIssue.prefetch(idOrKey)
        issuesTabNavigationManager.openViewIssue(issue.id, analyticEvent, hasUpdates, startView)
    }

    /**
     * The edit, delete and rename groups start hidden. bindFilterActions only ever sets them
     * visible, so once a group is shown it stays shown for this toolbar's lifetime.
     */
    private fun prepareToolbar() {
        binding.filterIssuesToolbar.inflateMenu(R.menu.filter_issues_fragment)
        binding.filterIssuesToolbar.menu?.setGroupVisible(R.id.filter_action_edit_group, false)
        binding.filterIssuesToolbar.menu?.setGroupVisible(R.id.filter_action_delete_group, false)
        binding.filterIssuesToolbar.menu?.setGroupVisible(R.id.filter_action_rename_group, false)
        binding.filterIssuesToolbar.setOnMenuItemClickListener(this)
        binding.filterIssuesToolbar.setNavigationIcon(UiR.drawable.jira_ic_up)
        binding.filterIssuesToolbar.setNavigationOnClickListener {
            issuesTabNavigationManager.navigateUp()
        }
    }

    /**
     * Reveals a menu group for each operation the state allows, then refreshes the star item on
     * every state update.
     */
    private fun bindFilterActions(state: FilterIssuesScreenState) {
        if (state.filterOperations.contains(FilterIssuesViewModel.FilterOperation.Delete)) {
            binding.filterIssuesToolbar.menu?.setGroupVisible(R.id.filter_action_delete_group, true)
            setDeleteOptionTextColour()
        }
        if (state.filterOperations.contains(FilterIssuesViewModel.FilterOperation.Rename)) {
            binding.filterIssuesToolbar.menu?.setGroupVisible(R.id.filter_action_rename_group, true)
        }
        if (state.filterOperations.contains(FilterIssuesViewModel.FilterOperation.Edit)) {
            binding.filterIssuesToolbar.menu?.setGroupVisible(R.id.filter_action_edit_group, true)
        }

        bindStarMenuOption(state.starState)
    }

    /**
     * A bad request is treated as a permission problem and only shown in the empty state. Any
     * other error gets the generic empty state and is also passed to errorDelegate. In both cases
     * the view model is told the content was shown, together with the error.
     */
    private fun handleError(throwable: Throwable) {
        binding.filterIssuesEmptyStateView.visibility = View.VISIBLE

        if (throwable.isHttpBadRequest()) {
            binding.filterIssuesEmptyStateView.bind(
                UiR.drawable.jira_ic_error_permission,
                BaseR.string.filter_error_permission_title,
                BaseR.string.filter_error_permission_body,
            )
        } else {
            binding.filterIssuesEmptyStateView.bind(
                UiR.drawable.jira_ic_empty_error,
                BaseR.string.filter_error_title,
                BaseR.string.filter_error_body,
            )
            errorDelegate.handleError(throwable)
        }
        viewModel.onContentShown(throwable)
    }

    /**
     * Runs for every emitted state. Swipe refresh stays disabled until the first load has
     * completed. All four content views are hidden first so that exactly one branch below can show
     * its own view, and None leaves them all hidden.
     */
    internal fun handleStateChanges(state: FilterIssuesScreenState) {
        binding.filterIssuesSwipeRefreshLayout.isEnabled = state.hasLoaded
        binding.filterIssuesSwipeRefreshLayout.isRefreshing = state.isLoading
        binding.filterIssuesProgress.visibility = View.GONE
        binding.filterIssuesRecyclerView.visibility = View.GONE
        binding.filterIssuesEmptyStateView.visibility = View.GONE
        binding.filterCreateIssue.visibility = View.GONE

        // Falls back to filterUtils' name when the state's filter is null or its name is empty;
        // the fallback reads the latest state through the filter property.
        binding.filterIssuesToolbar.title = if (state.filter?.name.isNullOrEmpty()) {
            filterUtils.getFilterName(resources, filter)
        } else {
            state.filter?.name
        }

        bindFilterActions(state)

        // The Items branch asserts state.filter is non-null, so the view model must never emit
        // items without a filter.
        when (val listState = state.listState) {
            is FilterIssuesState.None -> {}
            is FilterIssuesState.Items -> handleItems(listState.data, state.filter!!, state.issueUpdates)
            is FilterIssuesState.Error -> handleError(listState.throwable)
            is FilterIssuesState.Loading -> showLoading()
        }
    }

    private fun trackEventWithFilterName(eventNameTemplate: String) {
        // The template's %s is replaced with the analytics name of the filter type; for example
        // "filter.%s.reload" becomes that name placed between "filter." and ".reload".
        tracker.trackEvent(String.format(eventNameTemplate, filterUtils.getFilterNameForAnalytic(filter?.type)))
    }

    private fun handleItems(
        data: List<Issue>,
        filter: Filter,
        issueUpdates: Map<String, Int>,
    ) {
        // The first issue id is read from the adapter after setData, not from data, because its
        // line items can also hold non-issue content that the cast filters out. It is null when
        // the list is empty or there is no adapter.
        val firstIssueId = if (data.isEmpty()) {
            showEmptyState(filter)
            null
        } else {
            showIssues(data, filter, issueUpdates)
            issueAdapter?.lineItems
                ?.asSequence()
                ?.mapNotNull { it.content as? Issue }
                ?.firstOrNull()
                ?.id
        }

        // Reported on every items render, including null for an empty list, and followed by
        // onContentShown without an error.
        issuesTabNavigationManager.onFirstIssueChanged(firstIssueId)
        viewModel.onContentShown()
    }

    /**
     * Icon, heading, body and whether the create button shows all depend on the filter, through
     * filterUtils.
     */
    private fun showEmptyState(filter: Filter) {
        binding.filterIssuesEmptyStateView.visibility = View.VISIBLE
        binding.filterIssuesEmptyStateView.bind(
            filterUtils.getEmptyStateDrawable(filter),
            filterUtils.getHeadingText(resources, filter),
            filterUtils.getBodyText(resources, filter),
        )
        binding.filterCreateIssue.visibility =
            if (filterUtils.needShowCreateIssueForEmptyView(filter)) View.VISIBLE else View.GONE
    }

    private fun showIssues(
        data: List<Issue>,
        filter: Filter,
        issueUpdates: Map<String, Int>,
    ) {
        // This list holds one entry per issue only for date-based filter types and is empty for
        // all other types.
        val timeSectionTitles = returnTimeBoxList(data, filter)

        // No banner is ever passed from this screen.
        issueAdapter?.setData(
            issues = data,
            filter = filter,
            issueUpdates = issueUpdates,
            bannerData = null,
            timeBoxList = timeSectionTitles,
        )

        binding.filterIssuesRecyclerView.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.filterIssuesProgress.visibility = View.VISIBLE
    }

    /**
     * Switches the title between star and unstar. While a star request is in progress, the whole
     * title gets the theme's disabled text colour and the item is disabled, which blocks a second
     * request. requireNotNull throws if the menu has not been inflated.
     */
    private fun bindStarMenuOption(starState: FilterIssuesViewModel.StarState) {
        val starAction = requireNotNull(binding.filterIssuesToolbar.menu?.findItem(R.id.filter_action_star))
        starAction.title = SpannableString(
            if (starState.starred) {
                getString(R.string.filter_unstar_menu_option)
            } else {
                getString(R.string.filter_star_menu_option)
            },
        ).applyIf(starState.inProgress) {
            val colorTextDisabled = requireContext().getColorFromAttributes(
                AtlaskitR.attr.textFieldTextColorDisabled,
            )
            setSpan(ForegroundColorSpan(colorTextDisabled), 0, length, 0)
        }
        starAction.isEnabled = starState.inProgress.not()
    }

    /**
     * Colours the delete title red across its full length. This runs on every state that allows
     * Delete, each time wrapping the current title again.
     */
    private fun setDeleteOptionTextColour() {
        val deleteAction = binding.filterIssuesToolbar.menu?.findItem(R.id.filter_action_delete)
        deleteAction?.let {
            val spanString = SpannableString(it.title)
            spanString.setSpan(
                ForegroundColorSpan(this.resources.getColor(UiR.color.red, null)),
                0,
                spanString.length,
                0,
            )
            it.title = spanString
        }
    }

    /**
     * Updates the title at once, without waiting for a new state, and tells the parent which
     * filter was renamed.
     */
    internal fun handleFilterRenameSuccess(filterName: String, filterId: String) {
        binding.filterIssuesToolbar.title = filterName
        setFragmentResult(
            FILTER_CHANGED_REQUEST_KEY,
            bundleOf(
                FILTER_CHANGED_RESULT_OPERATION to FilterIssuesViewModel.FilterOperation.Rename,
                FILTER_CHANGED_RESULT_ID to filterId,
            ),
        )
    }

    /**
     * Shows a snackbar whose message depends on whether the filter is now a favourite, then
     * reports the Star operation with the filter id to the parent.
     */
    internal fun handleStarSuccess(filterId: String, isFavourite: Boolean) {
        val title = getString(
            if (isFavourite) {
                R.string.filter_star_action_success
            } else {
                R.string.filter_unstar_action_success
            },
        )

        showSnackbar(title)

        setFragmentResult(
            FILTER_CHANGED_REQUEST_KEY,
            bundleOf(
                FILTER_CHANGED_RESULT_OPERATION to FilterIssuesViewModel.FilterOperation.Star,
                FILTER_CHANGED_RESULT_ID to filterId,
            ),
        )
    }

    internal fun handleStarFailure() {
        val title = getString(R.string.filter_star_action_failure)
        // The retry action calls starFilterSelected again, toggling from whatever star state the
        // view model then holds.
        showSnackbar(title, retry = viewModel::starFilterSelected)
    }

    /**
     * The result carries no filter id, only the Delete operation. It is set before navigating up
     * so the parent receives it as this screen leaves.
     */
    internal fun handleDeleteFilterSuccess() {
        setFragmentResult(
            FILTER_CHANGED_REQUEST_KEY,
            bundleOf(
                FILTER_CHANGED_RESULT_OPERATION to FilterIssuesViewModel.FilterOperation.Delete,
            ),
        )
        issuesTabNavigationManager.navigateUp()
    }

    /**
     * One ComposeView hosts both dialogs. collectAsState recomposes whenever the state changes,
     * and if both dialogs are flagged visible, only the delete dialog is shown.
     */
    private fun bindRenameAndDeleteFilterDialog() {
        binding.composeRenameDialogView.setContent {
            JiraTheme {
                val state = viewModel.stateFlow.collectAsState().value
                val dialogVisibilityState = state.deleteDialogState
                when {
                    dialogVisibilityState.isVisible -> DeleteFilterDialog(state = state)
                    state.renameDialogState.isVisible -> RenameFilterDialog(state = state)
                }
            }
        }
    }

    /**
     * Deletion is allowed only when associations have loaded, no board uses the filter, and there
     * was no error. Associations that are still null, for example while they load, keep the
     * confirm button disabled.
     */
    @Composable
    internal fun DeleteFilterDialog(state: FilterIssuesScreenState) {
        val canDelete = (
            state.deleteDialogState.associations?.boards?.isEmpty() == true &&
                state.deleteDialogState.error == null
            )
        val deleteButtonColors = ButtonDefaults.textButtonColors(contentColor = JiraTheme.colors.error)
        if (state.deleteDialogState.isVisible) {
            JiraDialog(
                title = buildDeleteDialogTitle(state.deleteDialogState),
                body = buildDeleteDialogBody(state.deleteDialogState),
                onDismiss = viewModel::deleteDialogDismissed,
                confirmButton = {
                    JiraTertiaryButton(
                        onClick = viewModel::deleteFilterConfirmed,
                        isLoading = state.deleteDialogState.isSaving,
                        enabled = canDelete,
                        colors = deleteButtonColors,
                    ) {
                        Text(text = getString(R.string.filter_negative_delete_dialog_action))
                    }
                },
                dismissButton = {
                    JiraTertiaryButton(
                        onClick = viewModel::deleteDialogDismissed,
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.onSurface,
                        ),
                    ) {
                        Text(text = getString(R.string.filter_positive_delete_dialog_action))
                    }
                },
            )
        }
    }

    /**
     * The confirm button needs a non-empty name that differs from the current one; with a current
     * name of "Bugs", typing "Bugs" leaves it disabled. Inputs are disabled while saving.
     */
    @Composable
    internal fun RenameFilterDialog(state: FilterIssuesScreenState) {
        JiraInputDialog(
            title = getString(R.string.filter_rename_dialog_title),
            text = state.filter?.name,
            hint = getString(R.string.search_save_dialog_label),
            input = state.renameDialogState.filterName,
            onInputChanged = viewModel::renameFilterChanged,
            onDismissed = viewModel::renameDialogDismissed,
            enabled = !state.renameDialogState.isSaving,
            error = when (val error = state.renameDialogState.error) {
                is FilterNameException -> error.message
                null -> null
                else -> getString(R.string.search_save_error)
            },
            positiveAction = {
                JiraTertiaryButton(
                    onClick = { viewModel.renameFilterConfirmed() },
                    isLoading = state.renameDialogState.isSaving,
                    enabled = state.renameDialogState.filterName.isNotEmpty() &&
                        (state.renameDialogState.filterName != state.filter?.name),
                ) {
                    Text(text = getString(R.string.filter_negative_dialog_action))
                }
            },
            negativeAction = {
                JiraTertiaryButton(
                    onClick = viewModel::renameDialogDismissed,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurface,
                    ),
                ) {
                    Text(text = getString(R.string.filter_positive_dialog_action))
                }
            },
        )
    }

    /**
     * Uses the same canDelete rule as the dialog buttons. Without an error, board associations, or
     * associations that have not loaded yet, select the "delete disabled" title.
     */
    private fun buildDeleteDialogTitle(deleteDialogState: FilterIssuesViewModel.DeleteDialogState): String {
        val canDelete = (
            deleteDialogState.associations?.boards?.isEmpty() == true &&
                deleteDialogState.error == null
            )
        return when {
            canDelete -> getString(R.string.filter_delete_dialog_title)
            deleteDialogState.error != null -> getString(R.string.filter_delete_dialog_title_filter_details_error)
            else -> getString(R.string.filter_delete_dialog_title_delete_disabled)
        }
    }

    /**
     * Connection problems are checked before other errors so they get their own body. Without an
     * error, the text comes from the loaded associations.
     */
    private fun buildDeleteDialogBody(deleteDialogState: FilterIssuesViewModel.DeleteDialogState): String {
        val state = deleteDialogState
        return when {
            state.error != null && isConnectionProblem(state.error) ->
                getString(R.string.filter_delete_connection_error)

            state.error != null -> getString(R.string.filter_delete_dialog_body_filter_details_error)
            else -> buildDeleteMessage(state.associations)
        }
    }

    /**
     * Anchors the snackbar above the activity's bottom navigation when that view exists, otherwise
     * attaches it to this fragment's root. A retry action is added only when a callback is given.
     */
    private fun showSnackbar(message: String, retry: (() -> Unit)? = null) {
        val anchor = requireActivity().findViewById<View>(R.id.bottomNavigation)
        val parent = anchor ?: binding.root

        makeSnackbar(parent, message, Snackbar.LENGTH_LONG)
            .applyIf(retry != null) {
                setAction(BaseR.string.error_retry) { retry?.invoke() }
            }
            .applyIf(anchor != null) {
                setAnchorView(anchor)
            }
            .show()
    }

    /**
     * Unlike the dialog body, this checks the exception type directly: only
     * ConnectionProblemException gets the connection message, and every other error shows the
     * generic network message.
     */
    internal fun handleDeleteFilterError(error: Throwable) {
        val title = if (error is ConnectionProblemException) {
            getString(R.string.filter_delete_connection_error)
        } else {
            getString(BaseR.string.error_network)
        }
        showSnackbar(title)
    }

    /**
     * Returns an empty string while associations are null. Board associations win over every other
     * case; for example, two boards give the board plural for a count of 2.
     */
    private fun buildDeleteMessage(filterAssociations: FilterAssociations?): String =
        if (filterAssociations == null) {
            ""
        } else {
            when {
                filterAssociations.boards.isNotEmpty() -> resources.getQuantityString(
                    R.plurals.filter_delete_dialog_board_associations,
                    filterAssociations.boards.size,
                    filterAssociations.boards.size,
                )

                // Starts with the general body line, then adds a bulleted line for favourites and
                // a line for subscriptions when each count is above zero. For example,
                // favouriteCount 3 and subscriptions 0 give the body plus one bullet line using
                // the plural for 3.
                filterAssociations.favouriteCount > 0 || filterAssociations.subscriptions > 0 -> buildString {
                    append(
                        "${getString(R.string.filter_delete_dialog_body)} \n",
                    )
                    if (filterAssociations.favouriteCount > 0) {
                        // favouriteCount is converted with toInt for the plural lookup, which
                        // takes an Int quantity.
                        val stringPlural =
                            resources.getQuantityString(
                                R.plurals.filter_delete_dialog_starred_by_other_users,
                                filterAssociations.favouriteCount.toInt(),
                                filterAssociations.favouriteCount.toInt(),
                            )
                        append(" \n \u2022 \t $stringPlural \n")
                    }
                    if (filterAssociations.subscriptions > 0) {
                        val stringPlural =
                            resources.getQuantityString(
                                R.plurals.filter_delete_dialog_subscribed_to_by_other_users,
                                filterAssociations.subscriptions,
                                filterAssociations.subscriptions,
                            )

                        append(" $stringPlural \n")
                    }
                }

                // Reached only when there are no boards, favourites or subscriptions.
                filterAssociations.hasSharedUsers ->
                    getString(R.string.filter_delete_warning_shared)

                else -> getString(R.string.filter_delete_confirmation)
            }
        }

    /**
     * Reads the latest state on every access, so it can be null before loading and may be newer
     * than the state currently being rendered.
     */
    private val filter: Filter? get() = viewModel.stateFlow.value.filter

    private fun returnTimeBoxList(
        data: List<Issue>,
        filter: Filter,
    ): MutableList<String?> {
        // Today's date is computed once so every issue in this pass is grouped against the same
        // day.
        val today = DateTime.now().toLocalDate()
        val timeSectionTitles = mutableListOf<String?>()

        for (issue: Issue in data) {
            // Time section headers are only built for date-based filters
            when {
                filter.type === Filter.Type.CREATED_RECENTLY ||
                    filter.type === Filter.Type.REPORTED ||
                    filter.type === Filter.Type.VIEWED ||
                    filter.type === Filter.Type.ALL ||
                    filter.type === Filter.Type.DONE ||
                    filter.type === Filter.Type.RESOLVED_RECENTLY ||
                    filter.type === Filter.Type.UPDATED_RECENTLY -> {
                    // A Date header already holds its text, a ResId header is resolved through the
                    // context, and null stays null, so the list can contain nulls that line up
                    // with issue positions.
                    val timeBoxTitleAny = issuesListHelper.getTimeSectionString(issue, today, filter)
                    val timeBoxTitleString = when (timeBoxTitleAny) {
                        is FilterHeader.Date -> timeBoxTitleAny.value
                        is FilterHeader.ResId -> requireContext().getString(timeBoxTitleAny.value)
                        null -> null
                    }

                    timeSectionTitles.add(timeBoxTitleString)
                }
            }
        }
        return timeSectionTitles
    }

    companion object {

        private const val EXTRA_FILTER = "FILTER"

        private const val EXTRA_FILTER_ID = "FILTER_ID"

        /**
         * The key is built from the companion's class package and simple name. The parent must
         * listen using this same value, and the operation and id keys below follow the same
         * scheme.
         */
        val FILTER_CHANGED_REQUEST_KEY = "${this::class.java.`package`}.${this::class.java.simpleName}.filterChangedRequest"

        val FILTER_CHANGED_RESULT_OPERATION = "${this::class.java.`package`}.${this::class.java.simpleName}.filterChangedResultOperation"

        val FILTER_CHANGED_RESULT_ID = "${this::class.java.`package`}.${this::class.java.simpleName}.filterChangedResultId"

        private const val EMPTY = 0L

        /**
         * Stores both the filter and its id, so extractFilter returns it and the id is still
         * present for extractFilterId.
         */
        fun buildArguments(filter: Filter) = Bundle().apply {
            putSerializable(EXTRA_FILTER, filter)
            putString(EXTRA_FILTER_ID, filter.id)
        }

        /**
         * Only the id is stored, so extractFilter returns null and the view model gets no Filter
         * at start-up.
         */
        fun buildArguments(filterId: String) = Bundle().apply {
            putString(EXTRA_FILTER_ID, filterId)
        }

        /**
         * Throws IllegalArgumentException when the arguments are missing or have no id, which
         * makes the id a precondition for creating this fragment.
         */
        fun extractFilterId(fragment: FilterIssuesFragment): String {
            return fragment.arguments?.getString(EXTRA_FILTER_ID)
                ?: throw IllegalArgumentException("Required value was null.")
        }

        fun extractFilter(fragment: FilterIssuesFragment): Filter? {
            // The safe cast returns null when the entry is missing or not a Filter.
            return fragment.arguments?.getSerializable(EXTRA_FILTER) as? Filter
        }
    }
}
