package com.atlassian.mobilekit.module.invite.api

import androidx.fragment.app.Fragment

/**
 * In DefaultInviteApi, canInvite is created once per instance. Each attachInviteUi call returns a
 * separate controller that needs its own detach. defaultUiConfiguration is passed through
 * unchanged to that controller.
 */
interface InviteApi {
    /**
     * Provides access to the canInvite use case
     */
    val canInvite: CanInvite

    /**
     * Call this method to attach the Invite UI to the specified fragment.
     *
     * [InviteUi.detach] must be called
     * when the [Fragment.getViewLifecycleOwner] state changes to
     * [androidx.lifecycle.Lifecycle.State.DESTROYED] (i.e. on the [Fragment.onDestroyView]
     * method)
     *
     * Once [InviteUi.detach] is called the controller cannot be used any more and should be
     * released.
     *
     * @param fragment the fragment to which the Invite UI should be attached
     * @param navigationDelegate a delegate responsible for handling invite button navigation actions.
     * @return a controller object used to manage the attached UI
     *
     * @see InviteNavigationDelegate
     * @see InviteUi
     * @see InviteUiConfiguration
     */
    fun attachInviteUi(
            fragment: Fragment,
            navigationDelegate: InviteNavigationDelegate,
            defaultUiConfiguration: InviteUiConfiguration
    ): InviteUi
}
