/*
 * Implements IssueNavController with plain FragmentManager transactions instead of a navigation
 * graph. navigate turns a direction's action id into a fragment class and adds a new instance with
 * the direction's arguments. Back and up both remove the host fragment given to the constructor.
 * The result owner is exposed unchanged for screens that exchange fragment results.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultOwner
import androidx.navigation.NavDirections

import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.jira.feature.issue.R
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController

open class IssuesNavControllerImpl(
    private val fragmentManager: FragmentManager,
    private val fragment: Fragment,
    override val resultOwner: FragmentResultOwner
) : IssueNavController {

    override fun navigateBack() {
        navigateUp()
    }

    override fun navigateUp() {
        // commitAllowingStateLoss lets the removal go through even after the activity's state is
        // saved, at the cost of the removal being lost if that state is restored.
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    override fun navigate(direction: NavDirections) {
        // The fragment is added with no container id and no tag, so it gets no view slot in the
        // layout. commit() throws IllegalStateException if called after state is saved.
        val args = direction.arguments
        fragmentManager.beginTransaction()
            .add(getFragment(direction.actionId), args, null)
            .commit()
    }

    /**
     * This matches action ids, not destination ids. Only create, transition and view issue are
     * mapped, so any other action, such as view alert details, throws IllegalArgumentException.
     */
    private fun getFragment(destination: Int): Class<out Fragment> = when (destination) {
        R.id.issue_panel_action_create_issue -> CreateIssueFragment::class.java
        R.id.issue_panel_action_transition_issue -> TransitionScreenFragment::class.java
        R.id.issue_panel_action_view_issue -> ViewIssueFragment::class.java

        else -> throw IllegalArgumentException("unknown destination: $destination")
    }
}
