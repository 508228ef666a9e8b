package com.atlassian.mobilekit.module.authentication.consent

import kotlinx.serialization.Serializable

/** One consent of an account: which one ([key]) and whether it is given. */
@Serializable
internal data class ConsentResponse(
    val key: String,
    val granted: Boolean,
)
