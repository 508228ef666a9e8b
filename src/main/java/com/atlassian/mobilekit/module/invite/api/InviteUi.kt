package com.atlassian.mobilekit.module.invite.api

/**
 * The controller used to manage the invite UI rendered by [InviteApi.attachInviteUi].
 *
 * @see InviteApi
 */
interface InviteUi {
    /**
     * This method should be called before the UI is detached, i.e. on fragment's
     * onDestroyView.
     */
    fun detach()
}
