/*
 * Shows the phone layout of the projects tab: it binds the fragment layout, attaches a list
 * adapter to the projects RecyclerView and turns scrolling into keyboard dismissal and next-page
 * requests. onCreateView must run first, because it stores the view binding and wires the root
 * view to the fragment's presenter, to this object and to a listener for board or project
 * selection. showProjects then rebuilds the adapter's rows from each UserProjectsState. It also
 * sets the flag that the scroll listener reads to decide whether another page may be requested.
 * onDestroyView drops the binding, so a later onViewCreated does nothing.
 */
package com.atlassian.android.jira.core.features.project.presentation

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentProjectBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import javax.inject.Inject

class PhoneProjectTabPresenter @Inject constructor(
    jsdRebrandConfig: JsdRebrandConfig,
    private val fragment: ProjectsFragment
) : ProjectsTabPresenter {

    /**
     * Set only by showProjects: true when no load is running, more pages exist and no search is
     * active, so scrolling cannot request pages during a load or a search.
     */
    private var shouldReportNextPageRequest = false
    /**
     * Held from onCreateView until onDestroyView so the binding is not kept after the fragment's
     * view is gone.
     */
    private var viewBinding: FragmentProjectBinding? = null

    private val adapter: ProjectsAdapter = ProjectsAdapter(jsdRebrandConfig)

    override val layoutResource: Int = R.layout.fragment_project
    /**
     * Throws if the fragment has no view yet, or if its view is not a ProjectMvpView.
     */
    override val mvpView: ProjectsPresenter.ProjectMvpView
        get() = requireNotNull(fragment.view as? ProjectsPresenter.ProjectMvpView)

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        with(FragmentProjectBinding.bind(rootView)) {
            viewBinding = this
            rootV.apply projectsView@{
                presenter = fragment.presenter
                findViewById<RecyclerView>(R.id.projectsRv).apply {
                    adapter = this@PhoneProjectTabPresenter.adapter
                    // The root projects view, reached through its label, gets the list's child
                    // attach and detach callbacks.
                    addOnChildAttachStateChangeListener(this@projectsView)
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)

                            // Hides the keyboard as soon as a drag begins, so a search keyboard
                            // does not cover the list while scrolling.
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                recyclerView.hideSoftKeyboard()
                            }

                            if (shouldReportNextPageRequest) {
                                // Fails fast if another layout manager is installed, because the
                                // threshold check relies on linear positions.
                                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                                    ?: throw IllegalStateException("LinearLayoutManager expected")

                                // Despite the variable's name, this position also counts an item
                                // that is only partly on screen.
                                val lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                                // For example, with 40 rows a request fires once the last visible
                                // position reaches 40 minus the threshold, which counts the
                                // loading row too if it is present.
                                val isCloseToEndOfList = lastCompletelyVisibleItemPosition >=
                                    this@PhoneProjectTabPresenter.adapter.itemCount - NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM
                                // The check runs on every scroll-state change while the flag is
                                // true, so repeated requests can occur until the next showProjects
                                // call clears the flag.
                                if (isCloseToEndOfList) {
                                    presenter.fetchAllProjects(loadMore = true)
                                }
                            }
                        }
                    })
                }
                presenter = fragment.presenter
                viewPresenter = this@PhoneProjectTabPresenter
                delegate = fragment
                // Routes each selection to the navigation view model, always with true as its
                // second argument.
                listener = object : ProjectsFragment.SelectBoardListener {
                    override fun onBoardlessProjectSelected(projectId: String) =
                        fragment.projectNavigationViewModel.navigate(projectId, true)

                    override fun onBoardSelected(boardDescription: BoardInfo) =
                        fragment.projectNavigationViewModel.navigate(boardDescription, true)

                    override fun onProjectDestinationSelected(projectId: String) =
                        fragment.projectNavigationViewModel.resolveDestination(projectId, true)
                }
            }
        }
    }

    override fun onDestroyView() {
        viewBinding = null
    }

    override fun onViewCreated(view: View) {
        viewBinding?.run {
            // Pads the root view by the app's window insets.
            setOnApplyAppInsetsListener(root, updatePadding(root))
        }
    }

    override fun showProjects(userProjectsState: UserProjectsState) {
        val listItems = mutableListOf<ProjectsLineItem>().apply {
            shouldReportNextPageRequest = !userProjectsState.isLoading &&
                userProjectsState.hasMorePages &&
                !userProjectsState.isSearching

            // In a search only search results are shown; otherwise favourites, recent projects and
            // all projects are joined in that order, with no removal of duplicates.
            addAll(
                if (userProjectsState.isSearching) userProjectsState.searchResults
                else userProjectsState.favouriteProjects + userProjectsState.recentProjects + userProjectsState.projects
            )

            // A loading row is appended only while a load-more request runs outside a search, so a
            // first load or a search load shows no loading row.
            if (userProjectsState.isLoading && userProjectsState.isLoadMoreRequest && !userProjectsState.isSearching) {
                add(ProjectsLineItem.NextPageLoadingItem)
            }
        }

        // Replaces the adapter's whole list on every state update.
        adapter.setData(listItems)
    }
}
