/*
 * Shows the boardless project's board list and the issue view as separate screens on a phone,
 * hiding the main navigation while an issue is open. onCreateView fills the binding, and
 * onViewCreated needs it. onDestroyView clears it, so boardlessProjectBinding is null outside the
 * view's lifetime. Selection changes turn into navigation visibility, and back presses are first
 * handled by the issue's NavHostFragment in splitContainer.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.BoardlessProjectBinding
import com.atlassian.android.jira.core.app.databinding.FragmentBoardlessProjectBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.navigation.getMainScreen
import kotlin.properties.Delegates

/**
 * A presenter that shows the board list and the issue view in separate phone screens.
 * It will always display the board list at first and hide the issue view.
 *
 */
class PhoneBoardlessProjectPresenter(
    fragment: BoardlessProjectFragment
) : BoardlessProjectPresenter(fragment) {

    override val boardlessProjectBinding: BoardlessProjectBinding?
        get() = binding?.boardlessProjectView

    private var binding: FragmentBoardlessProjectBinding? = null

    /**
     * An empty LiveData subclass that never sets a value, so the board list gets no highlighted
     * issue here.
     */
    override val selectedIssue = object : LiveData<Long?>() {}
    override val selectDefault: Boolean get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBoardlessProjectBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if called before onCreateView or after onDestroyView.
        val binding = binding ?: throw IllegalArgumentException("Required value was null.")
        binding.root setOnApplyAppInsetsListener
            binding.boardlessProjectView.root.updatePadding()

        // A fragment already in splitContainer, for example after recreation, means an issue is
        // open, so the navigation starts hidden.
        val isIssueVisible = fragment.childFragmentManager.findFragmentById(R.id.splitContainer) != null
        if (isIssueVisible) {
            fragment.getMainScreen()?.setNavigationVisibility(false)
        }

        selection.observe(fragment.viewLifecycleOwner, object : Observer<ViewIssueParams?> {
            // Starts from the state on screen so the main screen is only called on a real change.
            // For example, with an issue open it starts false, then a null selection makes it true
            // and the navigation is shown.
            private var isNavigationVisble: Boolean by Delegates.observable(!isIssueVisible) { _, old, new ->
                if (old != new) fragment.getMainScreen()?.setNavigationVisibility(new)
            }

            override fun onChanged(param: ViewIssueParams?) {
                isNavigationVisble = param == null
            }
        })
    }

    /**
     * Back press priority order:
     *
     * - Pop the back stack of the [NavHostFragment.navController] to go to the previous view
     * - If nothing could be popped, move the command to [navigateBackFromSplit]
     */
    override fun handleBackPress(): Boolean {
        (fragment.childFragmentManager.findFragmentById(R.id.splitContainer) as? NavHostFragment)
            ?.navController?.let { navController ->
            if (!navController.popBackStack()) {
                navigateBackFromSplit()
            }
            // The press counts as handled whenever the NavHostFragment exists, even if nothing was
            // popped.
            return true
        }

        // No NavHostFragment in splitContainer, so the press is left to other handlers.
        return false
    }
}
