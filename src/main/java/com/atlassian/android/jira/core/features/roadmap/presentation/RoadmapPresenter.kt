/*
 * Abstract presenter that runs the roadmap screen hosted by a RoadmapFragment. Its constructor
 * installs a fragment factory so the issue child fragments receive this presenter as their
 * navigation factory and panel delegate. onViewCreated restores the selected issue, the creating
 * flag and a destination UUID, wires view-model events and fragment results to the view lifecycle,
 * then starts loading. Selecting an issue swaps the child in R.id.issuePanel and records its id in
 * selection, which removeIssuePanel and navigateBackFromSplit clear. Subclasses supply the layout
 * and back handling, and newInstance picks the subclass for the device.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.util.`object`.applyIf
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.common.internal.util.transaction
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuesNavControllerImpl
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.google.android.material.snackbar.Snackbar
import java.util.UUID

abstract class RoadmapPresenter(
    protected val viewModel: RoadmapViewModel,
    private val analyticStackTrace: AnalyticStackTrace,
    private val boardType: String,
    protected val fragment: RoadmapFragment
) : IssueNavController.Factory, IssuePanelFragmentDelegate {
    /**
     * Row taps go straight to showIssue, so the adapter never manages the panel itself.
     */
    protected val adapter = RoadmapAdapter(this::showIssue)

    protected var isCreating: Boolean = false

    /**
     * Id of the issue whose panel is open, or null when no panel is shown; subclasses read it
     * through selection.
     */
    private val mutableSelection = MutableLiveData<String>()

    protected val selection: LiveData<String> get() = mutableSelection

    private var roadmapDestinationId: UUID? = null

    init {
        // These four child fragments take constructor arguments, so the manager cannot build them
        // by reflection when it recreates them; the factory passes this presenter in. Any other
        // class falls back to the default instantiation.
        fragment.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    // viewIssueStyle is read when the manager instantiates the fragment, not
                    // during construction, so a subclass override is already in effect.
                    IssuePanelFragment::class.java.name -> IssuePanelFragment(this@RoadmapPresenter, viewIssueStyle)
                    CreateIssueFragment::class.java.name -> CreateIssueFragment(this@RoadmapPresenter)
                    TransitionScreenFragment::class.java.name -> TransitionScreenFragment(this@RoadmapPresenter)
                    ViewIssueFragment::class.java.name -> ViewIssueFragment(this@RoadmapPresenter)
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
    }

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun handleBackPress(): Boolean

    /**
     * Child results travel through the roadmap fragment's child manager, so listeners for the
     * request keys must register here too.
     */
    override val fragmentResultOwner: FragmentResultOwner
        get() = fragment.childFragmentManager

    override fun create(fragment: Fragment): IssueNavController =
            IssuesNavControllerImpl(this.fragment.childFragmentManager, fragment, fragmentResultOwner)

    /**
     * The selection is cleared and a reload requested before the panel check, so both happen even
     * when the container is already empty.
     */
    override fun navigateBackFromSplit() {
        mutableSelection.value = null
        viewModel.onReloadRoadmap()
        val issuePanel = fragment.childFragmentManager.findFragmentById(R.id.issuePanel) ?: return
        fragment
            .childFragmentManager
            .transaction {
                remove(issuePanel)
            }
    }

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null bundle gives false, so a fresh screen never starts in creating mode.
        isCreating = savedInstanceState?.isCreating == true
        // An in-memory selection wins over the saved one, so a presenter that outlives its view
        // keeps its current panel choice.
        mutableSelection.value = mutableSelection.value ?: savedInstanceState?.selectedIssue
        // Precedence is existing value, then saved value, then a new random UUID, so the id stays
        // stable across view recreation.
        roadmapDestinationId = roadmapDestinationId ?: savedInstanceState?.roadmapDestinationId ?: UUID.randomUUID()
        handleCreateIssueResult()
        handleCreateIssueEvent()
        handleError(view)
        // Fires on every emission whose roadmap is Content or Error, so loading states are not
        // counted.
        viewModel.state.observe(fragment.viewLifecycleOwner) { state ->
            if (state.roadmap is Lce.Content || state.roadmap is Lce.Error) {
                viewModel.trackContentDisplayed()
            }
        }
        // Loading starts after the observers and event handlers are attached, so the first result
        // reaches them.
        viewModel.loadRoadmap()
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.trackScreenResumed()
                }
            }
        })
    }

    /**
     * Writes the same three values that onViewCreated reads back.
     */
    open fun onSaveInstanceState(outState: Bundle) {
        outState.isCreating = isCreating
        outState.selectedIssue = mutableSelection.value
        outState.roadmapDestinationId = roadmapDestinationId
    }

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.roadmap_menu, menu)
        // Menu visibility follows each new state; a null state leaves the menu as it was.
        viewModel.state.observe(fragment.viewLifecycleOwner) { state ->
            if (state != null) {
                updateMenu(menu, state)
            }
        }
    }

    /**
     * Default style passed to IssuePanelFragment; subclasses may override it.
     */
    protected open val viewIssueStyle: Int get() = 0

    protected fun trackRoadmapViewed(mode: RoadmapDisplayMode.Mode) {
        viewModel.trackRoadmapViewed(mode, boardType)
    }

    /**
     * Example: if issue 42 is selected and its panel exists, tapping 42 again does nothing;
     * tapping 43, or 42 after the panel was removed, replaces the panel. toLong throws
     * NumberFormatException for a non-numeric id.
     */
    protected fun showIssue(issueId: String) {
        val panel = fragment.childFragmentManager.findFragmentById(R.id.issuePanel)
        if (issueId != selection.value || panel == null) {
            val params = ViewIssueParams(issueId = issueId.toLong(), stackTrace = analyticStackTrace)
            val arguments = IssuePanelFragment.buildArguments(
                params = params,
                homeAs = SplitNavigationIcon(),
                requestKey = viewIssueRequestKey
            )
            fragment
                .childFragmentManager
                .transaction {
                    replace(
                        R.id.issuePanel,
                        IssuePanelFragment::class.java,
                        arguments
                    )
                }
            // Selection is updated only after the replace transaction has been issued.
            mutableSelection.value = issueId
            viewModel.trackIssueClicked()
        }
    }

    /**
     * requireNotNull throws if the roadmap has no loaded value, so call this only when content
     * exists. Ranking needs both the screen flag and the roadmap's canRankIssues.
     */
    protected fun buildLineItems(state: RoadmapScreenState): List<RoadmapLineItem> {
        val roadmap = requireNotNull(state.roadmap.value)
        val isRankingEnabled = state.isRankingEnabled && roadmap.canRankIssues

        return roadmap.issues
            .map { issue -> issue.toLineItem(isRankingEnabled) }
            .toMutableList<RoadmapLineItem>()
            .apply {
                // The creation placeholder row always comes last, after every issue row.
                if (state.isCreating) {
                    add(RoadmapLineItem.IssueCreatedLineItem)
                }
            }
    }

    /**
     * Unlike navigateBackFromSplit, this does not reload the roadmap; the selection is cleared
     * even when no panel was present.
     */
    protected fun removeIssuePanel() {
        fragment.childFragmentManager.findFragmentById(R.id.issuePanel)?.let { issuePanel ->
            fragment.childFragmentManager.transaction {
                remove(issuePanel)
            }
        }
        mutableSelection.value = null
    }

    /**
     * Uses a Custom Tab when a capable browser exists, adding FLAG_ACTIVITY_NEW_TASK and
     * FLAG_ACTIVITY_LAUNCH_ADJACENT; otherwise it sends a plain ACTION_VIEW intent.
     */
    protected fun openUrl(url: Uri) {
        if (browserSupportingCustomTabsExists(url)) {
            val intent = CustomTabsIntent.Builder().build()
            intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
            intent.launchUrl(fragment.requireContext(), url)
        } else {
            ContextCompat.startActivity(fragment.requireContext(), Intent(Intent.ACTION_VIEW, url), null)
        }
    }

    /**
     * Lists every activity that can view the URL, then asks containsAny about them with a check
     * that the app's package resolves a service for the Custom Tabs connection action.
     */
    private fun browserSupportingCustomTabsExists(url: Uri): Boolean {
        val packageManager = fragment.requireContext().packageManager
        val msgIntent = Intent(Intent.ACTION_VIEW, url)
        val openUrlCapableApps = packageManager.queryIntentActivities(msgIntent, 0)
        return openUrlCapableApps.containsAny { info ->
            Intent().apply {
                action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                setPackage(info.activityInfo.packageName)
            }.let { intent -> packageManager.resolveService(intent, 0) != null }
        }
    }

    private fun handleCreateIssueResult() {
        fragmentResultOwner.setFragmentResultListener(createIssueRequestKey, fragment.viewLifecycleOwner) { _, result ->
            if (result.containsKey("issueId") || result.getStringArrayList("issueKey") != null) {
                viewModel.onIssueCreated()
            }
        }
    }

    private fun handleCreateIssueEvent() {
        // Each createIssue event prefills project and issue type from the destination, and the
        // result is routed to createIssueRequestKey so handleCreateIssueResult receives it.
        fragment.viewLifecycleOwner.onEvent(viewModel.createIssue) { destination ->
            val parameters = CreateIssueParameters(ProjectAndIssueTypeParameters.EditableDefaults.create(destination.projectId, destination.issueTypeId))
            val bundle = CreateIssue.toBundle(
                CreateIssue.Arguments(
                    "roadmap",
                    parameters,
                    null,
                    null,
                    createIssueRequestKey
                )
            )
            val tag = "CREATE-ISSUE"
            // The fragment is added with a fixed tag through the child manager, so the factory
            // above constructs it with this presenter.
            fragment.childFragmentManager.beginTransaction().add(CreateIssueFragment::class.java, bundle, tag).commit()
        }
    }

    private fun handleError(view: View) {
        fragment.viewLifecycleOwner.onEvent(viewModel.errorEvent) { error ->
            val textResId = when (error) {
                RoadmapError.LoadRoadmapError -> R.string.load_roadmap_error
                RoadmapError.IssueRankError -> R.string.rank_roadmap_issue_error
            }
            JiraViewUtils.makeSnackbar(view, textResId, Snackbar.LENGTH_SHORT)
                .applyIf(error is RoadmapError.LoadRoadmapError) {
                    setAction(R.string.error_retry) {
                        viewModel.onReloadRoadmap()
                    }
                }
                .show()
        }
    }

    private fun updateMenu(menu: Menu, state: RoadmapScreenState) {
        val roadmap = state.roadmap.value
        // The menu is shown only when the roadmap is loaded and at least one location has parent
        // types; otherwise every item is hidden, including while loading or after an error.
        if (roadmap != null && roadmap.locations.any { it.parentTypes.isNotEmpty() }) {
            menu.findItem(R.id.issue_create_action)?.isVisible = true

            // Each toggle offers the opposite mode: in Chart mode the List item shows, in List
            // mode the Chart item shows.
            menu.findItem(R.id.displayModeList)?.isVisible = state.display.mode == RoadmapDisplayMode.Mode.Chart
            menu.findItem(R.id.displayModeChart)?.isVisible = state.display.mode == RoadmapDisplayMode.Mode.List

            // The zoom group appears only in Chart mode, and the item matching the current chart
            // scale is checked.
            menu.findItem(R.id.chartDisplayMode)?.isVisible = state.display.mode == RoadmapDisplayMode.Mode.Chart
            val display = when (state.display.chartDisplayMode) {
                RoadmapDisplayMode.ChartDisplayMode.Weeks -> menu.findItem(R.id.chartDisplayModeWeeks)
                RoadmapDisplayMode.ChartDisplayMode.Months -> menu.findItem(R.id.chartDisplayModeMonths)
                RoadmapDisplayMode.ChartDisplayMode.Quarters -> menu.findItem(R.id.chartDisplayModeQuarters)
            }
            display?.isChecked = true
        } else {
            menu.children.forEach { menuItem ->
                menuItem.isVisible = false
            }
        }
    }

    /**
     * Handled ids call the view model and return true; any other id returns false so other menu
     * handlers can process it.
     */
    fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.issue_create_action -> viewModel.openCreateIssue().let { true }

        R.id.displayModeChart -> viewModel.showAsChart().let { true }
        R.id.displayModeList -> viewModel.showAsList().let { true }

        R.id.chartDisplayModeWeeks -> viewModel.showAsChart(RoadmapDisplayMode.ChartDisplayMode.Weeks).let { true }
        R.id.chartDisplayModeMonths -> viewModel.showAsChart(RoadmapDisplayMode.ChartDisplayMode.Months).let { true }
        R.id.chartDisplayModeQuarters -> viewModel.showAsChart(RoadmapDisplayMode.ChartDisplayMode.Quarters).let { true }
        else -> false
    }

    companion object {
        /**
         * The view-issue and create-issue keys are the same strings on the sending and receiving
         * side.
         */
        private const val viewIssueRequestKey = "roadmap-view-issue"
        private const val createIssueRequestKey = "roadmap-create-issue"

        fun newInstance(
            viewModel: RoadmapViewModel,
            analyticStackTrace: AnalyticStackTrace,
            boardType: String,
            fragment: RoadmapFragment
        ): RoadmapPresenter {
            val context = fragment.requireContext()
            // Example: a tablet that reports dual screen gets DualScreenRoadmapPresenter, any
            // other tablet gets TabletRoadmapPresenter, and everything else gets
            // PhoneRoadmapPresenter. The dual-screen query runs only on tablets, so a phone is
            // never treated as dual screen.
            val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)
            val isDualScreenDevice = if (isTablet) {
                context.packageManager.isDualScreenDevice()
            } else {
                false
            }
            return when {
                isDualScreenDevice ->
                    DualScreenRoadmapPresenter(viewModel, analyticStackTrace, boardType, fragment)
                isTablet ->
                    TabletRoadmapPresenter(viewModel, analyticStackTrace, boardType, fragment)
                else ->
                    PhoneRoadmapPresenter(viewModel, analyticStackTrace, boardType, fragment)
            }
        }
    }
}
