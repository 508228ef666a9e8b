/*
 * Transaction step that adds a transition screen fragment with the given arguments, without a
 * container view and without a tag.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment

class AddTransitionScreenFragment(private val arguments: Bundle) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.add(TransitionScreenFragment::class.java, arguments, null)
    }
}
