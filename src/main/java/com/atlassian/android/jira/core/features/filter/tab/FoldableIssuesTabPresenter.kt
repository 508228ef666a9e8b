/*
 * Runs the issues tab on foldable tablets, where a main container and a split container sit in a
 * FoldableFrameLayout. onViewCreated sets the layout once from the current orientation. Landscape
 * always shows the split and the empty state. Portrait follows the base class's selection flow and
 * shows or hides the split for each selected issue. Insets are wired last: to the root in portrait
 * and to the main container in landscape.
 */
package com.atlassian.android.jira.core.features.filter.tab

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.databinding.FragmentIssuesTabFoldableBinding
import com.atlassian.jira.infrastructure.foldable.FoldableFrameLayout
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FoldableIssuesTabPresenter(
    fragment: IssuesTabFragment,
) : IssuesTabPresenter(
    fragment = fragment,
    layoutRes = R.layout.fragment_issues_tab_foldable,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentIssuesTabFoldableBinding.bind(view)

        val isLandscape = fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // the empty state is only shown in landscape
        binding.emptyState.isVisible = isLandscape
        if (isLandscape) {
            // in landscape the split container is always shown
            binding.splitContainer.isVisible = true
        } else {
            // in portrait the split layout follows the current selection
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            // Collection runs only while the view is at least STARTED and restarts on each return;
            // the StateFlow gives each new collector its current value, so the split matches the
            // selection again after the app comes back.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    selection.collect { issueId ->
                        onSelectionChanged(binding, issueId)
                    }
                }
            }
        }
        setOnApplyAppInsets(binding)
    }

    private fun onSelectionChanged(
        binding: FragmentIssuesTabFoldableBinding,
        issueId: Long?,
    ) {
        // A non-null id anchors the main container to the start side and shows the split; null
        // stretches it to Full and hides the split.
        if (issueId != null) {
            // The safe cast leaves alignment unchanged when the params are of another type, but
            // visibility is still toggled below.
            val params = binding.mainContainer.layoutParams as? FoldableFrameLayout.LayoutParams
            params?.alignment = FoldableFrameLayout.LayoutParams.Alignment.Start

            binding.splitContainer.isVisible = true
        } else {
            val params = binding.mainContainer.layoutParams as? FoldableFrameLayout.LayoutParams
            params?.alignment = FoldableFrameLayout.LayoutParams.Alignment.Full

            binding.splitContainer.isGone = true
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun setOnApplyAppInsets(binding: FragmentIssuesTabFoldableBinding) {
        // Orientations other than portrait and landscape match no branch, so no insets listener is
        // set; the lint suppression covers this non-exhaustive when over an int constant.
        when (fragment.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT ->
                binding.root.setOnApplyAppInsetsListener(binding.root.updatePadding())

            // in landscape the insets are applied to the main container only
            Configuration.ORIENTATION_LANDSCAPE ->
                binding.root.setOnApplyAppInsetsListener(binding.mainContainer.updatePadding())
        }
    }

    override val selectedIssue: StateFlow<Long?> = selection

    /**
     * True only in landscape, so the base presenter auto-selects the first issue and returns to it
     * on back navigation.
     */
    override val needsDefaultIssueId: Boolean
        get() = fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun handleBackPress(): Boolean {
        // never handled here, so other handlers get a chance
        return false
    }
}
