/*
 * Presents projects in two lists: favourites and recent projects, or search results while
 * searching, and a paged list of all projects. onCreateView binds the layout, gives the root view
 * the fragment's presenter and delegate, and attaches the adapters. It also adds a scroll listener
 * that asks for the next page near the bottom and sends board and project picks to the fragment's
 * navigation view model. showProjects fills both adapters from UserProjectsState and sets the flag
 * that gates paging. The binding lives from onCreateView until onDestroyView.
 */
package com.atlassian.android.jira.core.features.project.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentProjectDuoBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

class DualScreenProjectTabPresenter(jsdRebrandConfig: JsdRebrandConfig, private val fragment: ProjectsFragment) :
    ProjectsTabPresenter {

    private var viewBinding: FragmentProjectDuoBinding? = null
    private val recentProjectsAdapter: ProjectsAdapter = ProjectsAdapter(jsdRebrandConfig)
    private val allProjectsAdapter: ProjectsAdapter = ProjectsAdapter(jsdRebrandConfig)

    /**
     * True only when the last state was not loading, had more pages and was not a search, so no
     * page is asked for during a load or a search; only showProjects changes it.
     */
    private var shouldReportNextPageRequest = false

    /**
     * Looked up from the fragment's current view on each access, and throws
     * IllegalArgumentException when there is no view or rootV is not a ProjectMvpView.
     */
    override val mvpView: ProjectsPresenter.ProjectMvpView get() {
        return fragment.view?.findViewById<View>(R.id.rootV) as? ProjectsPresenter.ProjectMvpView
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        val viewBinding = FragmentProjectDuoBinding.bind(rootView)
        this.viewBinding = viewBinding
        viewBinding.rootV.apply {
            presenter = fragment.presenter
            delegate = fragment
            viewPresenter = this@DualScreenProjectTabPresenter
        }

        viewBinding.rootV.findViewById<RecyclerView>(R.id.projectsRv)
            .apply {
                adapter = recentProjectsAdapter
                // The root view listens for children attaching to and detaching from both lists.
                addOnChildAttachStateChangeListener(viewBinding.rootV)
            }

        viewBinding.allProjectsRv.apply {
            adapter = allProjectsAdapter
            addOnChildAttachStateChangeListener(viewBinding.rootV)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        // Starting a drag hides the soft keyboard, e.g. when the user scrolls away
                        // from the search field.
                        RecyclerView.SCROLL_STATE_DRAGGING -> recyclerView.hideSoftKeyboard()
                    }

                    if (shouldReportNextPageRequest) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                            // Uses the last visible position: with 40 items and a threshold of 5,
                            // reaching position 35 or later requests the next page. Each
                            // scroll-state change can fire again until showProjects clears the
                            // flag.
                            if (firstVisibleItemPosition >= allProjectsAdapter.itemCount - NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM) {
                                // User is getting to the end of the list, request next page
                                viewBinding.rootV.presenter.fetchAllProjects(true)
                            }
                        } else {
                            // Paging relies on visible positions, so any other layout manager
                            // throws IllegalStateException.
                            error("LinearLayoutManager expected")
                        }
                    }
                }
            })

        }

        // Every pick is passed on with userInteraction = true: a board opens that board, a
        // boardless project opens by id, and a project destination is resolved by id.
        viewBinding.rootV.listener = object : ProjectsFragment.SelectBoardListener {
            override fun onBoardSelected(boardDescription: BoardInfo) {
                fragment.projectNavigationViewModel.navigate(boardDescription, userInteraction = true)
            }

            override fun onBoardlessProjectSelected(projectId: String) {
                fragment.projectNavigationViewModel.navigate(projectId, userInteraction = true)
            }

            override fun onProjectDestinationSelected(projectId: String) {
                fragment.projectNavigationViewModel.resolveDestination(projectId, userInteraction = true)
            }
        }
    }

    override fun onDestroyView() {
        // After this, onViewCreated does nothing until the next onCreateView binds again.
        viewBinding = null
    }

    override fun onViewCreated(view: View) {
        viewBinding?.apply {
            // In portrait the whole root is padded for window insets; in other orientations only
            // the start container is.
            when (view.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> root.setOnApplyAppInsetsListener(root.updatePadding())

                else -> startContainer.setOnApplyAppInsetsListener(startContainer.updatePadding())
            }
        }
    }

    override fun showProjects(userProjectsState: UserProjectsState) {
        // While searching, search results replace the favourites and recent projects, which are
        // shown favourites first.
        val projects = when {
            userProjectsState.isSearching -> userProjectsState.searchResults
            else -> userProjectsState.favouriteProjects + userProjectsState.recentProjects
        }

        recentProjectsAdapter.setData(ArrayList(projects))

        this.shouldReportNextPageRequest =
            !userProjectsState.isLoading && userProjectsState.hasMorePages && !userProjectsState.isSearching

        // The loading row is added only for load-more requests outside search, so a first load
        // never shows it at the foot of the list.
        val data = ArrayList<ProjectsLineItem>(userProjectsState.projects)
        if (userProjectsState.isLoading && userProjectsState.isLoadMoreRequest && !userProjectsState.isSearching) {
            data.add(ProjectsLineItem.NextPageLoadingItem)
        }
        allProjectsAdapter.setData(data)
    }

    override val layoutResource: Int get() {
        return R.layout.fragment_project_duo
    }
}
