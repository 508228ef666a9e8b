/*
 * Adds removal of the held fragment to a given transaction. run { } discards the returned
 * transaction so the result is Unit, and committing is left to the caller.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

internal class RemoveIssuePanelTransaction(private val issuePanelFragment: Fragment) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction): Unit = transaction.remove(issuePanelFragment).run { }
}
