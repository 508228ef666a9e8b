/*
 * Drives the tablet layout of the service desk project screen, where the queue list sits beside a
 * split pane. The view binding exists only between onCreateView and onDestroyView, and any binding
 * access outside that window throws. State changes and issue selection are passed to the main
 * container. The empty-state handlers fill the pane with an illustration, a heading and body text.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.map
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBoardlessProjectContainerTabletBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.common.internal.util.transaction

internal class TabletJsdProjectPresenter(fragment: JsdProjectFragment) :
    JsdProjectContainerPresenter(fragment) {

    private var _binding: FragmentBoardlessProjectContainerTabletBinding? = null
    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentBoardlessProjectContainerTabletBinding get() = requireNotNull(_binding)

    override val selectDefault = true
    /**
     * Maps the selection to its issue id, emitting null when nothing is selected.
     */
    override val selectedIssue = selection.map { it?.issueId }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBoardlessProjectContainerTabletBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mainContainer.apply {
            analyticsStackTrace = fragment.nextScreenAnalyticStackTrace
            // The fragment itself is the container's listener.
            listener = fragment
        }
        // Applies window insets to the root view's padding.
        view.setOnApplyAppInsetsListener(view.updatePadding())
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view is not held.
        _binding = null
    }

    override fun onStateChanged(jsdProjectState: JsdProjectState) {
        binding.mainContainer.onStateChanged(jsdProjectState)
    }

    override fun setIssueSelectedState(issueId: Long?) {
        binding.mainContainer.adapter.selectedIssue = issueId
    }

    override fun updateIncidentEmptyState() {
        // Looks up whatever fragment occupies the split container; when there is none, nothing is
        // removed and no empty state is bound.
        val splitFragment = fragment.childFragmentManager.findFragmentById(R.id.splitContainer)

        splitFragment?.let {
            // Clear the split pane before showing the empty state
            fragment.childFragmentManager.transaction {
                // commitNow removes it synchronously, so the pane is already empty when the empty
                // state is bound.
                remove(splitFragment).commitNow()
            }

            binding.emptyState.bind(
                R.drawable.jira_ic_incidents_tab_empty_split,
                R.string.issues_tab_empty_incident_split_heading,
                R.string.issues_tab_empty_incident_split_body
            )
        }
    }

    override fun updateIssueQueueEmptyState() {
        binding.emptyState.bind(
            R.drawable.jira_ic_issues_tab_empty_split,
            R.string.issues_tab_empty_split_heading,
            R.string.issues_tab_empty_split_body
        )
    }

    /**
     * Always returns false, so back presses are never consumed here.
     */
    override fun handleBackPress(): Boolean = false
}
