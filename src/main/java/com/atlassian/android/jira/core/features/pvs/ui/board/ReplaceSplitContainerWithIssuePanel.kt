/*
 * Transaction step that puts a new issue panel, with the given arguments, in the split container.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment

class ReplaceSplitContainerWithIssuePanel(
    private val arguments: Bundle
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        // Replace removes whatever fragment the split container holds before adding the panel.
        transaction.replace(
            R.id.splitContainer,
            IssuePanelFragment::class.java,
            arguments
        )
    }
}
