/*
 * Inflates the dual-screen profile tab layout and pads its split container from app insets,
 * depending on orientation. onCreateView inflates the layout without attaching it, and
 * onViewCreated then binds that view to reach the split container. The listener chosen at view
 * creation decides, for every later inset update, whether the bottom inset is applied.
 */
package com.atlassian.android.jira.core.features.profile

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentProfileTabDuoBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener

internal class DualScreenProfileTabPresenter : ProfileTabPresenter {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_profile_tab_duo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentProfileTabDuoBinding.bind(view)
        val splitContainer = binding.splitContainer
        // Landscape is treated as duo mode; the check runs once per view creation, so a new
        // orientation is picked up only when the view is created again.
        val isDuoMode = view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // In duo mode the bottom padding is forced to 0 and the bottom inset is ignored; in
        // portrait all four insets, for example left 0, top 24, right 0, bottom 48, become the
        // padding.
        if (isDuoMode) {
            splitContainer.setOnApplyAppInsetsListener {
                splitContainer.setPadding(it.left, it.top, it.right, 0)
            }
        } else {
            splitContainer.setOnApplyAppInsetsListener {
                splitContainer.setPadding(it.left, it.top, it.right, it.bottom)
            }
        }
    }
}
