package com.atlassian.android.jira.core.features.settings.push.presentation

import androidx.fragment.app.FragmentTransaction

/**
 * Removes the Do Not Disturb fragment within the given fragment transaction.
 */
class RemoveDoNotDisturbFragment(
    private val doNotDisturbFragment: DoNotDisturbFragment
) : (FragmentTransaction) -> Unit {
    /**
     * Only queues the removal; nothing happens until the caller commits the transaction.
     */
    override fun invoke(transactionNow: FragmentTransaction) {
        transactionNow.remove(doNotDisturbFragment)
    }
}
