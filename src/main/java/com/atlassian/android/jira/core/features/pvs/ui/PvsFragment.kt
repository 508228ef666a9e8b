/*
 * Hosts a project's views (board, backlog, timeline, releases, reports and others) as child
 * fragments in one container, and switches between them as the view model's state changes. State
 * flows from the view model's pvsState through an Lce wrapper. Loading shows a spinner and errors
 * either show a board-not-supported screen or close the project. Content removes child fragments
 * for views that are no longer available, updates the toolbar, and then detaches the old child and
 * attaches or adds the new one. The toolbar menu is rebuilt from whichever project-view child last
 * created its view, and menu clicks and back presses are forwarded to that child. Insets from the
 * parent, extended down to the views divider, are handed to children through PvsInsets.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.home.HomeTabFragment
import com.atlassian.android.jira.core.presentation.utils.SelectableTabFragment
import com.atlassian.jira.feature.approvals.ApprovalsTabUIProvider
import com.atlassian.jira.feature.backlog.BacklogNavigation
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.jira.feature.board.BoardNavigation
import com.atlassian.android.jira.core.features.board.data.hasSprintsEnabled
import com.atlassian.android.jira.core.features.board.data.isAgilityWithBacklogEnabled
import com.atlassian.android.jira.core.features.board.presentation.toProductFamily
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.pvs.ui.PvsNavController
import com.atlassian.jira.feature.project.impl.R
import com.atlassian.android.jira.core.app.databinding.FragmentPvsBinding
import com.atlassian.android.jira.core.features.pvs.ui.MenuChangedCallback
import com.atlassian.jira.feature.project.impl.pvs.ui.ParallelSprintsConfig
import com.atlassian.jira.feature.project.impl.pvs.ui.ProjectTabNavigation
import com.atlassian.android.jira.core.features.pvs.ui.ProjectViews
import com.atlassian.android.jira.core.features.pvs.ui.PvsTitleController
import com.atlassian.android.jira.core.features.pvs.ui.PvsToolbar
import com.atlassian.android.jira.core.features.pvs.ui.PvsViewModel
import com.atlassian.android.jira.core.features.pvs.ui.onEachGlobalLayoutChange
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import com.atlassian.jira.feature.releases.ReleasesUIProvider
import com.atlassian.jira.feature.reports.charts.ReportsBoardInfo
import com.atlassian.jira.feature.reports.charts.ReportsUIProvider
import com.atlassian.jira.feature.timeline.TimelineFragmentArgs
import com.atlassian.jira.feature.timeline.TimelineFragmentUIProvider
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.jira.infrastructure.foldable.isFoldableDevice
import com.atlassian.android.jira.core.common.internal.util.`object`.toSentenceCase
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.AppInsets
import com.atlassian.android.jira.core.common.internal.presentation.Insets
import com.atlassian.android.jira.core.common.internal.presentation.plus
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.jira.jwm.JwmFeatureFlagsConfig
import com.atlassian.jira.jwm.forms.FormsTabUIProvider
import com.atlassian.jira.jwm.summarytab.SummaryTabUIProvider
import com.atlassian.jira.jwm.theme.JwmProjectTheme
import com.atlassian.jira.jwm.theme.backgroundview.JwmLoader
import com.atlassian.jira.jwm.theme.backgroundview.toBackgroundViews
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import retrofit2.HttpException
import com.atlassian.android.jira.core.base.R as BaseR
import com.atlassian.jira.infrastructure.ui.R as UiR

/** Hosts the project views (board, backlog, timeline, ...) of a project. */
class PvsFragment :
    Fragment(),
    BackNavigationManager,
    PvsNavController,
    SelectableTabFragment,
    HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var upNavigationManager: UpNavigationManager

    @Inject
    lateinit var viewModelProvider: Provider<PvsViewModel>

    @Inject
    lateinit var tracker: JiraUserEventTracker

    @Inject
    lateinit var boardNavigation: BoardNavigation

    @Inject
    lateinit var releasesUIProvider: ReleasesUIProvider

    @Inject
    lateinit var reportsUIProvider: ReportsUIProvider

    @Inject
    lateinit var backlogNavigation: BacklogNavigation

    @Inject
    lateinit var projectTabNavigation: ProjectTabNavigation

    @Inject
    lateinit var summaryTabUIProvider: SummaryTabUIProvider

    @Inject
    lateinit var formsTabUIProvider: FormsTabUIProvider

    @Inject
    lateinit var approvalsTabUIProvider: ApprovalsTabUIProvider

    @Inject
    lateinit var appInteractionRepository: AppInteractionRepository

    @Inject
    lateinit var parallelSprintsConfig: ParallelSprintsConfig

    /**
     * Process-scoped, so the interaction count launched from the title click is not cancelled when
     * this fragment goes away.
     */
    @Inject
    @Process
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var timelineFragmentUIProvider: TimelineFragmentUIProvider

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    @Inject
    lateinit var jwmLoader: JwmLoader

    @Inject
    lateinit var jwmFeatureFlagsConfig: JwmFeatureFlagsConfig

    /**
     * BOARDINFO supplies the board identity for several tabs, and PVSDESTINATION supplies the
     * initial view plus optional extras such as a form ID.
     */
    private val navArgs: PvsFragmentArgs by navArgs()

    // 1 when hosted in the home tab, 2 otherwise
    val parentKey: Int
        get() = if (requireParentFragment() is HomeTabFragment) 1 else 2

    /**
     * The factory calls the injected provider only when the fragment's ViewModelStore has no
     * instance yet, so configuration changes reuse the same view model.
     */
    private val viewModel: PvsViewModel by viewModels {
        viewModelFactory { initializer { viewModelProvider.get() } }
    }
    /**
     * Handed to PvsTitleController together with pvsState, which combines them into the toolbar
     * title.
     */
    private val subViewTitle = MutableLiveData<CharSequence>()

    /**
     * Turns raw menu changes into expand and collapse events by comparing the item remembered as
     * expanded with the item that is expanded now.
     */
    private val onActionItemExpandedListener = object : MenuChangedCallback() {

        // Zero means that no item is remembered as expanded.
        private var lastExpandedItemId = 0

        override fun onMenuChanged(menu: Menu) {
            // Suppose the last ID is 0 and a search item is now expanded: previouslyExpanded is
            // null and currentlyExpanded is the search item, so the expand branch runs and
            // remembers its ID. When both are found, or neither is, nothing happens.
            val previouslyExpanded = menu.children.firstOrNull { it.itemId == lastExpandedItemId }
            val currentlyExpanded = menu.children.firstOrNull { it.isActionViewExpanded }
            when {
                previouslyExpanded == null && currentlyExpanded != null -> {
                    lastExpandedItemId = currentlyExpanded.itemId
                    onMenuItemActionExpand(currentlyExpanded)
                }
                previouslyExpanded != null && currentlyExpanded == null -> {
                    lastExpandedItemId = 0
                    onMenuItemActionCollapse(previouslyExpanded)
                }
            }
        }

        // Any existing toolbar extension is removed first. An item without an
        // expandedActionProvider therefore leaves the toolbar with no extension, and the provider
        // is told its view exists only after it has been added.
        fun onMenuItemActionExpand(item: MenuItem) {
            binding.pvsToolbar.removeExtension()
            val longClickListener = item.expandedActionProvider ?: return
            binding.pvsToolbar.addExtensions(longClickListener, animate = true)

            longClickListener.onExpandedViewCreated()
        }

        // Notifies the provider before the extension is removed and hides the keyboard that an
        // expanded search field may have opened. Always returns true.
        fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            item.expandedActionProvider?.onExpandedViewDestroyed()
            this@PvsFragment.view?.hideSoftKeyboard()
            binding.pvsToolbar.removeExtension(true)
            return true
        }
    }
    /**
     * Null means the inflater and the Settings tab fall back to the default theme.
     */
    private var currentTheme: JwmProjectTheme? = null

    private var _binding: FragmentPvsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * IllegalArgumentException.
     */
    private val binding: FragmentPvsBinding
        get() = _binding ?: throw IllegalArgumentException("PvsFragment binding was null!")

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Injection runs before super.onAttach so that the injected fields, including the providers
     * used by the fragment factory in onCreate, are set before any child fragment is restored.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onTabSelected() {
        viewModel.tabSelected()
    }

    /**
     * The callbacks are registered non-recursively, so only direct children of this fragment
     * trigger them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // When a project-view child gets a view, it becomes the source of the shared
                // toolbar menu.
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    if (f.isProjectView) {
                        onCreateOptionsMenu(f)
                    }
                }

                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f.isProjectView) {
                        f.onDestroyOptionsMenu()
                    }
                }

                // On foldable devices that report as tablets, the resumed child's view is asked to
                // lay out again. Other devices are left alone.
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    val isTablet = resources.getBoolean(UiR.bool.is_tablet)
                    context?.packageManager?.let {
                        if (it.isFoldableDevice() && isTablet) {
                            f.view?.requestLayout()
                        }
                    }
                }

                // A child counts as a project view only when its tag equals the tag of some
                // ProjectView.
                private val Fragment.isProjectView: Boolean
                    get() = enumValues<ProjectView>().any { it.tag == tag }
            },
            false
        )

        // Builds releases and timeline fragments through their providers, because those classes
        // are instantiated by name when the manager restores them.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    releasesUIProvider.fragment.canonicalName ->
                        releasesUIProvider.buildReleasesFragment()
                    timelineFragmentUIProvider.fragmentClass.canonicalName -> timelineFragmentUIProvider.get()
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
        // super.onCreate comes last because restored children are re-created during it, and the
        // factory must already be installed by then.
        super.onCreate(savedInstanceState)
    }

    /**
     * The toolbar menu is shared by all project views, so the previous child's items are cleared
     * before the new child inflates its own.
     */
    private fun onCreateOptionsMenu(fragment: Fragment) {
        val menu = binding.pvsToolbar.toolbar.menu
        if (menu.size() != 0) {
            menu.clear()
        }
        fragment.onCreateOptionsMenu(menu, requireActivity().menuInflater)
    }

    /**
     * A 412 response keeps the project open and shows the board-not-supported screen. Any other
     * error navigates up and shows an alert on the parent's fragment manager.
     */
    private fun handleProjectViewsChangedError(error: Throwable) {
        // 412 Precondition Failed: the board is not supported
        if (error is HttpException && error.code() == 412) {
            showBoardNotSupportedFragment()
            binding.contentGroup.isVisible = true
            binding.pvsLoading.isVisible = false
        } else {
            upNavigationManager.navigateUp()
            SimpleAlertDialogFragment
                .newInstance(titleRes = BaseR.string.error_opening_project_failed, positiveButtonText = UiR.string.error_close)
                .show(parentFragmentManager, "PROJECT_ERROR_FRAGMENT_TAG")
        }
    }

    /**
     * Uninitialized changes nothing, so the previous visibility of the content and the spinner
     * stays as it was.
     */
    private fun onProjectViewsChanged(projectViews: Lce<ProjectViews>) = when (projectViews) {
        is Lce.Loading -> {
            binding.contentGroup.isVisible = false
            binding.pvsLoading.isVisible = true
        }
        is Lce.Error -> handleProjectViewsChangedError(projectViews.cause)
        is Lce.Content -> {
            binding.contentGroup.isVisible = true
            binding.pvsLoading.isVisible = false
            // Dispatches to the ProjectViews overload that does the actual fragment switching.
            onProjectViewsChanged(projectViews.value)
        }
        Lce.Uninitialized -> Unit
    }

    // Applies the current project theme to everything inflated by this fragment
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The cloned inflater carries a theme wrapper, so every view inflated through it,
        // including the child fragments' views, picks up the project theme or the default.
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val theme = currentTheme?.styleRes ?: UiR.style.Theme_Jira_M3_DayNight_AltSurfaceDim
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), theme))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // layoutInflater is the themed inflater from onGetLayoutInflater, so the root layout gets
        // the project theme.
        _binding = FragmentPvsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone after onDestroyView, so the binding is dropped to avoid holding it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same PvsInsets object receives parent insets, is stored on the container under the
        // app_insets tag for children to look up, and is told of global layout changes, so divider
        // moves are re-broadcast.
        val insets = PvsInsets()
        view.setOnApplyAppInsetsListener(insets)
        binding.projectView.setTag(UiR.id.app_insets, insets)
        view.onEachGlobalLayoutChange(insets)
        setupToolbar(binding.pvsToolbar)

        // The observer is set up before the destination is selected, so the selection's resulting
        // state is rendered. Both run on every view creation, not only the first.
        observeProjectViewChanges()
        navigateToDestination()
    }

    /**
     * An expanded action view is collapsed first, with collapseActionView deciding the result.
     * Only when no item is expanded does the back press go to the current child.
     */
    override fun handleBackPress(): Boolean =
        expandedMenuItemHolder?.collapseActionView() ?: dispatchBackToProjectView()

    override fun showBacklog() {
        viewModel.selectProjectView(ProjectView.Backlog)
    }

    override fun showBoard() {
        viewModel.selectProjectView(ProjectView.Board)
    }

    /**
     * Selects the project view requested by the navigation arguments, unless it is the default one.
     */
    private fun navigateToDestination() {
        // The DEFAULT destination leaves the choice to the view model's existing state.
        val tab = navArgs.PVSDESTINATION.projectView
        if (tab == ProjectView.DEFAULT) return

        viewModel.selectProjectView(tab)
    }

    private fun dispatchBackToProjectView(): Boolean {
        // Returns false when the container is empty or its child is not a BackNavigationManager.
        return (childFragmentManager.findFragmentById(R.id.projectView) as? BackNavigationManager)?.handleBackPress() ?: false
    }

    private val expandedMenuItemHolder: MenuItem?
        get() = binding.pvsToolbar.toolbar.menu?.children?.find { it.isActionViewExpanded }

    private fun observeProjectViewChanges() {
        // Consecutive equal states are skipped. The view model is told a state was displayed only
        // after it has been rendered.
        viewModel.pvsState.distinctUntilChanged().observe(viewLifecycleOwner) { pvsState ->
            onProjectViewsChanged(pvsState.projectViews)
            viewModel.onPvsStateDisplayed(pvsState)
        }
    }

    /**
     * The current child is detached rather than removed, so it keeps its state and can be
     * reattached by show later. The replacement is added without a tag.
     */
    private fun showBoardNotSupportedFragment() {
        viewModel.trackShowBoardNotSupportedView()
        val foundFragment = childFragmentManager.findFragmentById(R.id.projectView)
        val transaction = childFragmentManager.beginTransaction()
        foundFragment?.let { transaction.detach(it) }
        val fragment = boardNavigation.buildBoardNotSupportedFragment()
        transaction.add(R.id.projectView, fragment)
        transaction.commit()
    }

    private fun onProjectViewsChanged(projectViews: ProjectViews) {
        // Throws IllegalArgumentException when no views are available.
        require(projectViews.available.isNotEmpty()) { "available project views cannot be empty" }
        // Unavailable children are removed before the switch so show never reattaches one.
        // executePendingTransactions then runs both commits immediately, so the container's child
        // is already current when the next state arrives.
        removeUnavailable(projectViews)
        binding.pvsToolbar.updateProjectViews(projectViews)
        show(projectViews.current, projectViews.board, projectViews.projectInfo)
        childFragmentManager.executePendingTransactions()
    }

    /**
     * For example, if only Board and Backlog are available, every other ProjectView tag is looked
     * up and any fragment found is removed in a single transaction. If none is found, an empty
     * transaction is still committed.
     */
    private fun removeUnavailable(projectViews: ProjectViews) {
        val supported = enumValues<ProjectView>().map { it.tag }
        val available = projectViews.available.map { it.tag }.toSet()

        supported
            .minus(available)
            .mapNotNull { childFragmentManager.findFragmentByTag(it) }
            .fold(childFragmentManager.beginTransaction()) { transaction, fragment ->
                transaction.remove(fragment)
            }
            .commit()
    }

    /**
     * Nothing happens when the container already holds a fragment with this view's tag, so
     * repeated states neither re-add the fragment nor re-track it.
     */
    private fun show(projectView: ProjectView, board: Board, projectInfo: ProjectInfo?) {
        val foundFragment = childFragmentManager.findFragmentById(R.id.projectView)
        if (foundFragment?.tag == projectView.tag) return

        val transaction = childFragmentManager.beginTransaction()
        // Detaching keeps the fragment in the manager with its state while its view is destroyed,
        // which is why switching back finds it by tag and attaches it instead of creating a new
        // one.
        foundFragment?.let { transaction.detach(it) }

        val fragment = childFragmentManager.findFragmentByTag(projectView.tag)
        if (fragment == null) {
            transaction.add(R.id.projectView, create(projectView, board, projectInfo), projectView.tag)
        } else {
            transaction.attach(fragment)
        }
        viewModel.trackShowProjectView(projectView)
        transaction.commit()
    }

    /**
     * Builds a fresh fragment for a view that has no instance yet. Most tabs take their IDs from
     * the loaded board or the project info, while some take them straight from the navigation
     * arguments.
     */
    private fun create(projectView: ProjectView, board: Board, projectInfo: ProjectInfo?): Fragment = when (projectView) {
        ProjectView.Board -> {
            boardNavigation.buildBoardTabFragment(
                BoardNavigation.BoardArgs(
                    navArgs.BOARDINFO,
                    projectInfo
                )
            )
        }
        // The boardType analytics attribute is the board type name in sentence case.
        ProjectView.Backlog -> backlogNavigation.buildBacklogTab(
            AnalyticAttributeMeta(
                mapOf(
                    "boardType" to board.type.toString().toSentenceCase()
                )
            ),
            BoardMeta(
                isAgility = board.isAgilityWithBacklogEnabled(),
                supportsParallelSprints = if (board.capabilities["PARALLEL_SPRINTS"]?.enabled == true ||
                    (navArgs.BOARDINFO.isNextGen && parallelSprintsConfig.isTmpParallelSprintsEnabled)
                ) {
                    true
                } else {
                    false
                },
                rankingCustomField = board.rankingCustomField,
                sprintCustomField = board.sprintCustomField,
                sprintsEnabled = board.hasSprintsEnabled(),
                productFamily = board.type.toProductFamily(),
                boardInfo = navArgs.BOARDINFO,
                firstColumnName = board.columns.firstOrNull()?.name
            ),
            projectInfo
        )

        ProjectView.Timeline -> timelineFragmentUIProvider.get().apply {
            // Falls back from the project info ID, to the first project in the board's projects
            // map, to 0 when neither exists.
            val projectId = projectInfo?.id?.toLong() ?: board.projects.values.firstOrNull()?.id ?: 0L
            arguments = TimelineFragmentArgs(
                projectId,
                board.id,
                when (board.type) {
                    Board.Type.CORE -> "core"
                    Board.Type.SCRUM -> "scrum"
                    Board.Type.KANBAN -> "kanban"
                    Board.Type.SIMPLE -> "agility"
                }
            ).toBundle()
        }
        ProjectView.Releases -> {
            // Releases and Settings require project info and throw IllegalArgumentException when
            // it is null.
            requireNotNull(projectInfo)
            releasesUIProvider.buildReleasesFragment(projectInfo)
        }

        ProjectView.Reports -> {
            // Built from the navigation arguments rather than the loaded board.
            val boardInfo = ReportsBoardInfo(
                navArgs.BOARDINFO.id,
                navArgs.BOARDINFO.type,
                navArgs.BOARDINFO.moduleKey,
                navArgs.BOARDINFO.isNextGen
            )
            reportsUIProvider.instantiateFragment(boardInfo)
        }

        ProjectView.Settings -> {
            requireNotNull(projectInfo)
            projectTabNavigation.buildSettingsTab(projectInfo, currentTheme?.styleRes)
        }
        ProjectView.JwmSummary -> summaryTabUIProvider.summaryTab(navArgs.BOARDINFO.id)
        ProjectView.Forms -> {
            val formId = navArgs.PVSDESTINATION.args?.getString("EXTRA_FORM_ID")
            // Uses the same fallback chain as the timeline, except the last resort is the
            // navigation board ID instead of 0.
            val projectId = projectInfo?.id?.toLong() ?: board.projects.values.firstOrNull()?.id ?: navArgs.BOARDINFO.id
            formsTabUIProvider.formsTab(projectId, formId)
        }
        ProjectView.Approvals -> approvalsTabUIProvider.approvalsTab(navArgs.BOARDINFO.id)
        // DEFAULT is never a real tab. navigateToDestination filters it out before selecting.
        ProjectView.DEFAULT -> throw IllegalArgumentException("Default tab not supported")
    }

    private fun setupToolbar(pvsToolbar: PvsToolbar) {

        // Tries to consume the press as a back press first, and navigates up only when nothing
        // handled it.
        pvsToolbar.toolbar.setNavigationOnClickListener {
            if (!handleBackPress()) {
                upNavigationManager.navigateUp()
            }
        }

        // Menu clicks go to whatever child currently sits in the container, and return false when
        // there is none.
        pvsToolbar.toolbar.setOnMenuItemClickListener { item ->
            childFragmentManager.findFragmentById(R.id.projectView)?.onOptionsItemSelected(item) ?: false
        }

        // Registers the expand and collapse tracker on the toolbar's menu.
        onActionItemExpandedListener.addTo(pvsToolbar.toolbar.menu)

        // Records the picker interaction asynchronously, then shows the board search dialog as a
        // child of this fragment under the board-search tag.
        pvsToolbar.titleView.setOnClickListener {
            applicationScope.launch {
                appInteractionRepository.incrementInteractionCount("boards.picker.open")
            }
            boardNavigation.buildBoardSearchFragment().show(
                childFragmentManager,
                fragmentTagBoardSearch
            )
        }

        // Picking a view in the toolbar only informs the view model. The fragment switch happens
        // when the resulting pvsState reaches the observer.
        pvsToolbar.onProjectViewSelected = viewModel::selectProjectView

        PvsTitleController.setup(
            viewLifecycleOwner,
            pvsToolbar.titleView,
            pvsState = viewModel.pvsState,
            subViewTitle = subViewTitle
        )
    }

    /*
     Exposes the insets received from the parent, extended by the area down to the bottom of the
     project views divider, to the project views hosted in this fragment.
    */
    private inner class PvsInsets :
        ViewTreeObserver.OnGlobalLayoutListener,
        AppInsets,
        (Insets) -> Unit {

        /**
         * Children register here through the AppInsets object found under the container's
         * app_insets tag.
         */
        private val listeners = mutableListOf<(Insets) -> Unit>()
        /**
         * Stays zero until the parent first delivers insets through invoke.
         */
        private var parentInsets = Insets(0, 0, 0, 0)

        /**
         * Recomputed on every read, so it always uses the divider's current bottom added to the
         * latest parent insets.
         */
        override val insets: Insets
            get() = parentInsets + Insets(0, binding.projectViewsDivider.bottom, 0, 0)

        override fun addOnApplyAppInsetsListener(listener: (Insets) -> Unit) {
            listeners.add(listener)
        }

        override fun removeOnApplyAppInsetsListener(listener: (Insets) -> Unit) {
            listeners.remove(listener)
        }

        /**
         * A layout pass may move the divider, so listeners are re-notified with the recomputed
         * insets.
         */
        override fun onGlobalLayout() {
            notifyInsetsChanged()
        }

        /**
         * Called through setOnApplyAppInsetsListener with the parent's insets. These are stored
         * and then re-broadcast with the divider offset added.
         */
        override fun invoke(insets: Insets) {
            parentInsets = insets
            notifyInsetsChanged()
        }

        private fun notifyInsetsChanged() {
            // Each registered listener receives the same combined value, read once per listener
            // through the insets getter.
            listeners.forEach { it(insets) }
        }
    }

    companion object {
        /**
         * Tag under which the board search dialog is shown in the child fragment manager.
         */
        private const val fragmentTagBoardSearch = "BOARD_SEARCH"
    }
}
