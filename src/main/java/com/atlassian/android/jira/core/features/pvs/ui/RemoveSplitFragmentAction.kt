/*
 * Wraps removal of one fixed fragment as a function that can be applied to a fragment transaction.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class RemoveSplitFragmentAction(private val splitFragment: Fragment) : (FragmentTransaction) -> (Unit) {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.remove(splitFragment)
    }
}
