/*
 * Groups a required DirectInvite, a nullable InvitePendingApproval, and resourceARI and role
 * strings.
 */
package com.atlassian.mobilekit.module.invite.invite

internal data class InvitationsCapabilitiesResponse(
    val directInvite: DirectInvite,
    val invitePendingApproval: InvitePendingApproval?,
    val resourceARI: String,
    val role: String
)
