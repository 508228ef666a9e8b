/*
 * Request body for the invite POST, listing users, resources and options.
 */
package com.atlassian.mobilekit.module.invite.invite

internal data class InviteRequest(
    val users: List<InviteUser>,
    val continueUrl: String?,
    val resources: List<String>,
    val suppressInviteEmail: Boolean?,
)
