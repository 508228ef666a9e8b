/*
 * Lays out the backlog tab on a dual-screen tablet, choosing its behaviour from the orientation at
 * view creation. In portrait the empty state is hidden. The main container spans both screens
 * until the shared view model reports the panel open; then it takes the start screen and the split
 * container shows. In landscape only the main container pads for insets.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBacklogTabDuoBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

class DualScreenBacklogTabPresenter(private val fragment: BacklogTabFragment) : BacklogTabPresenter {

    private val viewModel = ViewModelProvider(fragment)[BacklogTabViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            R.layout.fragment_backlog_tab_duo,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentBacklogTabDuoBinding.bind(view)
        setupEmptyState(binding)
        applyAppInsets(binding)
        updateIssuePanelVisibility(binding)
    }

    private fun setupEmptyState(viewBinding: FragmentBacklogTabDuoBinding) {
        if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewBinding.emptyState.isVisible = false
        }
    }

    private fun updateIssuePanelVisibility(viewBinding: FragmentBacklogTabDuoBinding) {
        if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Observing with the view lifecycle owner drops the observer when the view is
            // destroyed, so a recreated view registers a fresh one. LiveData delivers the current
            // value at once, starting with false.
            viewModel.isIssuePanelVisible.observe(fragment.viewLifecycleOwner) { isVisible ->
                val layoutParams = viewBinding.mainContainer
                    .layoutParams as? DualScreenFrameLayout.LayoutParams
                // The safe cast leaves the alignment untouched when the container is not inside a
                // DualScreenFrameLayout.
                layoutParams?.apply {
                    alignment = if (isVisible) {
                        DualScreenFrameLayout.LayoutParams.Alignment.Start
                    } else {
                        DualScreenFrameLayout.LayoutParams.Alignment.Full
                    }
                }
                viewBinding.splitContainer.isVisible = isVisible
            }
        }
    }

    private fun applyAppInsets(viewBinding: FragmentBacklogTabDuoBinding) {
        val root = viewBinding.root
        when (fragment.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                root.setOnApplyAppInsetsListener {
                    val issuePanelVisible = viewModel.isIssuePanelVisible.value ?: false
                    // Top padding becomes 0 only while the keyboard is showing and the panel is
                    // open, and a null panel value counts as closed. The panel state is read at
                    // each inset dispatch rather than observed.
                    root.setPadding(
                        it.left,
                        if (root.isKeyboardShowing && issuePanelVisible) {
                            0
                        } else {
                            it.top
                        },
                        it.right,
                        it.bottom
                    )
                }
            }
            // In landscape the root gets no listener and only the main container is padded. Any
            // other orientation value sets no listener at all.
            Configuration.ORIENTATION_LANDSCAPE -> {
                viewBinding.mainContainer.setOnApplyAppInsetsListener(viewBinding.mainContainer.updatePadding())
            }
        }
    }
}
