/*
 * Lays out a JSD project as a list pane plus a split pane for the selected item on a dual-screen
 * frame. In landscape the split pane is always shown and a default item is selected. In portrait
 * it appears only while a selection exists, shrinking the list to the start side. The view binding
 * exists only between onCreateView and onDestroyView, and every override that touches it must run
 * inside that window.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBoardlessProjectContainerDuoBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.common.internal.util.transaction
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams

class DualScreenJsdProjectPresenter(
    fragment: JsdProjectFragment
) : JsdProjectContainerPresenter(fragment) {
    /**
     * Set in onCreateView and cleared in onDestroyView, so no view references outlive the
     * fragment's view.
     */
    private var _binding: FragmentBoardlessProjectContainerDuoBinding? = null

    /**
     * Read once at construction; a later rotation does not change it for this instance.
     */
    override val selectDefault: Boolean =
        fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Exposes only the issue id of the current selection, or null when nothing is selected.
     */
    override val selectedIssue: LiveData<Long?> = selection.map { it?.issueId }

    /**
     * Throws IllegalArgumentException if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentBoardlessProjectContainerDuoBinding
        get() = requireNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBoardlessProjectContainerDuoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The list container gets the fragment's analytics stack trace and reports to the
            // fragment as its listener.
            mainContainer.analyticsStackTrace = fragment.nextScreenAnalyticStackTrace
            mainContainer.listener = fragment

            // Landscape shows both panes permanently, while portrait follows the selection. The
            // observer is tied to the view lifecycle, so it is removed when the view is destroyed.
            if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                splitContainer.visibility = View.VISIBLE
            } else {
                selection.observe(fragment.viewLifecycleOwner, onSelectionChanged(this))
            }
            setOnApplyAppInsets(this)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding means any later call that touches it throws.
        _binding = null
    }

    override fun onStateChanged(jsdProjectState: JsdProjectState) {
        binding.mainContainer.onStateChanged(jsdProjectState)
    }

    override fun setIssueSelectedState(issueId: Long?) {
        // Passes the selected id straight to the list adapter, including null when nothing is
        // selected.
        binding.mainContainer.adapter.selectedIssue = issueId
    }

    override fun updateIncidentEmptyState() {
        // Acts only when a fragment occupies the split container: it is removed with commitNow,
        // synchronously, before the incident empty state is bound. With no fragment there, nothing
        // changes.
        fragment.childFragmentManager.findFragmentById(R.id.splitContainer)
            ?.let { element ->
                fragment.childFragmentManager.transaction { remove(element).commitNow() }
                binding.emptyState.bind(
                    image = R.drawable.jira_ic_incidents_tab_empty_split,
                    heading = R.string.issues_tab_empty_incident_split_heading,
                    body = R.string.issues_tab_empty_incident_split_body
                )
            }
    }

    override fun updateIssueQueueEmptyState() {
        // Unlike the incident case, this binds the issue-queue empty state unconditionally and
        // removes no fragment.
        binding.emptyState.bind(
            image = R.drawable.jira_ic_issues_tab_empty_split,
            heading = R.string.issues_tab_empty_split_heading,
            body = R.string.issues_tab_empty_split_body
        )
    }

    /**
     * Never consumes back presses, leaving them to the caller.
     */
    override fun handleBackPress(): Boolean = false

    /**
     * Returns an observer closing over the binding. A null selection makes the list fill the frame
     * and hides the split pane, while any selection aligns the list to the start and shows the
     * pane. The alignment is skipped silently if the layout params are not the dual-screen type.
     */
    private fun onSelectionChanged(binding: FragmentBoardlessProjectContainerDuoBinding): (issueParams: ViewIssueParams?) -> Unit =
        { issueParams ->
            when (issueParams) {
                null -> {
                    (binding.mainContainer.layoutParams as? DualScreenFrameLayout.LayoutParams)
                        ?.alignment = DualScreenFrameLayout.LayoutParams.Alignment.Full
                    binding.splitContainer.visibility = View.GONE
                }
                else -> {
                    (binding.mainContainer.layoutParams as? DualScreenFrameLayout.LayoutParams)
                        ?.alignment = DualScreenFrameLayout.LayoutParams.Alignment.Start
                    binding.splitContainer.visibility = View.VISIBLE
                }
            }
        }

    private fun setOnApplyAppInsets(binding: FragmentBoardlessProjectContainerDuoBinding) {
        val mainContainer = binding.mainContainer

        // Landscape applies inset padding only to the list container and portrait to the whole
        // root; any other orientation value sets no listener.
        when (fragment.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.root.setOnApplyAppInsetsListener(mainContainer.updatePadding())
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.root.setOnApplyAppInsetsListener(binding.root.updatePadding())
            }
        }
    }
}
