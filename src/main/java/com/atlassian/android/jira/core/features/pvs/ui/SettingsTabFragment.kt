/*
 * Hosts a project's settings. On view creation it puts the project overview in the main container.
 * When the overview calls the ProjectSettingsDelegate methods, it swaps the chosen settings page
 * into the split or main container on the child back stack. The chosen page is published through a
 * LiveData, and the split panel's visibility is set through the view model. Back first pops that
 * stack and hides the panel; only with an empty stack does the toolbar's up go to the host.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsFragment
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Key of the ProjectInfo, read by the projectInfo getter and written into each child's arguments
 * under the same name.
 */
private const val ARG_PROJECT_INFO = "project_info"

/**
 * Optional; without it the inflater is used unchanged.
 */
private const val ARG_PROJECT_THEME_ID = "project_theme_id"

/**
 * The settings view of a project: its overview in the main container and the chosen settings page
 * (project details or board features) beside it on a tablet, or over it on a phone.
 */
class SettingsTabFragment : DaggerFragment(), ProjectSettingsDelegate, BackNavigationManager {

    @Inject
    lateinit var upNavigationManager: UpNavigationManager

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var presenter: SettingsTabPresenter? = null

    /**
     * Scoped to this fragment, so the split panel state outlives configuration changes along with
     * the child back stack.
     */
    private val viewModel: SettingsTabViewModel by lazy { ViewModelProvider(this)[SettingsTabViewModel::class.java] }

    private val _selectedSettingPage = MutableLiveData<ProjectSettingsDelegate.SettingPage>()
    /**
     * Exposed read-only and written only in showSettingPage.
     */
    override val selectedSettingPage: LiveData<ProjectSettingsDelegate.SettingPage> = _selectedSettingPage

    /**
     * Read from resources on each use, so it follows the current configuration.
     */
    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.is_tablet)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The overview is built with this fragment as its delegate, also when it is restored.
        childFragmentManager.fragmentFactory = SettingsTabFragmentFactory(this)
        // super.onCreate restores the children, which is why the factory has to be set first.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val settingsTabPresenter = SettingsTabPresenter.newInstance(this)
        presenter = settingsTabPresenter
        // The project's own theme, when one is given, styles the whole tab.
        val themeId = arguments?.takeIf { it.containsKey(ARG_PROJECT_THEME_ID) }?.getInt(ARG_PROJECT_THEME_ID)
        // getInt alone would return 0 for a missing key, so the key check keeps themeId null and
        // the plain inflater is used.
        val themedInflater = themeId?.let { inflater.cloneInContext(ContextThemeWrapper(requireContext(), it)) } ?: inflater
        return settingsTabPresenter.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.toolbar?.setNavigationOnClickListener {
            if (!handleBackPress()) {
                upNavigationManager.navigateUp()
            }
        }
        // After recreation the overview is already restored, so it is added only on first
        // creation. commitNow makes it present before the presenter's onViewCreated runs.
        if (childFragmentManager.findFragmentById(R.id.mainContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.mainContainer, ProjectOverviewFragment::class.java, projectArguments(projectInfo))
                .commitNow()
        }
        presenter?.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so no view-bound presenter is held while the view is gone.
        presenter = null
    }

    override fun openProjectSettingsScreen(projectInfo: ProjectInfo) {
        showSettingPage(ProjectSettingsDelegate.SettingPage.ProjectDetails, ProjectSettingsFragment::class.java, projectInfo)
    }

    override fun openBoardFeaturesScreen(projectInfo: ProjectInfo) {
        showSettingPage(ProjectSettingsDelegate.SettingPage.BoardFeatures, BoardFeaturesFragment::class.java, projectInfo)
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    /**
     * Closes an open settings page first; false when none is open, so the host goes back.
     */
    override fun handleBackPress(): Boolean {
        if (childFragmentManager.backStackEntryCount == 0) return false
        childFragmentManager.popBackStack()
        // showSettingPage pops before it adds, so the stack holds at most one page and this single
        // pop closes it.
        viewModel.hideSplitPanel()
        return true
    }

    private val projectInfo: ProjectInfo
        get() = requireNotNull(requireArguments().getParcelable<Parcelable>(ARG_PROJECT_INFO) as? ProjectInfo)

    private fun showSettingPage(
        page: ProjectSettingsDelegate.SettingPage,
        fragmentClass: Class<out Fragment>,
        projectInfo: ProjectInfo
    ) {
        // Published before the transaction, so observers learn the choice at once.
        _selectedSettingPage.value = page
        viewModel.showSplitPanel()
        // A tablet shows the page beside the overview; a phone opens it over the overview, and back
        // returns to it.
        val containerId = if (isTablet) R.id.splitContainer else R.id.mainContainer
        // Popping first replaces an open page instead of stacking a second one. The pop is queued
        // ahead of the replace below, so it runs first. For example, opening board features on a
        // phone while project details is open removes the details page and brings back the
        // overview, then puts board features over it with one back entry.
        childFragmentManager.popBackStack()
        childFragmentManager.beginTransaction()
            .replace(containerId, fragmentClass, projectArguments(projectInfo))
            .addToBackStack(page.name)
            .commit()
    }

    private fun projectArguments(projectInfo: ProjectInfo) = Bundle().apply {
        // Uses the same key this fragment reads its own project from.
        putParcelable(ARG_PROJECT_INFO, projectInfo)
        // The settings pages' trackers read the screen's trace from here.
        putSerializable("namespaces", AnalyticStackTrace(AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.ProjectSettingsScreen)))
    }
}
