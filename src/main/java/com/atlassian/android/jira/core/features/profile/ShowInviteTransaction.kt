/*
 * Transaction step that puts an InviteFragment built for the given product key into
 * splitContainer; replace first removes every fragment already in that container.
 */
package com.atlassian.android.jira.core.features.profile

import androidx.fragment.app.FragmentTransaction

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.invite.InviteFragment

internal class ShowInviteTransaction(private val productKey: String) : (FragmentTransaction) -> Unit {
  override fun invoke(transaction: FragmentTransaction) {
    transaction.replace(R.id.splitContainer, InviteFragment::class.java, InviteFragment.buildArguments(productKey))
  }
}
