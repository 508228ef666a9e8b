package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

/**
 * A product to include in the signup.
 */
@Serializable
data class CcpProductDto(
    val productKey: String,
    val edition: String,
)
