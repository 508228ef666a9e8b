/*
 * Lays out the notifications tab for a dual-screen device with its own layout, deriving the
 * selected issue id from the inherited selection. In landscape the split container and empty state
 * are shown as two columns. In portrait the empty state is hidden and selection is observed. With
 * no selection, the main container goes full width and the split is hidden. With a selection, the
 * container aligns to the start and the split is shown. Insets pad the root in portrait, the main
 * container in landscape.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentNotificationsTabDuoBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams

/**
 * Provides the view for a duo device
 *
 * When the orientation is landscape this will be two columns.
 */
class DualScreenNotificationTabPresenter(fragment: NotificationTabFragment) :
    NotificationTabPresenter(fragment, R.layout.fragment_notifications_tab_duo) {

    override val selectedIssue: LiveData<Long?> = selection.map { data ->
        data?.issueId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentNotificationsTabDuoBinding.bind(view)

        // Orientation is checked only here at view creation, so the mode chosen stays fixed for
        // this view's lifetime.
        val isLandscape = fragment.resources.configuration.orientation == ORIENTATION_LANDSCAPE
        binding.emptyState.isVisible = isLandscape

        if (isLandscape) {
            binding.splitContainer.isVisible = true
        } else {

            val splitContainerListener: (ViewIssueParams?) -> Unit = onSelectionChanged(binding)

            // Tying the observer to the view lifecycle owner removes it when the view is
            // destroyed, so it never touches a stale binding.
            selection.observe(fragment.viewLifecycleOwner, splitContainerListener)
        }
        setOnApplyAppInsets(binding)
    }

    private fun onSelectionChanged(binding: FragmentNotificationsTabDuoBinding): (ViewIssueParams?) -> Unit {
        return { selection ->
            // expand/ collapses the property in split container view, based on 'selection'
            if (selection != null) {
                // The safe cast skips the alignment change when the params are not
                // DualScreenFrameLayout ones. The split container's visibility still changes.
                binding.mainContainer.layoutParams.let { it as? DualScreenFrameLayout.LayoutParams }
                    ?.apply {
                        alignment = DualScreenFrameLayout.LayoutParams.Alignment.Start
                    }

                binding.splitContainer.isVisible = true
            } else {
                binding.mainContainer.layoutParams
                    .let { it as? DualScreenFrameLayout.LayoutParams }?.apply {
                        alignment = DualScreenFrameLayout.LayoutParams.Alignment.Full
                    }
                binding.splitContainer.isVisible = false
            }
        }
    }

    private fun setOnApplyAppInsets(binding: FragmentNotificationsTabDuoBinding) {
        with(fragment.resources.configuration) {
            when (orientation) {
                // Any orientation other than portrait or landscape matches neither branch and
                // installs no inset listener.
                ORIENTATION_PORTRAIT ->
                    binding.root.setOnApplyAppInsetsListener(binding.root.updatePadding())
                ORIENTATION_LANDSCAPE ->
                    binding.root.setOnApplyAppInsetsListener(binding.mainContainer.updatePadding())
            }
        }
    }

    /**
     * Always returns false, so this presenter never consumes the back press, even while an issue
     * is selected.
     */
    override fun handleBackPress(): Boolean = false
}
