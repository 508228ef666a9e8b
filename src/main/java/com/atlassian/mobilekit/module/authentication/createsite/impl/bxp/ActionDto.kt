/*
 * Carries a status string and its message, serialized by kotlinx.serialization.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
internal data class ActionDto(
    val status: String,
    val statusMessage: String,
)
