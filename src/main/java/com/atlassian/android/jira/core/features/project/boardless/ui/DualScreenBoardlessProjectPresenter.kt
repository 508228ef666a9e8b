/*
 * Lays out the boardless project list on a dual-screen frame and picks a two-pane or a single-pane
 * arrangement by orientation. It inflates its own binding and gives the inner project view to the
 * base presenter through boardlessProjectBinding. In landscape both panes show at once and a
 * default selection is requested. In portrait the list fills the frame until an issue is selected;
 * the list then moves to the start and the split container appears. Insets pad the whole root in
 * portrait and only the list in landscape, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.atlassian.android.jira.core.app.databinding.BoardlessProjectBinding
import com.atlassian.android.jira.core.app.databinding.FragmentBoardlessProjectDuoBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams

class DualScreenBoardlessProjectPresenter(fragment: BoardlessProjectFragment) :
    BoardlessProjectPresenter(fragment) {
    private var binding: FragmentBoardlessProjectDuoBinding? = null

    /**
     * Exposes only the selected issue's id, or null when nothing is selected.
     */
    override val selectedIssue: LiveData<Long?> = selection.map { it?.issueId }

    /**
     * True only in landscape, where the detail pane is shown from the start.
     */
    override val selectDefault: Boolean
        get() = fragment.resources.configuration.orientation == ORIENTATION_LANDSCAPE

    /**
     * Null before onCreateView and after onDestroyView.
     */
    override val boardlessProjectBinding: BoardlessProjectBinding?
        get() = binding?.boardlessProjectView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentBoardlessProjectDuoBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isTwoPane = fragment.resources.configuration.orientation == ORIENTATION_LANDSCAPE
        // In landscape the empty state and split container are shown once and stay visible; in
        // portrait the empty state is hidden and visibility follows the selection instead.
        requireNotNull(binding).let { binding ->
            binding.emptyState.run { visibility = if (isTwoPane) VISIBLE else GONE }

            if (isTwoPane) {
                binding.splitContainer.run { visibility = VISIBLE }
            } else {
                // Tied to the view lifecycle so the observer is removed when the view is
                // destroyed.
                selection.observe(fragment.viewLifecycleOwner, onSelectionChanged(binding))
            }

            setOnApplyAppInsets(binding)
        }
    }

    /**
     * A selection moves the list to the start and shows the split container; a null selection
     * gives the list the full width and hides the container. The cast is nullable, so alignment is
     * left alone when the layout params are not DualScreenFrameLayout params.
     */
    private fun onSelectionChanged(binding: FragmentBoardlessProjectDuoBinding): (ViewIssueParams?) -> Unit = { params ->
        with(binding.boardlessProjectView.root) {
            if (params != null) {
                (layoutParams as? DualScreenFrameLayout.LayoutParams)?.alignment =
                    DualScreenFrameLayout.LayoutParams.Alignment.Start
                binding.splitContainer.visibility = VISIBLE
            } else {
                (layoutParams as? DualScreenFrameLayout.LayoutParams)?.alignment =
                    DualScreenFrameLayout.LayoutParams.Alignment.Full
                binding.splitContainer.visibility = GONE
            }
        }
    }

    private fun setOnApplyAppInsets(binding: FragmentBoardlessProjectDuoBinding) {
        // Any other orientation value gets no insets listener.
        when (fragment.resources.configuration.orientation) {
            ORIENTATION_PORTRAIT -> binding.root.setOnApplyAppInsetsListener(
                binding.root.updatePadding()
            )
            ORIENTATION_LANDSCAPE -> binding.root.setOnApplyAppInsetsListener(
                binding.boardlessProjectView.root.updatePadding()
            )
            else -> { }
        }
    }

    override fun onDestroyView() {
        // Released so the binding does not outlive the view.
        binding = null
    }

    /**
     * Never consumes back presses.
     */
    override fun handleBackPress() = false
}
