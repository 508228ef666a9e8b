/*
 * Transaction step that removes the fragment given at construction; committing is left to whoever
 * runs the transaction.
 */
package com.atlassian.android.jira.core.features.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

internal class RemoveSplitFragmentTransaction(
  private val splitFragment: Fragment
) : (FragmentTransaction) -> Unit {
  override fun invoke(transaction: FragmentTransaction) {
    transaction.remove(splitFragment)
  }
}
