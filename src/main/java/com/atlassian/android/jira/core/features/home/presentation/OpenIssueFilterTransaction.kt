/*
 * Swaps the main container for HomeFilterFragment with a given filter id and records a back stack
 * entry, so back returns to the previous screen.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.fragment.app.FragmentTransaction

import com.atlassian.android.jira.core.R

internal class OpenIssueFilterTransaction(private val filterId: Int) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        // The tag matches the tab's main screen tag.
        transaction.replace(
            R.id.fragmentContainer,
            HomeFilterFragment::class.java,
            HomeFilterFragment.buildArguments(filterId),
            "HomeFragmentTag"
        )
        transaction.addToBackStack(null)
    }
}
