/*
 * Hosts the projects tab. It is injected in onAttach and gets its navigation view model from the
 * injected factory. Each time the view model's destination changes, it swaps the single child in
 * fragmentContainer under PROJECT_FRAGMENT_TAG. currentDestination records what was last shown and
 * is saved in the instance state. After recreation, the observer rebuilds the child only when the
 * destination differs or the child is missing. Child-screen navigation, back presses and errors
 * all go through the view model. Errors come back as dialogs or snackbars that clear the error
 * once dismissed.
 */
package com.atlassian.android.jira.core.features.project.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.base.databinding.FragmentContainerBinding
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.message.onDismiss
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectFragment
import com.atlassian.android.jira.core.features.project.presentation.data.NavigationError
import com.atlassian.android.jira.core.features.project.presentation.data.ParentProjectsNavigationViewModel
import com.atlassian.android.jira.core.features.project.presentation.data.navigation.ProjectsDestination
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment
import com.atlassian.android.jira.core.features.pvs.ui.PvsFragment
import com.atlassian.android.jira.core.features.pvs.ui.PvsFragmentArgs
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import com.atlassian.jira.feature.project.pvs.ProjectViewDestination
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The projects tab: the project list, or the project chosen from it (its board, its issues when it
 * has no board, or its queues when it is a service project), as the navigation view model leads.
 */
open class ParentProjectsFragment : Fragment(), HasAndroidInjector, ProjectsNavigationManager {

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var authenticatedSharedPrefs: AuthenticatedSharedPrefs

    /**
     * Returned by androidInjector(), so child fragments are injected through this fragment.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Builds the issue-list screen for boardless destinations that are not service projects.
     */
    @Inject
    lateinit var boardlessFragmentFactory: BoardlessProjectFragment.Factory

    /**
     * Set by setViewModelFactory during injection. Reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var navigationViewModel: ParentProjectsNavigationViewModel

    /**
     * The destination shown, kept across recreation.
     */
    var currentDestination: ProjectsDestination? = null
        private set

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentContainerBinding? = null

    /**
     * Called by the members injector with the factory of the screen's view models.
     */
    @Inject
    fun setViewModelFactory(viewModelFactory: ViewModelProvider.Factory) {
        // Scoped to this fragment, so the same view model is returned after the view or the
        // configuration is recreated.
        navigationViewModel = ViewModelProvider(this, viewModelFactory)[ParentProjectsNavigationViewModel::class.java]
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * userInteraction = true marks these as user-driven, unlike the first navigate made in
     * onCreate.
     */
    override fun showBoard(boardDescription: BoardDescription) = navigationViewModel.navigate(boardDescription, userInteraction = true)

    override fun showBoardlessProject(projectId: String?) = navigationViewModel.navigate(projectId, userInteraction = true)

    override fun showDeepLink(destination: ProjectView, boardDescription: BoardDescription) =
        navigationViewModel.navigate(boardDescription, destination)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, and so before onCreate, which needs
        // navigationViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before the child fragments are recreated, so the destination observer can
        // compare against it.
        currentDestination = savedInstanceState?.getParcelable(CURRENT_DESTINATION)
        // Set before super.onCreate, which recreates the saved project screens through it.
        childFragmentManager.fragmentFactory = ParentProjectsFragmentFactory(this)
        super.onCreate(savedInstanceState)
        // false registers the callbacks for direct children only, not for their own children.
        childFragmentManager.registerFragmentLifecycleCallbacks(ParentProjectsFragmentLifecycleCallbacks(this), false)
        // Only a fresh start asks for an initial destination. After recreation, the restored
        // destination and child are kept.
        if (savedInstanceState == null) {
            navigationViewModel.navigate(userInteraction = false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationViewModel.destination.observe(viewLifecycleOwner) { destination ->
            if (destination != currentDestination || childFragmentManager.findFragmentByTag(PROJECT_FRAGMENT_TAG) == null) {
                showDestination(destination)
            }
        }
        navigationViewModel.error.observe(viewLifecycleOwner, ::showError)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(CURRENT_DESTINATION, currentDestination)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showDestination(destination: ProjectsDestination) {
        // Recorded before the switch, so a Settings destination also becomes current even though
        // no child is shown for it.
        currentDestination = destination
        val fragment: Fragment = when (destination) {
            is ProjectsDestination.Projects -> ProjectsFragment.newInstance()
            is ProjectsDestination.Board -> pvsFragment(ProjectViewDestination(ProjectView.DEFAULT), destination)
            is ProjectsDestination.Deeplink -> PvsFragment().apply {
                arguments = PvsFragmentArgs(ProjectViewDestination(destination.destination), destination.boardDescription).toBundle()
            }
            is ProjectsDestination.Boardless ->
                if (destination.projectInfo.isServiceDesk) {
                    JsdProjectFragment.newInstance(
                        destination.projectInfo,
                        destination.boardQueueIdentifier,
                        ParentProjectsFragmentAnalyticsStackTrace(),
                    )
                } else {
                    boardlessFragmentFactory.create(destination.projectInfo)
                }
            is ProjectsDestination.Settings -> return
        }
        // replace removes the previous project child, so only one child sits under
        // PROJECT_FRAGMENT_TAG at a time.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, PROJECT_FRAGMENT_TAG)
            .commit()
    }

    private fun pvsFragment(pvsDestination: ProjectViewDestination, destination: ProjectsDestination.Board): Fragment =
        PvsFragment().apply {
            arguments = PvsFragmentArgs(pvsDestination, destination.boardDescription).toBundle()
        }

    /**
     * Fetch, project and not-found errors get a dialog; the others a short snackbar. Either clears
     * the error once dismissed.
     */
    private fun showError(error: NavigationError) {
        // Each dialog case maps to a title and message resource pair. A null result selects the
        // snackbar path.
        val dialog: Pair<Int, Int>? = when (error) {
            is NavigationError.FetchFailed ->
                R.string.projects_fetch_failed_error_title to R.string.projects_fetch_failed_error
            is NavigationError.ProjectError ->
                R.string.projects_project_load_error_title to R.string.projects_project_load_error
            is NavigationError.ProjectNotFound ->
                R.string.projects_project_not_found_title to R.string.projects_project_not_found
            else -> null
        }
        if (dialog != null) {
            // An attached dialog with this tag is reused, so repeated errors do not stack dialogs.
            // showNow attaches it at once, so the lookup below finds it.
            if (childFragmentManager.findFragmentByTag(PROJECT_ERROR_FRAGMENT_TAG) == null) {
                SimpleAlertDialogFragment.newInstance(
                    title = dialog.first,
                    messageResource = dialog.second,
                    positiveButton = R.string.error_close,
                ).showNow(childFragmentManager, PROJECT_ERROR_FRAGMENT_TAG)
            }
            (childFragmentManager.findFragmentByTag(PROJECT_ERROR_FRAGMENT_TAG) as? SimpleAlertDialogFragment)?.apply {
                // The dialog cannot be cancelled, so only the positive button clears the error.
                isCancelable = false
                onPositiveButtonClicked = { navigationViewModel.dismissError() }
            }
        } else {
            // BoardError gets a board-specific message. Every other non-dialog error gets the
            // general message.
            val message = if (error is NavigationError.BoardError) R.string.projects_board_load_error else R.string.projects_general_load_error
            // With no view, no snackbar is shown and the error is not dismissed.
            val view = binding?.fragmentContainer ?: return
            val dismissErrorListener = ParentProjectsFragmentDismissErrorListener(this)
            view.makeSnackbar(message, Snackbar.LENGTH_SHORT).apply {
                // The dismiss event is passed on to the listener built for this fragment.
                onDismiss { _, event -> dismissErrorListener(event) }
                show()
            }
        }
    }

    override fun handleBackPress(): Boolean {
        val current = childFragmentManager.findFragmentByTag(PROJECT_FRAGMENT_TAG)
        // The shown child gets the first chance at the back press, and it is consumed here when
        // the child returns true.
        if ((current as? BackNavigationManager)?.handleBackPress() == true) return true
        // Back from a project returns to the project list.
        if (currentDestination !is ProjectsDestination.Projects) {
            navigationViewModel.navigateUp()
            return true
        }
        // On the project list, the back press is left for the host to handle.
        return false
    }
}
