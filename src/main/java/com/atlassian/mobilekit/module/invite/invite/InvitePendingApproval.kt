/*
 * Immutable value holding a single mode string.
 */
package com.atlassian.mobilekit.module.invite.invite

internal data class InvitePendingApproval(val mode: String)
