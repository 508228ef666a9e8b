package com.atlassian.mobilekit.module.invite.api

/**
 * Interface that should be implemented by clients of the Invite module that want to receive
 * callbacks for invite navigation clicks.
 * @see InviteNavigationDelegateImpl
 */
interface InviteNavigationDelegate {
    /**
     * Called on invite button clicks; the implementation performs the navigation.
     */
    fun onInviteNavigationClicked()
}
