package com.atlassian.android.jira.core.features.project.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice

/**
 * Asks a resumed fragment's view to lay out again, but only on a device that is both a tablet and
 * dual-screen.
 */
class ParentProjectsFragmentLifecycleCallbacks(private val parentFragment: ParentProjectsFragment) :
    FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        val isTablet = parentFragment.resources.getBoolean(R.bool.is_tablet)
        // With no context or package manager, the device counts as not dual-screen, so nothing is
        // laid out again.
        val isDualScreen = parentFragment.context?.packageManager?.isDualScreenDevice() ?: false

        // Applies to every fragment these callbacks report as resumed; a fragment without a view
        // is skipped.
        if (isDualScreen && isTablet) {
            f.view?.requestLayout()
        }
    }
}
