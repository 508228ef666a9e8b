/*
 * A transaction step that puts a fresh issue panel into the split pane.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment

// Show the issue panel in the split container
internal class OpenIssueAction(
    private val arguments: Bundle?
) : (FragmentTransaction) -> Unit {
    /**
     * Passing the class lets the fragment manager's factory construct the panel with these
     * arguments, and replace drops whatever fragment sat there.
     */
    override fun invoke(transaction: FragmentTransaction) {
        transaction.replace(
            R.id.splitContainer,
            IssuePanelFragment::class.java,
            arguments
        )
    }
}
