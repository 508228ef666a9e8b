/*
 * Hosts the projects tab: dependencies are injected in onAttach, which then builds a
 * ProjectsTabPresenter that supplies the layout and MVP view for the rest of the lifecycle.
 * Lifecycle callbacks are forwarded to that presenter. A custom FragmentFactory builds the
 * create-project child fragment, and a custom LayoutInflater factory builds ProjectsView. The
 * create-project screen lives as a tagged child fragment that the open, hide and back-press paths
 * add or remove. Project navigation goes through the injected ProjectNavigationViewModel.
 */
package com.atlassian.android.jira.core.features.project.presentation

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.atlassian.android.jira.core.R
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableFragment
import com.atlassian.android.jira.core.common.internal.util.transactionNow
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig
import com.atlassian.android.jira.core.features.main.AnalyticsTrackingScreen
import com.atlassian.android.jira.core.features.main.SelectableTabFragment
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectCreateResponse
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.presentation.create.CreateProjectDelegate
import com.atlassian.android.jira.core.features.project.presentation.create.CreateProjectFragment
import com.atlassian.android.jira.core.features.project.presentation.data.ProjectNavigationViewModel
import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject
import javax.inject.Provider

/**
 * Tag under which the create-project child fragment is added and later looked up for removal by
 * hideCloseCreate and handleBackPress.
 */
private const val CREATE_PROJECT_TAG = "CREATE_PROJECT_TAG"

class ProjectsFragment :
    PresentableFragment<ProjectsPresenter.ProjectMvpView, ProjectsPresenter>(),
    SelectableTabFragment, BackNavigationManager, AnalyticsTrackingScreen, Delegate,
    CreateProjectDelegate {

    @Inject
    lateinit var jsdRebrandConfig: JsdRebrandConfig
    @Inject
    lateinit var projectNavigationViewModel: ProjectNavigationViewModel
    @Inject
    lateinit var createProjectFragmentFactory: CreateProjectFragment.Factory
    @Inject
    lateinit var projectsViewFactory: ProjectsView.Factory
    @Inject
    lateinit var presenterProvider: Provider<ProjectsPresenter>

    /**
     * Set in onAttach and cleared in onDetach, so layoutResource and mvpView throw from
     * requireNotNull if they are read outside that window.
     */
    private var viewPresenter: ProjectsTabPresenter? = null

    override val layoutResource: Int
        get() = requireNotNull(viewPresenter?.layoutResource)
    override val mvpView: ProjectsPresenter.ProjectMvpView
        get() = requireNotNull(viewPresenter?.mvpView)

    override fun onAttach(context: Context) {
        // Injection runs before anything else here because jsdRebrandConfig is lateinit and is
        // read a few lines later by ProjectsTabPresenter.newInstance.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewPresenter = ProjectsTabPresenter.newInstance(this, jsdRebrandConfig)
    }

    override fun onDetach() {
        super.onDetach()
        viewPresenter = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate so that child fragments restored from saved state are
        // also built through it; CreateProjectFragment receives this fragment as its delegate, and
        // every other class uses default construction.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    CreateProjectFragment::class.java.name -> createProjectFragmentFactory.create(this@ProjectsFragment)
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The trailing let with an empty block discards the presenter's result, so this override
     * returns Unit even when viewPresenter is null.
     */
    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) = viewPresenter?.onCreateView(rootView, savedInstanceState).let { }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // Called after super so the base class has finished its own view setup before the
        // presenter binds to the root view.
        viewPresenter?.onViewCreated(requireView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPresenter?.onDestroyView()
    }

    override fun trackScreen() {
        presenter.trackScreen()
    }

    /**
     * The parent inflater is cloned so the replacement factory2 only affects views inflated for
     * this fragment and leaves the parent's inflater untouched.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val parentInflater = super.onGetLayoutInflater(savedInstanceState)
        val parentInflaterFactory2 = parentInflater.factory2
        return parentInflater.cloneInContext(requireContext()).also { inflater ->
            inflater.factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
                    // ProjectsView tags in the layout are built by the injected factory with the
                    // activity as context; any other tag falls through to the parent inflater's
                    // original factory2.
                    return if (name == ProjectsView::class.java.canonicalName) {
                        projectsViewFactory.create(requireActivity(), attrs)
                    } else {
                        parentInflaterFactory2.onCreateView(parent, name, context, attrs)
                    }
                }

                // Routes the older three-argument callback through the four-argument version with
                // no parent view.
                override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                    onCreateView(null, name, context, attrs)
            }
        }
    }

    override fun createPresenter(): ProjectsPresenter = presenterProvider.get()

    override fun onTabSelected() {
        presenter.onTabSelected()
        (view as? ProjectsView)?.onTabSelected()
    }

    override fun handleBackPress(): Boolean {
        val backHandled: Boolean
        // Close the create project screen if it is open, otherwise let the view handle back
        val createProjectFragment = childFragmentManager.findFragmentByTag(CREATE_PROJECT_TAG)
        if (createProjectFragment != null) {
            childFragmentManager.transactionNow {
                remove(createProjectFragment)
            }
            backHandled = true
        } else {
            // Returns false when the root view does not implement BackNavigationManager, leaving
            // the back press to the caller.
            backHandled = (view as? BackNavigationManager)?.handleBackPress() ?: false
        }
        return backHandled
    }

    interface SelectBoardListener {
        fun onProjectDestinationSelected(projectId: String)
        fun onBoardSelected(boardDescription: BoardInfo)
        fun onBoardlessProjectSelected(projectId: String)
    }

    override fun openCreateProject(
        forcedOnboarding: Boolean
    ) {
        childFragmentManager.transactionNow {
            // The fragment is added by class, so the FragmentFactory set in onCreate builds it;
            // the tag makes it findable for removal later.
            add(CreateProjectFragment::class.java, CreateProjectFragment.buildArguments(forcedOnboarding), CREATE_PROJECT_TAG)
        }
    }

    override fun onProjectCreated(projectCreateResponse: ProjectCreateResponse, hasBoard: Boolean) {
        // Only the project id is used, turned into a string and handed on as the navigation key;
        // hasBoard does not change the outcome.
        handleProjectCreate(projectCreateResponse.projectId.toString())
    }

    override fun hideCloseCreate() {
        // Does nothing when the create-project screen is not currently shown.
        val createProjectFragment = childFragmentManager.findFragmentByTag(CREATE_PROJECT_TAG)
        if (createProjectFragment != null) {
            childFragmentManager.transactionNow {
                remove(createProjectFragment)
            }
        }
    }

    override fun openProjectSettings(projectInfo: ProjectInfo) {
        projectNavigationViewModel.navigateToSettings(projectInfo)
    }

    override fun openProjectSettingsOverview(projectInfo: ProjectInfo) {
        // Leads to the same settings destination as openProjectSettings.
        projectNavigationViewModel.navigateToSettings(projectInfo)
    }

    override fun showLoadMoreRetry() {
        JiraViewUtils.makeSnackbar(
                requireNotNull(view),
                R.string.error_no_network,
                Snackbar.LENGTH_LONG
            )
            .setAction(R.string.error_retry) {
                presenter.fetchAllProjects(true)
            }
            .show()
    }

    private fun handleProjectCreate(createdProjectKey: String?) {
        if (createdProjectKey != null) {
            // The second argument is always false on this path.
            projectNavigationViewModel.navigate(createdProjectKey, false)
        }
    }

    companion object {
        /**
         * Built with no arguments; all dependencies arrive later through injection in onAttach.
         */
        fun newInstance(): Fragment = ProjectsFragment()
    }
}
