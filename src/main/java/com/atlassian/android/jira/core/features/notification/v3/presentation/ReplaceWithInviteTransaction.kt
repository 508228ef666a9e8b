/*
 * Replaces whatever occupies the split container with an invite fragment whose arguments carry the
 * product key. No back stack entry is added here.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.invite.InviteFragment

internal class ReplaceWithInviteTransaction(
    private val productKey: String
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.replace(R.id.splitContainer, InviteFragment::class.java, InviteFragment.buildArguments(productKey))
    }
}
