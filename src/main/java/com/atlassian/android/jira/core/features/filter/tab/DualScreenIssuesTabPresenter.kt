/*
 * Lays out the issues tab on dual-screen devices, with the layout chosen by orientation. In
 * landscape the split container and the empty state are shown at once, and a default issue id is
 * asked for. In portrait the selection flow is observed, and each change sets the main container's
 * alignment and the split's visibility. Window insets become padding on a different view for each
 * orientation.
 */
package com.atlassian.android.jira.core.features.filter.tab

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentIssuesTabDuoBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import kotlinx.coroutines.flow.StateFlow

/**
 * Presents the issues tab on dual-screen devices.
 */
class DualScreenIssuesTabPresenter(fragment: IssuesTabFragment) :
    IssuesTabPresenter(fragment, R.layout.fragment_issues_tab_duo) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentIssuesTabDuoBinding.bind(view)

        val showDetailPanel = fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.emptyState.isVisible = showDetailPanel
        if (showDetailPanel) {
            binding.splitContainer.isVisible = true
        } else {
            // The observer is tied to the fragment's view lifecycle, so it stops when that view is
            // destroyed.
            selection.asLiveData().observe(fragment.viewLifecycleOwner, onSelectionChanged(binding))
        }

        setOnApplyAppInsets(binding)
    }

    /**
     * A non-null id docks the main container to the Start side and shows the split, and null gives
     * it Full width and hides the split. Because the cast is nullable, other layout params types
     * skip the alignment but still toggle visibility.
     */
    private fun onSelectionChanged(
        binding: FragmentIssuesTabDuoBinding
    ): (Long?) -> Unit = { params ->
        if (params != null) {
            (binding.mainContainer.layoutParams as? DualScreenFrameLayout.LayoutParams)
                ?.alignment = DualScreenFrameLayout.LayoutParams.Alignment.Start
            binding.splitContainer.isVisible = true
        } else {
            (binding.mainContainer.layoutParams as? DualScreenFrameLayout.LayoutParams)
                ?.alignment = DualScreenFrameLayout.LayoutParams.Alignment.Full
            binding.splitContainer.isVisible = false
        }
    }

    override val selectedIssue: StateFlow<Long?> = selection

    override val needsDefaultIssueId: Boolean
        get() = fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Returning false means this presenter never consumes a back press.
     */
    override fun handleBackPress(): Boolean = false

    /**
     * In landscape the insets pad the main container and in portrait the root; any other
     * orientation sets no listener.
     */
    private fun setOnApplyAppInsets(binding: FragmentIssuesTabDuoBinding) {
        when (fragment.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE ->
                binding.root.setOnApplyAppInsetsListener(
                    binding.mainContainer.updatePadding()
                )
            Configuration.ORIENTATION_PORTRAIT ->
                binding.root.setOnApplyAppInsetsListener(
                    binding.root.updatePadding()
                )
            else -> Unit
        }
    }
}
