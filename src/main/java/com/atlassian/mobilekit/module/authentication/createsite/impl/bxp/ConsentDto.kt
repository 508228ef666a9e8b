/*
 * Serializable record of one consent: its key, shown text, and whether granted.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
data class ConsentDto(
    val key: String,
    val displayedText: String,
    val granted: Boolean
)
