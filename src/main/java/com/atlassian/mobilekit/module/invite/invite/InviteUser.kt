/*
 * Identifies an invitee by email or id; either may be null.
 */
package com.atlassian.mobilekit.module.invite.invite

internal data class InviteUser(
    val email: String?,
    val id: String?,
)
