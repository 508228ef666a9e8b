/*
 * Removes the exact do-not-disturb fragment instance it was built with, rather than looking it up
 * by tag or id, when applied to a fragment transaction.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment

internal class RemoveDoNotDisturbTransaction(
    private val doNotDisturbFragment: DoNotDisturbFragment
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.remove(doNotDisturbFragment)
    }
}
