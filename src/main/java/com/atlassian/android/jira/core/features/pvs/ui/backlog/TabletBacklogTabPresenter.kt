/*
 * Lays out the backlog tab for tablets: it inflates the tablet layout, pads its root by the app
 * insets, and shows or hides the split group as the tab's view model reports the issue panel open
 * or closed. The fragment calls onCreateView and then onViewCreated; the visibility observer is
 * attached in the second.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBacklogTabTabletBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener

class TabletBacklogTabPresenter(
    private val fragment: BacklogTabFragment
) : BacklogTabPresenter {

    /**
     * Scoped to the fragment's own store, so it is the same view model the fragment and its other
     * users get from that fragment; built when the presenter is constructed.
     */
    private val viewModel = ViewModelProvider(fragment).get(BacklogTabViewModel::class.java)

    override val viewIssueStyle: Int
        get() = R.style.TabletBacklogViewIssue

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_backlog_tab_tablet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = FragmentBacklogTabTabletBinding.bind(view)

        viewBinding
            .root
            .setOnApplyAppInsetsListener { insets ->
                viewBinding.root.setPadding(
                    insets.left,
                    insets.top,
                    insets.right,
                    insets.bottom
                )
            }

        updateIssuePanelVisibility(viewBinding)
    }

    private fun updateIssuePanelVisibility(viewBinding: FragmentBacklogTabTabletBinding) {
        // Observed with the view's lifecycle, so the observer goes away with each destroyed view
        // and a new view gets a fresh one.
        viewModel.isIssuePanelVisible.observe(fragment.viewLifecycleOwner) { isVisible ->
            viewBinding.splitGroup.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
