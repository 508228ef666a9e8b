/*
 * Builds CreateIssueFromMediaBottomSheet with the hosting BoardFragment, since the default factory
 * can call only no-argument constructors; every other class name goes to the default factory.
 */
package com.atlassian.android.jira.core.features.board.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.atlassian.android.jira.core.features.issue.media.CreateIssueFromMediaBottomSheet

internal class BoardFragmentFactory(private val boardFragment: BoardFragment) : FragmentFactory() {
  override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
    when (className) {
      // A new bottom sheet is created on every call, including when the fragment manager restores
      // saved fragments.
      CreateIssueFromMediaBottomSheet::class.java.name -> { CreateIssueFromMediaBottomSheet(boardFragment) }
      else -> super.instantiate(classLoader, className)
    }
}
