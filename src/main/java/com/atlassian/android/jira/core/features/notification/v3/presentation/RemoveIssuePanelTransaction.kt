/*
 * Removes the issue panel fragment instance it was given, of any Fragment type, when applied to a
 * fragment transaction.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

internal class RemoveIssuePanelTransaction(
    private val issuePanelFragment: Fragment) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.remove(issuePanelFragment)
    }
}
