/*
 * Replaces the main container's content with a given fragment instance under a tag, adding no back
 * stack entry, so back cannot restore the previous screen.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.atlassian.android.jira.core.R

internal class ReplaceScreenTransaction(
    private val fragment: Fragment,
    private val tag: String
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.replace(R.id.fragmentContainer, fragment, tag)
    }
}
