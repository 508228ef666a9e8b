/*
 * Picks the dual-screen board tab layout and keeps its main container and issue split panel in
 * step with the fragment-scoped view model's issue-panel visibility. After the view exists,
 * onViewCreated sets the insets handling for the current orientation and then starts observing the
 * visibility flag. That flag is shared: the observer uses it to change layout alignment and the
 * split container, and the portrait insets listener reads its current value.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBoardTabDuoBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

class DualScreenBoardTabPresenter(
    private val fragment: BoardTabFragment
) : BoardTabPresenter {

    /**
     * Scoped to the fragment, so it gives the same BoardTabViewModel instance that other code
     * using this fragment as the provider owner gets.
     */
    private val viewModel: BoardTabViewModel = ViewModelProvider(fragment).get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_board_tab_duo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentBoardTabDuoBinding.bind(view)
        binding.applyAppInsets()
        binding.updateIssuePanelVisibility()
    }

    private fun FragmentBoardTabDuoBinding.updateIssuePanelVisibility() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // does not touch a stale binding.
        viewModel.isIssuePanelVisible.observe(fragment.viewLifecycleOwner) { isVisible ->
            (mainContainer.layoutParams as? DualScreenFrameLayout.LayoutParams)?.alignment = if (isVisible) {
                DualScreenFrameLayout.LayoutParams.Alignment.Start
            } else {
                DualScreenFrameLayout.LayoutParams.Alignment.Full
            }
            splitContainer.isVisible = isVisible
        }
    }

    private fun FragmentBoardTabDuoBinding.applyAppInsets() {
        // Only portrait and landscape install an insets listener; any other orientation value
        // leaves insets unhandled.
        when (fragment.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // A missing visibility value counts as hidden, so before the first emission the
                // top inset is always kept.
                root.setOnApplyAppInsetsListener { insetWindow ->
                    val isIssueViewVisible = viewModel.isIssuePanelVisible.value ?: false
                    // The top inset is dropped while the keyboard is up and the issue panel is open
                    root.setPadding(
                        insetWindow.left,
                        if (root.isKeyboardShowing && isIssueViewVisible) 0 else insetWindow.top,
                        insetWindow.right,
                        insetWindow.bottom
                    )
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape only the main container is padded, rather than the root.
                mainContainer.setOnApplyAppInsetsListener(mainContainer.updatePadding())
            }
        }
    }
}
