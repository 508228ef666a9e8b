package com.atlassian.mobilekit.module.authentication.rest.bean

import kotlinx.serialization.Serializable

/** What a one-time link token (invitation, verify email) was issued for, and when it expires ([exp], epoch seconds). */
@Serializable
data class TokenInfoResponse(
    val exp: Long,
    val email: String? = null,
    val userId: String? = null,
    val isReverify: Boolean = false,
)
