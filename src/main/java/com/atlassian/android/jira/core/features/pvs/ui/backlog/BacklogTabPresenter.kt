package com.atlassian.android.jira.core.features.pvs.ui.backlog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice

/**
 * Presents the layout for the Backlog Tab. Has three implementations:
 *
 * - PhoneBacklogTabPresenter is used for Phone and displays the Backlog Tab in single-pane.
 * - TabletBacklogTabPresenter is used for Tablet and other non-dual screen large-screen devices.
 * - DualScreenBacklogTabPresenter is used for dual screen tablet devices.
 */
interface BacklogTabPresenter {

    /**
     * Get desired viewIssueStyle constant.
     */
    val viewIssueStyle: Int
        get() = 0

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    companion object {
        fun newInstance(fragment: BacklogTabFragment): BacklogTabPresenter {
            // requireContext throws if the fragment is not attached, so call this only after
            // attach.
            val resources = fragment.resources
            val isTablet = resources.getBoolean(R.bool.is_tablet)
            val packageManager = fragment.requireContext().packageManager
            val isDualScreenDevice = packageManager.isDualScreenDevice()

            // A dual-screen device that is not a tablet falls through to the phone presenter.
            return when {
                isTablet && isDualScreenDevice -> DualScreenBacklogTabPresenter(fragment)
                isTablet && !isDualScreenDevice -> TabletBacklogTabPresenter(fragment)
                else -> PhoneBacklogTabPresenter()
            }
        }
    }
}
