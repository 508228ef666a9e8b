/*
 * Shows a project overview screen whose two entries, details and board features, open the matching
 * settings screen through the ProjectSettingsDelegate passed in, which also handles errors and
 * reports the selected settings page. The ProjectInfo stored under "project_info" in the arguments
 * feeds the presenter, which calls render with Loading, Result or FetchError states and drives the
 * navigation callbacks. The view binding exists only between onCreateView and onDestroyView, and
 * onViewCreated wires the click listeners and starts observing the selected page.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentProjectOverviewBinding
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableFragment
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.presentation.overview.ProjectOverviewPresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The delegate is supplied by whoever creates the fragment; navigation and error display are
 * forwarded to it unchanged.
 */
class ProjectOverviewFragment(
    val delegate: ProjectSettingsDelegate
) : PresentableFragment<ProjectOverviewPresenter.ProjectOverviewMvpView, ProjectOverviewPresenter>(),
    ProjectOverviewPresenter.ProjectOverviewMvpView {
    @Inject
    lateinit var presenterFactory: ProjectOverviewPresenter.Factory

    /**
     * Null whenever no view exists, and every access goes through a safe call, so a render or page
     * update that arrives after onDestroyView changes nothing.
     */
    private var binding: FragmentProjectOverviewBinding? = null

    override val layoutResource: Int
        get() = R.layout.fragment_project_overview

    override val mvpView: ProjectOverviewFragment
        get() = this

    override fun onAttach(context: Context) {
        // Injection fills presenterFactory, which createPresenter reads, and runs before
        // super.onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun createPresenter(): ProjectOverviewPresenter {
        // requireArguments throws when no arguments were set, and the safe cast gives null when
        // the entry is missing or not a ProjectInfo, in which case requireNotNull throws.
        val projectInfo = requireNotNull(requireArguments().getParcelable<Parcelable>("project_info") as? ProjectInfo)
        return presenterFactory.newInstance(projectInfo)
    }

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        super.onCreateView(rootView, savedInstanceState)
        binding = FragmentProjectOverviewBinding.bind(rootView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        binding?.details?.setOnClickListener { presenter.detailsClicked() }
        binding?.features?.setOnClickListener { presenter.featuresClicked() }
        // Observing with viewLifecycleOwner ends the subscription with the view, and each
        // recreated view registers a new one.
        updateSelection()
    }

    override fun render(projectOverviewState: ProjectOverviewPresenter.ProjectOverviewState) {
        // Board features visibility changes only on a Result, following boardFeaturesEnabled;
        // other states leave it as it was.
        if (projectOverviewState is ProjectOverviewPresenter.ProjectOverviewState.Result) {
            binding?.features?.visibility = if (projectOverviewState.boardFeaturesEnabled) View.VISIBLE else View.GONE
        }
        // Exactly one of the content, error and loading views is shown for each of these three
        // states, and any other state hides all three.
        binding?.scrollV?.visibility =
            if (projectOverviewState is ProjectOverviewPresenter.ProjectOverviewState.Result) View.VISIBLE else View.GONE
        binding?.failedFetchEmptyState?.visibility =
            if (projectOverviewState == ProjectOverviewPresenter.ProjectOverviewState.FetchError) View.VISIBLE else View.GONE
        binding?.loadingPb?.visibility =
            if (projectOverviewState == ProjectOverviewPresenter.ProjectOverviewState.Loading) View.VISIBLE else View.GONE
    }

    override fun openProjectSettingsScreen(projectInfo: ProjectInfo) {
        delegate.openProjectSettingsScreen(projectInfo)
    }

    override fun openBoardFeaturesScreen(projectInfo: ProjectInfo) {
        delegate.openBoardFeaturesScreen(projectInfo)
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        delegate.showError(error, requestCode, action)
    }

    private fun updateSelection() {
        // The selected page from the delegate marks at most one of the two entries as selected.
        delegate.selectedSettingPage.observe(viewLifecycleOwner) { page ->
            when (page) {
                ProjectSettingsDelegate.SettingPage.ProjectDetails -> {
                    binding?.run {
                        this.details.isSelected = true
                        this.features.isSelected = false
                    }
                }
                ProjectSettingsDelegate.SettingPage.BoardFeatures -> {
                    binding?.run {
                        this.details.isSelected = false
                        this.features.isSelected = true
                    }
                }
                else -> {
                    // Both enum values are handled above, so only a null page reaches here and
                    // clears both selections.
                    binding?.run {
                        this.details.isSelected = false
                        this.features.isSelected = false
                    }
                }
            }
        }
    }
}
