/*
 * Puts IssuePanelFragment into the split container with the given arguments, replacing any panel
 * there, under the tag that HomeTabFragment looks up to remove it.
 */
package com.atlassian.android.jira.core.features.home.presentation

import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment

internal class ShowIssueTransaction(private val arguments: Bundle) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.replace(R.id.splitContainer, IssuePanelFragment::class.java, arguments, "HomeSplitContainerTag")
    }
}
