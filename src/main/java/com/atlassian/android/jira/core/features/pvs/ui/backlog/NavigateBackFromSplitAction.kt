/*
 * A transaction step that closes the split pane by removing its navigation host fragment in the
 * given transaction.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

internal class NavigateBackFromSplitAction(private val splitNavHost: Fragment) :
    (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.remove(splitNavHost)
    }
}
