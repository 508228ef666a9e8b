/*
 * One entry of the invite response, mapping each resource to a status.
 */
package com.atlassian.mobilekit.module.invite.invite

internal data class InviteResponseItem(
    val id: String?,
    val email: String?,
    val results: Map<String, String>,
)
