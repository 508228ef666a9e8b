/*
 * Transaction step that removes the given fragment, here the one in the split container.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class RemoveSplitNavHost(private val splitNavHost: Fragment) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.remove(splitNavHost)
    }
}
