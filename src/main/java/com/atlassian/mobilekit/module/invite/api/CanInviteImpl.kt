/*
 * Decides invite permission by fetching the capability list for the platform site, taking the
 * first entry whose resource string contains the product-specific site identifier, and then
 * checking its two invite modes.
 */
package com.atlassian.mobilekit.module.invite.api

import com.atlassian.mobilekit.module.invite.invite.InviteService

internal class CanInviteImpl(
    private val service: InviteService,
    private val siteId: String,
) : CanInvite {

    override suspend fun execute(product: String): Boolean {
        val siteIdentifier = "ari:cloud:$product::site/$siteId"

        val listOfCapabilities = service.capabilities("ari:cloud:platform::site/$siteId")
        val inviteCapabilityResponse = listOfCapabilities.firstOrNull {
            it.resourceARI.contains(siteIdentifier)
        } ?: return false

        val modeNone = "NONE"
        val directInviteModeNone = inviteCapabilityResponse.directInvite.mode == modeNone
        val invitePendingApprovalModeNone = inviteCapabilityResponse.invitePendingApproval?.mode == modeNone
        // Returns false only when both modes are "NONE". A null invitePendingApproval makes its
        // check false, so a directInvite of "NONE" on its own still returns true.
        return !(directInviteModeNone && invitePendingApprovalModeNone)
    }
}
