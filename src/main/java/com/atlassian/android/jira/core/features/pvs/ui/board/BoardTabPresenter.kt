/*
 * Picks the board tab's layout by device and gives the issue panel its style.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice

interface BoardTabPresenter {

    /**
     * Presenters that do not override this give 0.
     */
    val viewIssueStyle: Int get() = 0

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    companion object {
        fun newInstance(fragment: BoardTabFragment): BoardTabPresenter {
            // Read from resources, so the answer follows the current configuration; the fragment
            // must be attached for requireContext.
            val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)
            val isDualScreenDevice = fragment.requireContext().packageManager.isDualScreenDevice()

            // A dual-screen device counts only when it is also a tablet; any non-tablet,
            // dual-screen or not, gets the phone presenter.
            return when {
                isTablet && isDualScreenDevice -> DualScreenBoardTabPresenter(fragment)
                isTablet && !isDualScreenDevice -> TabletBoardTabPresenter(fragment)
                else -> PhoneBoardTabPresenter()
            }
        }
    }
}
