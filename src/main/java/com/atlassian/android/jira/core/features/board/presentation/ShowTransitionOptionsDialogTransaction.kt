/*
 * A function object that adds a TransitionOptionsDialogFragment to a transaction by class, with no
 * arguments and no tag, and leaves the commit to the caller.
 */
package com.atlassian.android.jira.core.features.board.presentation

import androidx.fragment.app.FragmentTransaction

import com.atlassian.android.jira.core.features.board.draganddrop.TransitionOptionsDialogFragment

internal object ShowTransitionOptionsDialogTransaction : (FragmentTransaction) -> Unit {

  override fun invoke(transaction: FragmentTransaction) {
    transaction.add(TransitionOptionsDialogFragment::class.java, null, null)
  }
}
