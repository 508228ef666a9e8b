package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2

/**
 * An account's sites (as products with their workspaces) and profile, as loaded after a sign-in.
 */
data class SitesAndProfileResponse(
    val products: List<AuthProductV2>,
    val profile: AuthAccountProfile,
    val remoteId: String,
)
