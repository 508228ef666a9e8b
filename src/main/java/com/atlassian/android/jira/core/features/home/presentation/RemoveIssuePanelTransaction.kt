/*
 * Removes a given issue panel fragment within the transaction it runs in, without adding a back
 * stack entry.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

internal class RemoveIssuePanelTransaction constructor(private val issuePanelFragment: Fragment) :
        (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.remove(issuePanelFragment)
    }
}
