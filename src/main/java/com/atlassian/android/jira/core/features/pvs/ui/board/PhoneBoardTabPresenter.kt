/*
 * Inflates the single-pane phone board tab and pads its main container by the window insets.
 * Unlike the tablet and dual-screen variants, it keeps no fragment or view model and reacts to no
 * issue-panel state.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBoardTabBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

class PhoneBoardTabPresenter : BoardTabPresenter {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_board_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentBoardTabBinding.bind(view)
        // Insets go to the main container rather than the root.
        binding.mainContainer.setOnApplyAppInsetsListener(binding.mainContainer.updatePadding())
    }
}
