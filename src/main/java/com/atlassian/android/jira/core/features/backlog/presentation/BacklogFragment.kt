/*
 * Shows a board's backlog as a list and passes user actions to BacklogPresenter, which calls back
 * through BacklogMvpView to show items, loading, errors and dialogs. Sprint completion runs
 * through a separately injected view model: the complete-sprint sheet opens as a child fragment,
 * and its status events drive a progress dialog, a backlog refresh or an error snackbar. Creating
 * and opening issues is handed to the delegate, whose fragmentResultOwner returns results under
 * two request keys handled in onFragmentResult. Arguments must contain BoardMeta. Injection
 * happens in onAttach, and the binding, menu and filter controller exist only between view
 * creation and onDestroyView.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBacklogBinding
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenLayoutManager
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.common.internal.presentation.applyAppInsets
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.drag.OnStartDragListener
import com.atlassian.android.jira.core.common.internal.presentation.drag.SwipeItemTouchHelperCallback
import com.atlassian.android.jira.core.common.internal.presentation.message.app.SnackbarMessage
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableFragment
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.SnackbarDuration
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.android.vectorDrawableFor
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.android.jira.core.features.backlog.data.Destination
import com.atlassian.android.jira.core.features.backlog.data.MoveToItem
import com.atlassian.android.jira.core.features.backlog.data.Rank
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogAdapter.BacklogActionListener
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogPresenter.BacklogMvpView
import com.atlassian.android.jira.core.features.backlog.presentation.createsprint.CreateOrEditSprintView
import com.atlassian.android.jira.core.features.backlog.presentation.startsprint.StartSprintBottomSheetDialog
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.media.CreateIssueFromMediaBottomSheet
import com.atlassian.android.jira.core.features.pvs.ui.PvsNavController
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime

/**
 * Delay in milliseconds before the created-issue snackbar is shown.
 */
private const val SNACKBAR_DELAY: Long = 1000
/**
 * Child-fragment tag of the start-sprint sheet; onResume and showStartSprintOptions repeat this
 * text as a literal, so the two must stay equal.
 */
private const val START_SPRINT_TAG = "START_SPRINT_TAG"

/**
 * Saved-state key for the selected issue; onCreate and onSaveInstanceState repeat this text as a
 * literal.
 */
private const val SELECTED_ISSUE_ID = "SELECTED_ISSUE_ID"

/**
 * Tag of the move-to picker sheet, repeated as a literal in onResume and showMoveToPicker.
 */
private const val BOTTOM_SHEET_MOVE_TO_FRAGMENT_TAG = "BOTTOM_SHEET_MOVE_TO_FRAGMENT_TAG"
/**
 * Tag of the complete-sprint sheet, repeated as a literal where it is shown and where it is
 * dismissed on error.
 */
private const val COMPLETE_SPRINT_FRAGMENT = "COMPLETE_SPRINT_FRAGMENT"

class BacklogFragment(private val delegate : BacklogFragmentDelegate) : PresentableFragment<BacklogMvpView, BacklogPresenter>(),
    BacklogMvpView,
    BacklogActionListener,
    OnStartDragListener,
    HasAndroidInjector,
    SwipeRefreshLayout.OnRefreshListener,
    CreateIssueFromMediaBottomSheet.Callback,
    FragmentResultListener {

    companion object {
        /**
         * Argument key for the [AnalyticAttributeMeta] of the board.
         */
        const val ANALYTIC_ATTRIBUTE_META =
            "com.atlassian.android.jira.core.ANALYTIC_ATTRIBUTE_META"

        /**
         * Argument key for the [BoardMeta] of the board whose backlog is shown.
         */
        const val BOARD_META = "com.atlassian.android.jira.core.BOARD_META"

        /**
         * Argument key for the analytics stack trace; buildArguments fills it in alongside the
         * other two keys.
         */
        const val ANALYTICS_STACKTRACE =
            "com.atlassian.android.jira.core.ANALYTIC_STACKTRACE"

        /**
         * Puts all three arguments into one bundle; BOARD_META has to be present, because
         * boardMeta throws without it.
         */
        fun buildArguments(
            analyticAttributeMeta: AnalyticAttributeMeta,
            meta: BoardMeta,
            analyticStackTrace: AnalyticStackTrace
        ): Bundle =
            Bundle().apply {
                putSerializable(ANALYTIC_ATTRIBUTE_META, analyticAttributeMeta)
                putParcelable(BOARD_META, meta)
                putSerializable(ANALYTICS_STACKTRACE, analyticStackTrace)
            }

        /**
         * Fragment-result keys passed to the delegate and registered in onViewCreated;
         * onFragmentResult picks the handler by these values.
         */
        private const val createIssueRequestKey = "backlog-create-issue"
        private const val viewIssueRequestKey = "backlog-view-issue"
    }

    // region Lazy properties

    @Inject
    internal lateinit var issueSearchViewModel: IssueSearchViewModel

    /**
     * Typed as the interface, so the fragment only uses the state, events and calls that
     * BacklogCompletedSprintInterface declares.
     */
    @Inject
    lateinit var completeSprintViewModel: BacklogCompletedSprintInterface

    /**
     * Swipe-to-move visuals, handed to SwipeItemTouchHelperCallback in setupContent.
     */
    private val swipeBackgroundColor by themeAttributeColorFor(R.attr.colorSwipeBackground)

    private val swipeBackgroundIcon by vectorDrawableFor(R.drawable.jira_ic_add_to_sprint)

    private val swipeIconWidth by dimenInPxFor(R.dimen.backlog_swipe_icon_width)

    private val swipeIconHeight by dimenInPxFor(R.dimen.backlog_swipe_icon_height)

    private val swipeText by stringFor(R.string.backlog_move_to_hint_text)

    /**
     * Each call builds a fresh start-sprint sheet whose arguments also carry the peek height
     * percentage taken from resources.
     */
    private val createStartSprintFrag =
        { StartSprintBottomSheetDialog().apply {
            // Runs before requireArguments, which throws when no arguments bundle is set.
            ensureArguments()
            arguments = BaseBottomSheetDialogFragment.setPeekHeightPercentageArg(
                requireArguments(),
                this@BacklogFragment.resources.getInteger(
                    R.integer.start_sprint_bottom_sheet_peek_height_percentage
                )
            )
        }
    }

    /**
     * Both handlers are put at the front of errorDelegate's list in onResume, the custom one
     * first.
     */
    private val sprintPermissionErrorHandler = SprintPermissionErrorHandler()
    private val customPermissionErrorHandler = CustomPermissionErrorHandler()

    /**
     * Resolved on first access and throws if the argument is missing, so the first access must
     * come after the arguments are set.
     */
    private val boardMeta by lazy { requireNotNull(arguments?.getParcelable<BoardMeta>(BOARD_META)) }
    /**
     * The fragment serves as both listeners; the third argument is true only when the board has a
     * ranking custom field.
     */
    private val adapter by lazy { BacklogAdapter(this, this, boardMeta.rankingCustomField != null) }

    // endregion

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenterProvider: Provider<BacklogPresenter>

    @Inject
    lateinit var pvsNavController: PvsNavController

    /**
     * Created in setupContent; until then onStartDrag does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Both progress dialogs are built non-cancelable in setupContent and stay null before it runs.
     */
    private var startSprintLoadingDialog: ProgressDialog? = null
    private var completeSprintLoadingDialog: ProgressDialog? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the methods that call requireNotNull
     * on it throw outside that window.
     */
    private var binding: FragmentBacklogBinding? = null
    private var menu: Menu? = null // Set in onCreateOptionsMenu and cleared in onDestroyView.

    /**
     * Recreated for each view in onViewCreated and dropped in onDestroyView.
     */
    private var filterController: BacklogFilterController? = null

    /**
     * The fragment is its own MVP view.
     */
    override val mvpView: BacklogMvpView = this

    override val layoutResource: Int = R.layout.fragment_backlog

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * The factory is installed before super.onCreate restores child fragments, because
     * CreateIssueFromMediaBottomSheet needs this fragment as its callback and cannot be built by
     * the default no-argument instantiation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return if (className == CreateIssueFromMediaBottomSheet::class.java.name) {
                    CreateIssueFromMediaBottomSheet(this@BacklogFragment)
                } else {
                    super.instantiate(classLoader, className)
                }
            }
        }
        super.onCreate(savedInstanceState)
        // restore any state lost from configuration change
        if (savedInstanceState?.containsKey("SELECTED_ISSUE_ID") == true) {
            adapter.selectedIssueId = savedInstanceState.getLong("SELECTED_ISSUE_ID")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved only when an issue is selected, so a missing key means nothing is selected.
        adapter.selectedIssueId?.let { selectedIssueId ->
            outState.putLong("SELECTED_ISSUE_ID", selectedIssueId)
        }
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so every @Inject field is set by the time onCreate and
        // the later callbacks run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // When a sheet is already in the child fragment manager, for example after recreation, the
        // presenter is told that its view has resumed.
        childFragmentManager.findFragmentByTag("START_SPRINT_TAG")?.let {
            presenter.startSprintViewResumed()
        }

        childFragmentManager.findFragmentByTag("BOTTOM_SHEET_MOVE_TO_FRAGMENT_TAG")?.let {
            presenter.moveToViewResumed()
        }

        // Puts the custom permission handler at index 0 and the sprint permission handler at index
        // 1, ahead of the existing handlers.
        errorDelegate.overrideHandlers {
            it.apply {
                add(0, customPermissionErrorHandler)
                add(1, sprintPermissionErrorHandler)
            }
        }
    }

    /**
     * Swipe-to-refresh and completed sprints both refresh with true.
     */
    override fun onRefresh() {
        presenter.refreshBacklog(true)
    }

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        super.onCreateView(rootView, savedInstanceState)
        // Binds the root view passed in, so that view is what the binding refers to until
        // onDestroyView.
        binding = FragmentBacklogBinding.bind(rootView)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // Built with viewLifecycleOwner and the child fragment manager, so it is tied to this
        // view's lifetime.
        filterController = BacklogFilterController(
            context = requireContext(),
            viewModel = issueSearchViewModel,
            lifecycleOwner = viewLifecycleOwner,
            userEventTracker = presenter.analytics,
            fragmentManager = childFragmentManager,
            boardMeta = boardMeta
        )

        setupContent()
        setupListeners()

        filterController?.apply {
            // The controller gets its own binding of the same root view rather than the stored
            // field.
            onViewCreated(FragmentBacklogBinding.bind(requireView()))
        }
        // Both listeners are tied to viewLifecycleOwner, so results are delivered only while the
        // view exists, and each goes to onFragmentResult.
        delegate.fragmentResultOwner.setFragmentResultListener(createIssueRequestKey, viewLifecycleOwner, this)
        delegate.fragmentResultOwner.setFragmentResultListener(viewIssueRequestKey, viewLifecycleOwner, this)
    }

    /**
     * Keys other than the two registered ones are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(requestKey) {
            viewIssueRequestKey -> onViewIssueResult()
            createIssueRequestKey -> onIssueCreated(result)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so nothing holds views from the destroyed hierarchy.
        filterController = null
        menu = null
        binding = null
    }

    /**
     * Media creation opens a child sheet, which the custom factory can rebuild after recreation.
     * Any other creation goes to the delegate with the "backlog" source screen and
     * createIssueRequestKey, and its result returns to onFragmentResult.
     */
    override fun openCreateIssue(parameters: CreateIssueParameters, analyticStackTrace: AnalyticStackTrace, fromMedia : Boolean) {
        if (fromMedia) {
            CreateIssueFromMediaBottomSheet.show(childFragmentManager,analyticStackTrace,parameters)
        } else {
            delegate.createIssue(createIssueRequestKey, "backlog", analyticStackTrace, parameters)
        }
    }

    /**
     * Cancel and back-dismiss both call cancelCreateOrEditSprint, while Save calls
     * createOrEditSprint.
     */
    override fun showCreateSprintDialog(sprint: Sprint) {
        val view = CreateOrEditSprintView.createView(requireContext(), sprint)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setNegativeButton(R.string.backlog_add_to_sprint_cancel) { _, _ ->
                presenter.cancelCreateOrEditSprint()
            }
            .setOnCancelListener {
                presenter.cancelCreateOrEditSprint()
            }
            .setPositiveButton(R.string.save_button) { _, _ ->
                presenter.createOrEditSprint()
            }
            .create()

        // Asks for the keyboard to be visible as soon as the dialog window appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialog.show()

        // The view is bound after show, with a callback that holds the dialog.
        view.bind(CreateSprintDialogCallback(dialog, this))
    }

    override fun displayBacklogLoading() {
        binding?.backlogPb?.visibility = View.VISIBLE
    }

    override fun hideBacklogLoading() {
        binding?.backlogPb?.visibility = View.GONE
    }

    /**
     * Submits the items, then show() makes the content visible, hides the error view, stops
     * refreshing and may auto-select the first issue.
     */
    override fun displayBacklog(backlog: List<BacklogItem>) {
        adapter.submitList(backlog)
        requireNotNull(binding).backlogContent.show()

        presenter.trackBacklogContentShown()
    }

    /**
     * Throws when called without a sprint.
     */
    override fun onSprintHeaderClicked(sprint: Sprint?, isCollapsed: Boolean) {
        presenter.sprintHeaderClicked(requireNotNull(sprint), isCollapsed)
    }

    override fun onBoardHeaderClicked(isCollapsed: Boolean) {
        presenter.boardHeaderClicked(isCollapsed)
    }

    /**
     * A tap on the issue that is already selected is ignored, so it is not opened again.
     */
    override fun onIssueItemClicked(issue: BacklogIssue) {
        issue.id.let { id ->
            val selectedIssueId = adapter.selectedIssueId
            if (selectedIssueId == null || id != selectedIssueId) {
                presenter.onIssueSelected(issue.id)
            }
        }
    }

    /**
     * The selection is recorded after navigating, and cleared by the view-issue result or by
     * onIssueClosed.
     */
    override fun openIssue(issueId: Long, analyticStackTrace: AnalyticStackTrace) {
        delegate.openIssue(
            viewIssueRequestKey,
            ViewIssueParams(null, issueId, null, null, analyticStackTrace)
        )
        adapter.selectedIssueId = issueId
    }

    override fun onMoveToSprintClicked(backlogIssue: BacklogItem.IssueItem, sprint: Sprint) {
        presenter.moveToSprintClicked(backlogIssue, sprint)
    }

    override fun onMoveToTopOfBacklogClicked(backlogIssue: BacklogItem.IssueItem) {
        presenter.moveToTopOfBacklogClicked(backlogIssue)
    }

    override fun onMoveToBottomOfBacklogClicked(backlogIssue: BacklogItem.IssueItem) {
        presenter.moveToBottomOfBacklogClicked(backlogIssue)
    }

    /**
     * Returns true even before itemTouchHelper exists.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
        itemTouchHelper?.startDrag(viewHolder)
        return true
    }

    override fun onIssueItemDropped(droppedIssue: BacklogItem.IssueItem, destination: Destination, relativeIssue: BacklogIssue?, rankPosition: Rank.Position?) {
        presenter.issueDropped(droppedIssue, destination, relativeIssue, rankPosition)
    }

    override fun onIssueItemSwiped(backlogIssue: BacklogItem.IssueItem) {
        presenter.issueSwiped(backlogIssue)
    }

    /**
     * The tag matches the lookup in onResume; dismissing the picker calls cancelAddToSprint.
     */
    override fun showMoveToPicker(state: BacklogPresenter.MoveToState) {
        childFragmentManager.displayBottomSheetDialogFragment(
            tag = "BOTTOM_SHEET_MOVE_TO_FRAGMENT_TAG",
            fragmentCreator = MoveToPickerFactory,
            onDialogReady = {
                onMoveToDialogReady(it, state.allItems, state.backlogIssue)
            },
            onDialogDismissed = { presenter.cancelAddToSprint() }
        )
    }

    /**
     * Errors from creating or editing a sprint are replaced by a permission-denied error, and the
     * original throwable is not passed on.
     */
    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        if (requestCode == BacklogPresenter.CREATE_OR_EDIT_SPRINT_REQUEST) {
            // Errors from creating or editing a sprint are shown as a permission error
            errorDelegate.handleError(JiraPermissionDeniedException(), action)
        } else {
            errorDelegate.handleError(error, action)
        }
    }

    override fun onStartSprintClicked(sprint: Sprint) {
        presenter.startSprintClicked(sprint)
    }

    override fun showStartEmptySprintError() {
        messageDelegate.addToDisplayQueue(SnackbarMessage(R.string.backlog_start_empty_sprint_error))
    }

    override fun showNoParallelSprintsError() {
        messageDelegate.addToDisplayQueue(SnackbarMessage(R.string.backlog_start_multiple_sprint_error))
    }

    /**
     * The callback carries the sprint's values, and the factory lambda builds a new sheet each
     * time one is needed.
     */
    override fun showStartSprintOptions(sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?) {
        val callback = StartSprintDialogCallBack(sprintId, name, startDate, endDate, goal, this)
        BaseBottomSheetDialogFragment.displayDialogFragment(childFragmentManager, "START_SPRINT_TAG", { createStartSprintFrag() }, callback)
    }

    /**
     * Shows only when the dialog exists and is not already showing. If it is still null, isShowing
     * == false is false, so nothing happens; hiding always dismisses.
     */
    override fun showStartSprintLoading(show: Boolean) {
        if (show && startSprintLoadingDialog?.isShowing == false) {
            startSprintLoadingDialog?.show()
        } else if (!show) {
            startSprintLoadingDialog?.dismiss()
        }
    }

    override fun onEditSprintClicked(sprint: Sprint) {
        presenter.onEditSprintRequested(sprint)
    }

    /**
     * Shown under COMPLETE_SPRINT_FRAGMENT, the tag the Error event handler looks up to dismiss
     * it.
     */
    override fun onCompleteSprintClicked(sprint: Sprint) {
        BacklogCompleteSprintFragment
            .newInstance(resources, sprint)
            .show(childFragmentManager, "COMPLETE_SPRINT_FRAGMENT")
    }

    override fun onCollapseAllSectionsClicked() {
        presenter.collapseAllHeaders()
    }

    override fun onExpandAllSectionsClicked() {
        presenter.expandAllHeaders()
    }

    /**
     * Does nothing when there is no view.
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding?.issuesSrl?.isRefreshing = refreshing
    }

    /**
     * show() makes the error view visible and hides the content, and shown tracking is reported in
     * both cases.
     */
    override fun displayErrorState() {
        requireNotNull(binding).backlogEsv.show()

        presenter.trackBacklogContentShown()
    }

    /**
     * Each presenter comes from the injected provider.
     */
    override fun createPresenter(): BacklogPresenter {
        return presenterProvider.get()
    }

    /**
     * The filter controller adds its items before backlog_actions is inflated into the same menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu

        filterController?.onCreateOptionsMenu(menu)

        inflater.inflate(R.menu.backlog_actions, menu)
        menu.findItem(R.id.createIssue)?.setOnMenuItemClickListener {
            presenter.createIssueClicked()
            true
        }

        val createSprintItem = menu.findItem(R.id.createSprint)
        createSprintItem?.setOnMenuItemClickListener {
            presenter.onCreateOrEditSprintRequested()
            true
        }
        // Unlike the other lookups, this one has no null check, so the backlog_actions menu must
        // contain createSprint. The item is visible only for boards with sprints enabled.
        createSprintItem.setVisible(boardMeta.sprintsEnabled)

        menu.findItem(R.id.collapseAllSprint)?.let {
            it.setOnMenuItemClickListener {
                presenter.collapseAllHeaders()
                true
            }
        }

        menu.findItem(R.id.expandAllSprint)?.let {
            it.setOnMenuItemClickListener {
                presenter.expandAllHeaders()
                true
            }
        }
    }

    override fun showBoard() {
        pvsNavController.showBoard()
    }

    /**
     * Called by the media sheet and forwards that sheet's own source screen instead of "backlog".
     */
    override fun createIssueFromMedia(params: CreateIssueParameters, screen: String, stackTrace: AnalyticStackTrace) {
        delegate.createIssue(createIssueRequestKey, screen, stackTrace, params)
    }

    /**
     * Clears the selected issue.
     */
    fun onIssueClosed() {
        adapter.selectedIssueId = null
    }

    /**
     * Runs each time the list finishes a layout. It requires the menu, so it throws if a layout
     * completes before onCreateOptionsMenu. Collapse is visible when any header is expanded;
     * expand is visible only for a non-empty list where every header is collapsed. Example: if the
     * list has issues but no headers, any() over nothing is false and all() over nothing is true,
     * so collapse is hidden and expand is shown.
     */
    private fun toggleMenuOptionOnContentDisplayed() {
        val menu = requireNotNull(menu)
        // Without sprints, both items are retitled to speak of sections.
        if (!presenter.sprintsEnabled) {
            menu.findItem(R.id.collapseAllSprint)?.title = getString(R.string.backlog_collapse_all_sections)
            menu.findItem(R.id.expandAllSprint)?.title = getString(R.string.backlog_expand_all_sections)
        }
        menu.findItem(R.id.collapseAllSprint)?.let {
            it.isVisible = adapter.items.filterIsInstance<BacklogItem.HeaderItem>().any { !it.isCollapsed } ||
                adapter.items.filterIsInstance<BacklogItem.BoardHeaderItem>().any { !it.isCollapsed }
        }
        menu.findItem(R.id.expandAllSprint)?.let {
            it.isVisible = adapter.items.isNotEmpty() &&
                adapter.items.filterIsInstance<BacklogItem.HeaderItem>().all { it.isCollapsed } &&
                adapter.items.filterIsInstance<BacklogItem.BoardHeaderItem>().all { it.isCollapsed }
        }
    }

    private fun setupContent() {
        val binding = requireNotNull(binding)
        binding.backlogRv.run {
            // The layout manager calls toggleMenuOptionOnContentDisplayed after layouts finish,
            // which keeps the collapse and expand items in step with the list.
            layoutManager = DualScreenLayoutManager(binding.backlogRv, layOutCompletedEffect = ::toggleMenuOptionOnContentDisplayed)
            setHasFixedSize(true)
            adapter = this@BacklogFragment.adapter

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addOnScrollListener(BacklogScrollListener())
        }

        // Both dialogs are non-cancelable, so they close only when the matching status arrives.
        startSprintLoadingDialog = ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.backlog_start_sprint_loading))
            setCancelable(false)
        }

        completeSprintLoadingDialog = ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.complete_sprint_loading))
            setCancelable(false)
        }

        // requireNotNull throws if the swipe icon drawable could not be loaded.
        val callback = SwipeItemTouchHelperCallback(
            adapter = adapter,
            swipeRefreshLayout = binding.issuesSrl,
            swipeBackgroundIcon = requireNotNull(swipeBackgroundIcon),
            swipeBackgroundColor = swipeBackgroundColor,
            swipeIconWidth = swipeIconWidth,
            swipeIconHeight = swipeIconHeight,
            swipeText = swipeText,
            res = resources
        )
        // Attaching the helper is what enables both drag (through onStartDrag) and swipe on the
        // list.
        itemTouchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(binding.backlogRv)
        }
    }

    private fun setupListeners() {
        // Loading shows the progress dialog. Finished shows the backlog loading bar, refreshes and
        // hides the dialog. Error dismisses the complete-sprint sheet if it is found, queues a
        // snackbar with the message and hides the dialog.
        this.onEvent(completeSprintViewModel.completeSprintEvents) {
            when (it) {
                is CompleteSprintStatus.Loading -> {
                    completeSprintLoadingDialog?.show()
                }
                is CompleteSprintStatus.Finished -> {
                    displayBacklogLoading()
                    presenter.refreshBacklog(true)
                    completeSprintLoadingDialog?.hide()
                }
                is CompleteSprintStatus.Error -> {
                    // Only the Error branch dismisses the sheet here.
                    val fragment = childFragmentManager.findFragmentByTag("COMPLETE_SPRINT_FRAGMENT")
                    (fragment as? BacklogCompleteSprintFragment)?.dismiss()

                    messageDelegate.addToDisplayQueue(SnackbarMessage(it.message))
                    completeSprintLoadingDialog?.hide()
                }
            }
        }

        val binding = requireNotNull(binding)
        binding.issuesSrl.apply {
            applyColorsFromTheme()
            setOnRefreshListener(this@BacklogFragment)
            // Pull-to-refresh can start only when the list is scrolled to the top, because
            // canScrollVertically(-1) is false only there.
            setOnChildScrollUpCallback { _, _ ->
                binding.backlogRv.canScrollVertically(-1)
            }
        }
    }

    /**
     * Stops refreshing, makes content and error visibility follow whether the receiver is that
     * view, then checks auto-selection.
     */
    private fun View.show() {
        val binding = requireNotNull(binding)
        setRefreshing(false)

        ViewUtils.visibleIf(
            this == binding.backlogContent,
            binding.backlogContent
        )
        ViewUtils.visibleIf(
            this == binding.backlogEsv,
            binding.backlogEsv
        )

        autoSelectFirstIssueIfNeeded()
    }

    /**
     * Auto-selects only on a tablet that is dual-screen, in landscape, with nothing selected,
     * choosing the first issue item in list order; if the list has no issue items, nothing is
     * selected.
     */
    private fun autoSelectFirstIssueIfNeeded() {
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        val isDualScreen = context?.packageManager?.isDualScreenDevice() == true
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isTablet && isDualScreen && isLandscape && adapter.selectedIssueId == null) {
            adapter.items.firstNotNullOfOrNull { it as? BacklogItem.IssueItem }?.issue?.id?.let { issueId ->
                presenter.onIssueSelected(issueId)
            }
        }
    }

    /**
     * Hides the keyboard and binds the picker. Each click is routed by the MoveToItem type and
     * then closes the sheet; the top and bottom actions here pass true, unlike the swipe-menu
     * callbacks.
     */
    private fun onMoveToDialogReady(
        fragment: BottomSheetFragment<SelectableState<MoveToItem>, IconTitleSubtitleItemView>,
        state: List<SelectableState<MoveToItem>>,
        backlogIssue: BacklogItem.IssueItem
    ) {
        this.view?.hideSoftKeyboard()

        val bottomSheetConfiguration = BottomSheetConfiguration<SelectableState<MoveToItem>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<MoveToItem>, IconTitleSubtitleItemView>>(
            header = HeaderConfiguration.Title(getString(R.string.backlog_move_to_hint_text)),
            items = ItemsConfiguration(
                items = state.map {
                    AdapterItem.Item(it)
                },
                createView = { parent -> IconTitleSubtitleItemView(parent.context) },
                bindView = { item, view -> view.bind(item) },
                areItemsTheSame = { oldItem, newItem -> oldItem.item == newItem.item },
                onItemClicked = { adapterItem ->
                    when (val item = adapterItem.item) {
                        is MoveToItem.Sprint -> presenter.moveToSprintSelected(item.sprintIssue, backlogIssue)
                        is MoveToItem.TopOfBacklog -> presenter.moveToTopOfBacklogClicked(backlogIssue, true)
                        is MoveToItem.BottomOfBacklog -> presenter.moveToBottomOfBacklogClicked(backlogIssue, true)
                        is MoveToItem.Board -> presenter.moveToBoardSelected(backlogIssue)
                    }
                    fragment.dismiss()
                }
            )
        )
        fragment.bind(bottomSheetConfiguration)
    }

    private fun onIssueCreated(issueId: Long, issueKey: String) {
        // The snackbar appears after 1000 ms and stays for 3500 ms, unless the backlog's view is
        // gone by then. Its action opens the new issue. The refresh below runs immediately,
        // without waiting for the delay.
        Handler().postDelayed({
            JiraViewUtils.makeSnackbar(
                view ?: return@postDelayed,
                requireActivity().getString(R.string.create_success_snackbar, issueKey),
                SnackbarDuration.ISSUE_CREATED_MS
            )
                .setAction(R.string.create_issue_snackbar_view) {
                    presenter.openJustCreatedIssue(issueId)
                }.applyAppInsets()
                .show()
        }, SNACKBAR_DELAY)

        onRefresh()
    }

    /**
     * Returning from issue details clears the selection before the presenter is told.
     */
    private fun onViewIssueResult() {
        adapter.selectedIssueId = null
        presenter.fromIssueDetails()
    }

    /**
     * Both an issueId key and a non-null issueKey are needed. A bundle with an id but no key is
     * ignored, with no snackbar and no refresh.
     */
    private fun onIssueCreated(data: Bundle) {
        val isCreated = data.containsKey("issueId")
        val issueKey = data.getString("issueKey")
        if (isCreated && issueKey != null) {
            onIssueCreated(data.getLong("issueId"), issueKey)
        }
    }
}
