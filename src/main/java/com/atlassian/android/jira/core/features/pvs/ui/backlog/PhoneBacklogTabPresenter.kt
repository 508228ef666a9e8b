/*
 * Lays out the backlog tab as a single pane on phones. It inflates the plain layout without
 * attaching it, since the fragment attaches the returned view, then pads only the main container
 * for window insets. It keeps no view model and leaves viewIssueStyle at the interface default.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBacklogTabBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

class PhoneBacklogTabPresenter : BacklogTabPresenter {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_backlog_tab,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentBacklogTabBinding.bind(view)

        binding.mainContainer.setOnApplyAppInsetsListener(binding.mainContainer.updatePadding())
    }
}
