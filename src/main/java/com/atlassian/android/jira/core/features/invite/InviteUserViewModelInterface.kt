/*
 * Contract the invite UI observes: inviteProductState carries per-product check results for the
 * product list, while inviteEvent delivers one-off events telling the screen what to show next,
 * such as an error, the product list or the invite UI for one product key.
 */
package com.atlassian.android.jira.core.features.invite

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.arch.EventLiveData

interface InviteUserViewModelInterface {
    val inviteProductState: LiveData<InviteProductState>
    val inviteEvent: EventLiveData<Event>

    fun syncInviteState()

    fun invitePeopleClicked(productKey: String)

    /**
     * Method to show deeplink to invite
     */
    fun showDeeplinkToInvite()

    sealed class Event {

        object ShowNoAvailabilityError : Event()

        object ShowInvitableProductList : Event()

        data class InviteCapabilityCheckFailed(val error: Throwable) : Event()

        /**
         * Show the UI to invite a user to [productToInviteTo]
         */
        data class ShowInviteUi(val productToInviteTo: String) : Event()

        data class ShowCannotInvite(val productName: String) : Event()
    }
}
