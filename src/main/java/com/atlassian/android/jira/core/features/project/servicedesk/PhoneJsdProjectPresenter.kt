/*
 * Drives the phone layout of a service desk project. It inflates the container view, passes
 * project state changes to it and leaves selection highlighting and empty states untouched. It
 * also hides the main screen's navigation while an issue is open. Back presses go through the
 * split container's navigation stack first. The view binding exists only between onCreateView and
 * onDestroyView, so every other view callback must run inside that window.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentBoardlessProjectContainerBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.navigation.getMainScreen
import kotlin.properties.Delegates

/**
 * A [JsdProjectContainerPresenter] for phone layouts.
 */
internal class PhoneJsdProjectPresenter(
    fragment: JsdProjectFragment
) : JsdProjectContainerPresenter(fragment) {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentBoardlessProjectContainerBinding? = null

    private val binding: FragmentBoardlessProjectContainerBinding
        get() = requireNotNull(_binding)

    /**
     * Nothing here ever sets a value on this LiveData, so its observers receive no selected issue.
     */
    override val selectedIssue: LiveData<Long?> = object : LiveData<Long?>() {}

    override val selectDefault: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBoardlessProjectContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.mainContainer) {
            analyticsStackTrace = fragment.nextScreenAnalyticStackTrace
            listener = fragment
        }
        binding.root.setOnApplyAppInsetsListener(binding.mainContainer.updatePadding())

        // A fragment already in the split container means a detail screen is showing before any
        // selection is observed, for example after recreation, so navigation is hidden straight
        // away.
        val isSplitVisible = fragment.childFragmentManager
            .findFragmentById(R.id.splitContainer) != null

        if (isSplitVisible) {
            getMainScreen(fragment)?.setNavigationVisibility(false)
        }

        selection.observe(
            fragment.viewLifecycleOwner,
            object : Observer<ViewIssueParams?> {
                // Starts at the opposite of isSplitVisible to match what was just applied above.
                // The main screen is called only when the value actually flips, so repeated null
                // or repeated non-null selections cause no extra calls.
                private var isNavigationVisble: Boolean by Delegates.observable(
                    initialValue = !isSplitVisible,
                    onChange = { _, wasVisible, isVisible ->
                        if (wasVisible != isVisible) {
                            getMainScreen(fragment)
                                ?.setNavigationVisibility(isVisible)
                        }
                    }
                )

                override fun onChanged(params: ViewIssueParams?) {
                    // A null selection means no issue is open, so navigation becomes visible; any
                    // selected issue hides it.
                    isNavigationVisble = params == null
                }
            }
        )
    }

    override fun onDestroyView() {
        _binding = null
    }

    override fun onStateChanged(jsdProjectState: JsdProjectState) {
        binding.mainContainer.onStateChanged(jsdProjectState)
    }

    override fun setIssueSelectedState(issueId: Long?) {
        // no-op on phones
    }

    override fun updateIncidentEmptyState() {
        // no-op on phones
    }

    override fun updateIssueQueueEmptyState() {
        // no-op on phones
    }

    /**
     * Returns false only when the split container holds no NavHostFragment, letting the caller
     * handle back. If that stack cannot pop further, the split is left via navigateBackFromSplit
     * and the press is still consumed.
     */
    override fun handleBackPress(): Boolean {
        val navController = fragment.childFragmentManager.findFragmentById(R.id.splitContainer)
            ?.let { it as? NavHostFragment }
            ?.navController
        return when {
            navController == null -> false
            navController.popBackStack() -> true
            else -> {
                navigateBackFromSplit()
                true
            }
        }
    }
}
