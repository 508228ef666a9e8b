/*
 * Adds removal of the held issue panel fragment to whatever fragment transaction is passed in; it
 * does not commit that transaction.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

internal class JsdProjectFragmentHideIssueLambda(
    private val issuePanelFragment: Fragment
) : (FragmentTransaction) -> Unit {
    override fun invoke(it: FragmentTransaction) {
        it.remove(issuePanelFragment)
    }
}
