/*
 * Inflates the tablet board tab, pads its root by the full window insets, and shows or hides the
 * split group from the fragment-scoped view model's issue-panel visibility. The insets listener is
 * installed before the observer starts, and the observer lasts only as long as the fragment's view
 * lifecycle.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBoardTabTabletBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener

class TabletBoardTabPresenter(
    private val fragment: BoardTabFragment
) : BoardTabPresenter {
    /**
     * Gives the tablet-specific style resource to whoever asks this presenter for the view-issue
     * style.
     */
    override val viewIssueStyle: Int
        @StyleRes
        get() = R.style.TabletBoardViewIssue

    /**
     * Obtained with the fragment as owner, so it shares the board tab view model with other code
     * scoped to the same fragment.
     */
    private val viewModel: BoardTabViewModel = ViewModelProvider(fragment).get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_board_tab_tablet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentBoardTabTabletBinding.bind(view)
        // All four insets are applied unchanged, with no keyboard-dependent top inset as in the
        // dual-screen portrait case.
        binding.root.setOnApplyAppInsetsListener { insetWindow ->
            binding.root.setPadding(
                insetWindow.left,
                insetWindow.top,
                insetWindow.right,
                insetWindow.bottom
            )
        }
        // Visibility is driven only by LiveData, so the split group appears once the flag is true
        // and never otherwise.
        updateIssuePanelVisibility(binding)
    }

    private fun updateIssuePanelVisibility(viewBinding: FragmentBoardTabTabletBinding) {
        // Unlike the dual-screen board, this only toggles visibility of the split group and
        // changes no layout alignment.
        viewModel.isIssuePanelVisible.observe(fragment.viewLifecycleOwner) { isVisible ->
            viewBinding.splitGroup.isVisible = isVisible
        }
    }
}
