/*
 * Pairs a direct-invite mode string with a nullable list of domains.
 */
package com.atlassian.mobilekit.module.invite.invite

internal data class DirectInvite(
    val mode: String,
    val domains: List<String>?
)
