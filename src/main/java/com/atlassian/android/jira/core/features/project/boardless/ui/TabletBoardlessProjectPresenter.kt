package com.atlassian.android.jira.core.features.project.boardless.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.atlassian.android.jira.core.app.databinding.BoardlessProjectBinding
import com.atlassian.android.jira.core.app.databinding.FragmentBoardlessProjectTabletBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

/**
 * A presenter that shows the board list and the issue view in the same screen using a split layout.
 * It selects a default item on the board list and displays it in the issue view.
 *
 */
class TabletBoardlessProjectPresenter(
    fragment: BoardlessProjectFragment
) : BoardlessProjectPresenter(fragment) {
    override val boardlessProjectBinding: BoardlessProjectBinding?
        get() = binding?.boardlessProjectView
    private var binding: FragmentBoardlessProjectTabletBinding? = null

    /**
     * This follows selection and maps it to its issue id, or null when nothing is selected, so the
     * list highlights the issue in the split pane.
     */
    override val selectedIssue: LiveData<Long?> = selection.map { it?.issueId }
    override val selectDefault: Boolean get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBoardlessProjectTabletBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets pad the whole root here, whereas the phone layout pads only the inner board list
        // view.
        view setOnApplyAppInsetsListener view.updatePadding()
    }

    /**
     * The issue view sits beside the list, so back is never consumed here.
     */
    override fun handleBackPress() = false
}
