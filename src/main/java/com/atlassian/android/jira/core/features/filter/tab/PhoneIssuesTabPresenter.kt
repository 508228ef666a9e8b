/*
 * Phone variant of the issues-tab presenter. After applying insets, it keeps the main screen's
 * navigation visibility in step with the shared selection while the view is at least STARTED. Back
 * presses go into the split container's nested navigation first.
 */
package com.atlassian.android.jira.core.features.filter.tab

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.databinding.FragmentIssuesTabBinding
import com.atlassian.jira.infrastructure.navigation.getMainScreen
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PhoneIssuesTabPresenter(fragment: IssuesTabFragment) : IssuesTabPresenter(fragment, R.layout.fragment_issues_tab) {

    override val needsDefaultIssueId: Boolean = false

    /**
     * Private and never emitted to in this class, so selectedIssue stays null on phones.
     */
    private val initFlow: MutableStateFlow<Long?> = MutableStateFlow(null)

    override val selectedIssue: StateFlow<Long?> = initFlow.asStateFlow()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentIssuesTabBinding.bind(view)

        binding.root.setOnApplyAppInsetsListener(binding.mainContainer.updatePadding())

        // A fragment already in the split container, such as one restored with the view, means an
        // issue is on screen, so navigation is hidden at once.
        var isIssueVisible = fragment.childFragmentManager.findFragmentById(R.id.splitContainer) != null
        if (isIssueVisible) {
            fragment.getMainScreen()?.setNavigationVisibility(false)
        }

        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Navigation shows only while nothing is selected and, until a selection arrives, no
                // issue was visible at view creation. Collection stops below STARTED and restarts on return.
                selection.collect {
                    // Example: a restored issue with a null selection keeps navigation hidden, a
                    // selection of 42 clears the flag while navigation stays hidden, and a return
                    // to null then shows navigation.
                    if (it != null) isIssueVisible = false
                    fragment.getMainScreen()?.setNavigationVisibility(!isIssueVisible && it == null)
                }
            }
        }
    }

    override fun handleBackPress(): Boolean {
        // Without a nested host there is nothing to go back through, so returning false lets the
        // caller handle back.
        val navController = (fragment.childFragmentManager.findFragmentById(R.id.splitContainer) as? NavHostFragment)?.navController ?: return false

        // When the nested stack has nothing to pop, leaving the split is delegated, and either way
        // the press counts as handled.
        if (!navController.popBackStack()) {
            navigateBackFromSplit()
        }

        return true
    }
}
