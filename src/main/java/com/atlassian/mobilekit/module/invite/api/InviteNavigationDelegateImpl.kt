package com.atlassian.mobilekit.module.invite.api

import androidx.fragment.app.Fragment
import kotlin.sequences.firstOrNull
import kotlin.sequences.mapNotNull
import kotlin.sequences.sequence

/**
 * Implementation of [InviteNavigationDelegate] responsible for finding the delegate that
 * performs the invite navigation, looking first among the parent fragments and then at the
 * hosting activity.
 */
class InviteNavigationDelegateImpl constructor(
    private val fragment: Fragment,
) : InviteNavigationDelegate {
    override fun onInviteNavigationClicked() {
        findNavigationDelegate().onInviteNavigationClicked()
    }

    /**
     * The lookup runs on every click and starts at the parent, so this fragment is never checked.
     * It throws IllegalStateException when no parent and no activity implements the delegate.
     */
    private fun findNavigationDelegate(): InviteNavigationDelegate {
        // The sequence is lazy, so walking up the ancestors stops at the nearest matching parent.
        val parents = sequence {
            var parentFragment = fragment.parentFragment
            while (parentFragment != null) {
                yield(parentFragment)
                parentFragment = parentFragment.parentFragment
            }
        }
        // activity is null when the fragment is detached, which falls through to the error.
        return parents.mapNotNull { it as? InviteNavigationDelegate }.firstOrNull()
            ?: (fragment.activity as? InviteNavigationDelegate)
            ?: error("could not find nav controller")
    }
}
