package com.atlassian.mobilekit.module.authentication

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import kotlinx.parcelize.Parcelize

/**
 * An account's sites (as products with their workspaces) and profile, as loaded after a sign-in.
 */
@Parcelize
data class SitesAndProfileResponse(
    val products: List<AuthProductV2>,
    val profile: AuthAccountProfile,
    val remoteId: String,
) : Parcelable
