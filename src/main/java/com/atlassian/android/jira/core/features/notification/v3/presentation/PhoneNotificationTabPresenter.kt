/*
 * Phone version of the notification tab, using the single-pane layout where an opened issue is
 * shown in the split container over the list. On view creation it hides the main screen's
 * navigation if an issue is already shown there. It then keeps that visibility in step with the
 * selection: hidden while an issue is selected, shown when the selection clears. Back presses pop
 * the split container's own navigation stack before leaving the split view.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentNotificationsTabBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.navigation.getMainScreen
import kotlin.properties.Delegates

class PhoneNotificationTabPresenter(
    fragment: NotificationTabFragment
) : NotificationTabPresenter(
    fragment,
    R.layout.fragment_notifications_tab
) {
    /**
     * A LiveData that is never given a value, so on phone observers of selectedIssue receive
     * nothing.
     */
    override val selectedIssue: LiveData<Long?> = object : LiveData<Long?>() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentNotificationsTabBinding.bind(view)
        setOnApplyAppInsetsListener(binding.root, updatePadding(binding.mainContainer))

        // A fragment can already be in splitContainer when the view is recreated, for example
        // after rotation, so navigation is hidden before any selection is emitted.
        val isIssueVisible = fragment
            .childFragmentManager
            .findFragmentById(R.id.splitContainer) != null
        if (isIssueVisible) {
            fragment
                .getMainScreen()
                ?.setNavigationVisibility(false)
        }

        selection.observe(
            fragment.viewLifecycleOwner,
            object : Observer<ViewIssueParams?> {

                // Starts at the opposite of isIssueVisible, so setNavigationVisibility is only
                // called when a new selection changes the state. For example, with an issue
                // already shown, the start value is false, and a non-null selection makes no call.
                private var isNavigationVisble by Delegates.observable(
                    !isIssueVisible, onChange = { _, old, new ->
                        if (old != new) {
                            fragment
                                .getMainScreen()
                                ?.setNavigationVisibility(new)
                        }
                    }
                )

                override fun onChanged(t: ViewIssueParams?) {
                    // A null selection means no issue is open, so navigation should be visible.
                    isNavigationVisble = t == null
                }
            }
        )
    }

    /**
     * Returns false when splitContainer holds no NavHostFragment, leaving the back press to the
     * caller; otherwise the press is always consumed.
     */
    override fun handleBackPress(): Boolean = fragment
        .childFragmentManager
        .findFragmentById(R.id.splitContainer)
        .let { it as? NavHostFragment }
        ?.navController
        ?.let { navController ->
            if (!navController.popBackStack()) {
                // The split stack had nothing left to pop, so the whole split view is left.
                navigateBackFromSplit()
            }
            true
        } ?: false
}
